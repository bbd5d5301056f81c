package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.rcs.utils.PhoneNumbers;

import java.util.List;

/**
 * Holds the content resolver of the message stores and reads and updates single messages (the
 * SMS store plus msg_ext), group messages (rcs_group_message) and file records (file_share) by
 * record id. It also turns stored rows into the message classes.
 */
public final class ContentProviderHolder {
    public static ContentResolver resolver;
    /** The same resolver, for the calls that name it as the provider. */
    public static ContentResolver provider;
    private static ContentProviderHolder instance;
    static final int GROUP_SENDING = 0;
    static final int GROUP_SENT = 1;
    static final int GROUP_DELIVERED = 2;
    static final int GROUP_DISPLAYED = 3;
    static final int GROUP_FAILED = 4;
    static final int GROUP_FILE_SENDING = 5;
    static final int GROUP_UNDELIVERED = 6;

    public static synchronized ContentProviderHolder getInstance() {
        if (instance == null) {
            instance = new ContentProviderHolder();
        }
        return instance;
    }

    static void init(Context context) {
        resolver = context.getContentResolver();
        provider = resolver;
    }

    public static void ensureInitialized() {
        if (resolver == null && MessagingApi.getContext() != null) {
            init(MessagingApi.getContext());
        }
    }

    public static String normalizeAddress(String address) {
        return address == null ? null : PhoneNumbers.normalizeNumber(address);
    }

    public static String formatAddress(String address) {
        return address == null ? null : ContactUtil.getUserPart(address);
    }

    /** The thread of the single chat with this number, or 0 when none is stored. */
    public static long getThreadIdByNumber(String number) {
        return MessageDao.getThreadIdByAddress(number);
    }

    public static boolean hasConversationRecord(long threadId) {
        ensureInitialized();
        return MessageDao.queryLong(SmsMessageInserter.smsUri, "count(*)", "thread_id = ?", new String[] { String.valueOf(threadId) }, 0) > 0;
    }

    public static String queryContent(long keyId) {
        return MessageDao.queryString(SmsMessageInserter.smsUri, "body", "_id = ?", new String[] { String.valueOf(keyId) });
    }

    public static String queryDateText(long keyId) {
        return MessageDao.queryString(SmsExtTable.CONTENT_URI, "global_date", "msg_id = ?", new String[] { String.valueOf(keyId) });
    }

    /** A display report is sent for a received message unless its extension row says otherwise. */
    public static boolean isDisplayReportRequested(long keyId) {
        String needDisplay = MessageDao.queryString(SmsExtTable.CONTENT_URI, "need_display", "msg_id = ?", new String[] { String.valueOf(keyId) });
        return needDisplay == null || !"0".equals(needDisplay);
    }

    public static void markDisplayed(long keyId) {
        updateReadStatus(keyId, 1);
    }

    public static void updateReadStatus(long keyId, int read) {
        ensureInitialized();
        ContentValues cv = new ContentValues();
        cv.put("read", Integer.valueOf(read));
        String[] args = new String[] { String.valueOf(keyId) };
        resolver.update(SmsMessageInserter.smsUri, cv, "_id = ?", args);
        resolver.update(MessageDao.extOf(keyId), cv, null, null);
    }

    public static void deleteMessage(long keyId, int chatType) {
        ensureInitialized();
        String[] args = new String[] { String.valueOf(keyId) };
        if (chatType == BaseMessage.CHAT_TYPE_SINGLE) {
            resolver.delete(SmsMessageInserter.smsUri, "_id = ?", args);
            SmsExtTable.deleteByMsgId(resolver, keyId);
        } else {
            resolver.delete(GroupMessageTable.contentUri, "_id = ?", args);
        }
        resolver.delete(FileTransferTable.fileTransferUri, "msg_id = ? AND chat_type = ?",
                new String[] { String.valueOf(keyId), String.valueOf(chatType) });
    }

    public static BaseMessage queryMessage(long keyId, int chatType) {
        return chatType == BaseMessage.CHAT_TYPE_SINGLE ? querySingleMessage(keyId) : queryGroupMessage(keyId);
    }

    public static BaseMessage querySingleMessage(long keyId) {
        return MessageDao.getMessage(keyId, BaseMessage.CHAT_TYPE_SINGLE);
    }

    public static BaseMessage queryGroupMessage(long keyId) {
        return MessageDao.getMessage(keyId, BaseMessage.CHAT_TYPE_GROUP);
    }

    /** The favourite flag of a single message: set when it is in the favourites. */
    public static ShareInfo findShareInfo(long keyId) {
        return findFavorite(keyId, BaseMessage.CHAT_TYPE_SINGLE);
    }

    public static ShareInfo findShareInfoById(long keyId) {
        return findFavorite(keyId, BaseMessage.CHAT_TYPE_GROUP);
    }

