/*
 * Creates one ChatManager, one MessageRetryManager and one FileTransferManager on first request
 * and then keeps them for the process. Each getter is static synchronized, so two threads can
 * never both create an instance, and no code here replaces one once it is set.
 */
package com.huawei.rcs.message;

public final class ServiceLocator {
    private static ChatManager chatManager = null;
    private static FileTransferManager groupDataManager = null;
    private static MessageRetryManager threadRegistry = null;

    public static synchronized ChatManager getChatManager() {
        ChatManager manager;
        // This takes the class lock the method already holds; Java locks are reentrant, so it adds
        // no waiting.
        synchronized (ServiceLocator.class) {
            if (chatManager == null) {
                chatManager = new ChatManager();
            }
            manager = chatManager;
        }
        return manager;
    }

    public static synchronized MessageRetryManager getThreadRegistry() {
        if (threadRegistry == null) {
            threadRegistry = new MessageRetryManager();
        }
        return threadRegistry;
    }

    public static synchronized FileTransferManager getGroupDataManager() {
        FileTransferManager fileTransferManager;
        synchronized (ServiceLocator.class) {
            if (groupDataManager == null) {
                groupDataManager = new FileTransferManager();
            }
            fileTransferManager = groupDataManager;
        }
        return fileTransferManager;
    }
}
