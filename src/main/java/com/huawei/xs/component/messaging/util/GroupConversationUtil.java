package com.huawei.xs.component.messaging.util;

import com.huawei.rcs.message.GroupConversation;

/**
 * Group conversation upkeep after a media message is sent to a group.
 */
public final class GroupConversationUtil
{
    private GroupConversationUtil()
    {
    }

    /**
     * Brings the group's stored state up to date after a send, whether or not it succeeded.
     */
    public static void refreshGroupConversation(GroupConversation conversation)
    {
        if (conversation != null)
        {
            conversation.flush();
        }
    }
}