    private static ShareInfo findFavorite(long keyId, int chatType) {
        ensureInitialized();
        Cursor c = null;
        try {
            c = resolver.query(FavoriteMessageContract.CONTENT_URI, new String[] { "_id", "group_name" },
                    "conversation_id = ? AND chat_type = ?", new String[] { String.valueOf(keyId), String.valueOf(chatType) }, null);
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            ShareInfo info = new ShareInfo();
            info.enabled = true;
            info.count = c.getCount();
            info.name = c.getString(1);
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The message type a single-chat row keeps in service_center; an SMS has none. */
    public static int resolveServiceCenter(String serviceCenter) {
        if (TextUtils.isEmpty(serviceCenter)) {
            return BaseMessage.MESSAGE_TYPE_SMS;
        }
        try {
            return Integer.parseInt(serviceCenter);
        } catch (NumberFormatException e) {
            return BaseMessage.MESSAGE_TYPE_SMS;
        }
    }

    /**
     * A group row's type: the message type, plus 100 when this side sent it. Returns {message
     * type, 1 if sent else 0}.
     */
    public static int[] getTypeInfo(int type) {
        return new int[] { type % 100, type >= 100 ? 1 : 0 };
    }

    /** Status of a single-chat row from its SMS box type (1 inbox, 2 sent, 3 draft, 4 outbox, 5 failed) and status. */
    public static int convertStatus(int type, int status) {
        switch (type) {
            case 1:
                return BaseMessage.STATUS_RECV_OK;
            case 3:
                return BaseMessage.STATUS_DRAFT;
            case 4:
            case 6:
                return BaseMessage.STATUS_PROGRESSING;
            case 5:
                return BaseMessage.STATUS_SEND_FAILED;
            default:
                return status > 0 ? status : BaseMessage.STATUS_SEND_OK;
        }
    }

    /**
     * Status of a group or mass row. Sent rows keep the group table's own scale (see
     * GroupMessageTable.updateMessageStatus): 0 sending, 1 sent, 2 delivered, 3 displayed,
     * 4 failed, 5 file sending, 6 undelivered. Received rows are received.
     */
    public static int convertStatus(int status, boolean isSender, int type) {
        if (!isSender) {
            return BaseMessage.STATUS_RECV_OK;
        }
        switch (status) {
            case GROUP_SENDING:
            case GROUP_FILE_SENDING:
                return BaseMessage.STATUS_PROGRESSING;
            case GROUP_DELIVERED:
                return BaseMessage.STATUS_DELIVERY_OK;
            case GROUP_DISPLAYED:
                return BaseMessage.STATUS_DISPLAY_OK;
            case GROUP_FAILED:
                return BaseMessage.STATUS_SEND_FAILED;
            case GROUP_UNDELIVERED:
                return BaseMessage.STATUS_UNDELIVERED;
            default:
                return BaseMessage.STATUS_SEND_OK;
        }
    }

    /** The group table's status for a message status (the inverse of convertStatus for sent rows). */
    static int toGroupStatus(int status) {
        switch (status) {
            case BaseMessage.STATUS_PROGRESSING:
                return GROUP_SENDING;
            case BaseMessage.STATUS_DELIVERY_OK:
                return GROUP_DELIVERED;
            case BaseMessage.STATUS_DISPLAY_OK:
                return GROUP_DISPLAYED;
            case BaseMessage.STATUS_SEND_FAILED:
                return GROUP_FAILED;
            case BaseMessage.STATUS_UNDELIVERED:
                return GROUP_UNDELIVERED;
            default:
                return GROUP_SENT;
        }
    }

    public static void setOperateFlag(BaseMessage message, boolean flag) {
        message.putExtra("operate_code", Boolean.valueOf(flag));
    }

    /**
     * Builds the message class for a stored row by its message type. table is 1 for the
     * single-chat store and 2 for the group store; it is also the message's chat type.
     */
    public static BaseMessage createMessage(int table, long id, boolean isSender, Address2 contact, int messageType,
            String globalGroupId, long threadId) {
        BaseMessage message;
        switch (messageType) {
            case BaseMessage.MESSAGE_TYPE_LOCATION:
                message = new LocationMessage(id, isSender, contact, null, null, BaseMessage.MESSAGE_TYPE_LOCATION, table);
                break;
            case BaseMessage.MESSAGE_TYPE_FILE:
            case BaseMessage.MESSAGE_TYPE_FILE_EXT:
                message = new FileMessage(id, isSender, contact, null, null, messageType, table);
                break;
            case BaseMessage.MESSAGE_TYPE_IMAGE:
                message = new ImageMessage(id, isSender, contact, null, null, null, table);
                break;
            case BaseMessage.MESSAGE_TYPE_VOICE:
                message = new ContentMessage(id, isSender, contact, null, null, null, table);
                break;
            case BaseMessage.MESSAGE_TYPE_VIDEO:
                message = new VideoMessage(id, isSender, contact, null, null, null, table);
                break;
            case BaseMessage.MESSAGE_TYPE_VCARD:
                message = new VCardMessage(id, isSender, contact, null, null, null, table);
                break;
            default:
                TextMessage text = new TextMessage(id, isSender, contact, null, null, null, table);
                text.setType(messageType);
                text.setThreadId(threadId);
                message = text;
                break;
        }
        message.setThreadKey(globalGroupId);
        message.setSortOrder(threadId);
        return message;
    }

    /** Adds one message per group-message row of the cursor. */
    public static void fillMessages(List<BaseMessage> messages, Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        do {
            messages.add(MessageDao.readGroupRow(cursor));
        } while (cursor.moveToNext());
    }
}
