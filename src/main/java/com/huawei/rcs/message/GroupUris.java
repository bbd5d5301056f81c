/*
 * Content URIs for group conversations, group ids, group messages and group members. Each is built
 * by appending one path segment to MessageUris.baseUri, so all of them share the authority that
 * MessageUris reads from the provider class.
 */
package com.huawei.rcs.message;

import android.net.Uri;

public final class GroupUris {
    public static final Uri groupConversationUri = Uri.withAppendedPath(MessageUris.baseUri, "group_conversation");
    public static final Uri conversationGroupIdUri = Uri.withAppendedPath(MessageUris.baseUri, "conversation_group_id");
    public static final Uri groupAllMessageUri = Uri.withAppendedPath(MessageUris.baseUri, "group_all_message");
    public static final Uri groupConversationMessageUri = Uri.withAppendedPath(MessageUris.baseUri, "group_conversation_message");
    public static final Uri groupAllMemberUri = Uri.withAppendedPath(MessageUris.baseUri, "group_all_member");
    public static final Uri groupConversationMemberUri = Uri.withAppendedPath(MessageUris.baseUri, "group_conversation_member");
}
