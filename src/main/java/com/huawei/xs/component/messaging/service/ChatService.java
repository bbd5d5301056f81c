package com.huawei.xs.component.messaging.service;

import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.widget.base.service.CacheManager;

/**
 * Cache upkeep for the chats tab: the portraits and names that the conversation rows read.
 */
public final class ChatService
{
    private ChatService()
    {
    }

    /**
     * Drops the cached portraits, so the next conversation load reads them again.
     */
    public static void clearCache()
    {
        CacheManager.getInstance().clearAll();
    }

    /**
     * Reloads the contacts that give the conversations their names and portraits.
     */
    public static void sync()
    {
        ContactCache.getInstance().reloadContacts();
        clearCache();
    }
}
