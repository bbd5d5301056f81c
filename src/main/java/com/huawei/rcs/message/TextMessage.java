package com.huawei.rcs.message;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text chat message. A text that carries a position holds the JSON that
 * Conversation.buildLocationJson writes (body, longitude, latitude, accuracy); its fields are read
 * by name.
 */
public class TextMessage extends FileMessage {
    private long threadId;

    protected TextMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes,
            String content, int chatType) {
        super(keyId, sender, contact, bareMessage, attributes, MESSAGE_TYPE_TEXT, chatType);
        this.content = content;
    }

    protected TextMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes,
            int messageType, int chatType) {
        super(keyId, sender, contact, bareMessage, attributes, messageType, chatType);
    }

    protected final void setType(int messageType) {
        this.messageType = messageType;
    }

    protected final void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    /**
     * A location field of the JSON body, or null for a plain text or a missing field.
     */
    public final String getStringField(String name) {
        String body = this.content;
        if (TextUtils.isEmpty(body) || body.charAt(0) != '{') {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            return json.has(name) ? json.getString(name) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The text; for a text that carries a position, the place named in its JSON body. */
    @Override
    public String getSubject() {
        String place = getStringField("longitude") != null ? getStringField("body") : null;
        return place != null ? place : super.getSubject();
    }

    public final Object getAttribute(String name) {
        return getStringField(name);
    }

    public final String getParam(String name) {
        return getStringField(name);
    }

    public final String getExtra(String name) {
        return getStringField(name);
    }

    /**
     * The newest stored single-chat message from the given number, or null.
     */
    public static BaseMessage getMessageByNumber(String number) {
        long threadId = MessageDao.getThreadIdByAddress(number);
        if (threadId <= 0) {
            return null;
        }
        java.util.List messages = MessageDao.getThreadMessages(threadId, CHAT_TYPE_SINGLE);
        return messages.isEmpty() ? null : (BaseMessage) messages.get(messages.size() - 1);
    }

    @Override
    public void reSend(Context context) {
        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null || this.keyId <= 0 || this.contact == null) {
            return;
        }
        if (this.chatType == CHAT_TYPE_SINGLE) {
            MessagingManager.notifyGroupEvent(this.contact.getNumber(), this.content, this.keyId, 0);
        } else if (this.chatType == CHAT_TYPE_GROUP) {
            String group = ChatGroupStore.getChatGroupNameByThreadId(context, this.threadId);
            if (group != null) {
                manager.resendGroupTextMessage(group, this.keyId, this.content);
            }
        }
    }
}
