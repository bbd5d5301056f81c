package com.huawei.xs.component.messaging.service;

/**
 * Loads conversations under the loader's lock and posts what 0 or 1 to mainHandler, the codes
 * ConversationLoadedHandler handles.
 */
final class ConversationRefresher implements Runnable {
    final UCConversationLoader loader;
    
    /**
     * ConversationRefresher
     *
     * @param loader
     */
    ConversationRefresher(UCConversationLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // sequential load, load conversation name and default portrait at first, and then load user portrait.
        if (this.loader.loadMode == 0) {
            // The list is assigned and the message sent while the lock is held, so readers that
            // take the same lock never see a partial list.
            synchronized (this.loader.lock) {
                this.loader.conversationItems = UCConversationLoader.loadConversationInfos(this.loader);
                this.loader.mainHandler.sendEmptyMessage(0);
            }
        } else { // load conversation name and user portrait in the same times
            synchronized (this.loader.lock) {
                UCConversationLoader.loadContactPortraits(this.loader);
                this.loader.mainHandler.sendEmptyMessage(1);
            }
        }
    
    }
}
