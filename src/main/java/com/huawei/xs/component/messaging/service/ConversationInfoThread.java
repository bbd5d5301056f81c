/*
 * Background thread that runs a looper and publishes a Handler bound to it as the loader's
 * nonUiHandler, so work posted there runs off the UI thread.
 */
package com.huawei.xs.component.messaging.service;

import android.os.Handler;
import android.os.Looper;

final class ConversationInfoThread extends Thread {
    final UCConversationLoader loader;

    private ConversationInfoThread(UCConversationLoader loader) {
        this.loader = loader;
    }

    ConversationInfoThread(UCConversationLoader loader, byte b) {
        this(loader);
    }

    @Override
    public final void run() {
        setName("ConversationInfoLoader.NonUIThread");
        Looper.prepare();
        // Created after Looper.prepare so it binds to this thread's looper; the field stays unset
        // until this runs.
        loader.nonUiHandler = new Handler();
        Looper.loop();
    }
}
