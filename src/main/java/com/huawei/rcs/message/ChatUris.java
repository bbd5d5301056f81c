/*
 * Content URIs for chat, thread, conversation-message and contact-message data, each made by
 * appending one path segment to MessageUris.baseUri.
 */
package com.huawei.rcs.message;

import android.net.Uri;

public final class ChatUris {
    public static final Uri chatUri = Uri.withAppendedPath(MessageUris.baseUri, "chat");
    public static final Uri threadUri = Uri.withAppendedPath(MessageUris.baseUri, "thread");
    public static final Uri conversationMessageUri = Uri.withAppendedPath(MessageUris.baseUri, "conversation_message");
    public static final Uri contactMessageUri = Uri.withAppendedPath(MessageUris.baseUri, "contact_message");
}
