package com.huawei.rcs.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads and updates the file records (file_share) of file messages: the stored size, path,
 * duration, progress and transfer state, and the record and client ids of a message.
 */
public final class FileMessageStore {
    private static FileMessageStore instance;

    public static synchronized FileMessageStore getInstance() {
        if (instance == null) {
            instance = new FileMessageStore();
        }
        return instance;
    }

    private static Cursor query(String where, String[] args) {
        MessageDao.init();
        return MessageDao.contentResolver.query(FileTransferTable.fileTransferUri, null, where, args, null);
    }

    private static long queryLong(String column, String where, String[] args, long def) {
        Cursor c = null;
        try {
            c = query(where, args);
            return c != null && c.moveToFirst() ? c.getLong(c.getColumnIndex(column)) : def;
        } catch (RuntimeException e) {
            return def;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The stored file details of a message, or null when it has no file record. */
    public static FileMessage queryFileMessage(long msgId, int chatType) {
        Cursor c = null;
        try {
            c = query("msg_id = ? AND chat_type = ?", new String[] { String.valueOf(msgId), String.valueOf(chatType) });
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            FileMessage m = new FileMessage(msgId, false, null, null, null, BaseMessage.MESSAGE_TYPE_FILE, chatType);
            m.setFileSize(c.getLong(c.getColumnIndex("file_size")));
            m.setDuration(c.getLong(c.getColumnIndex("file_duration")));
            m.setFilePath(c.getString(c.getColumnIndex("file_path")));
            m.setThumbnailPath(c.getString(c.getColumnIndex("compress_path")));
            m.setTransferStatus(c.getInt(c.getColumnIndex("transfer_status")));
            m.setProgress(c.getInt(c.getColumnIndex("transfer_progress")));
            m.setFileId(c.getString(c.getColumnIndex("file_id")));
            m.setParticipantCount(c.getInt(c.getColumnIndex("service_kind")));
            m.setTimestamp(0);
            return m;
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The file record of the message whose content (its global message id) is given, or -1. */
    public static long queryRecordId(String globalMsgId, int chatType) {
        return queryLong("_id", "global_msg_id = ? AND chat_type = ?", new String[] { globalMsgId, String.valueOf(chatType) }, -1);
    }

    /** The message id the file record of the given message id is stored under, or -1. */
    public static long queryClientMsgId(String msgId, int chatType) {
        return queryLong("msg_id", "msg_id = ? AND chat_type = ?", new String[] { msgId, String.valueOf(chatType) }, -1);
    }

    /** The single-chat message holding the file with this global message id, or -1. */
    public static long queryMessageRecordId(String globalMsgId) {
        return queryLong("msg_id", "global_msg_id = ?", new String[] { globalMsgId }, -1);
    }

    /** The read flag of a single-chat message: 1 read, 0 unread. */
    public static int queryReadFlag(long msgId) {
        MessageDao.init();
        Cursor c = null;
        try {
            c = MessageDao.contentResolver.query(SmsMessageInserter.smsUri, new String[] { "read" }, "_id = ?",
                    new String[] { String.valueOf(msgId) }, null);
            return c != null && c.moveToFirst() ? c.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** Sets the transfer status of the file record of this global message id. */
    public static void updateFileType(String globalMsgId, int status) {
        long recordId = queryLong("_id", "global_msg_id = ?", new String[] { globalMsgId }, -1);
        if (recordId > 0) {
            ContentValues cv = new ContentValues();
            cv.put("transfer_status", Integer.valueOf(status));
            MessageDao.contentResolver.update(Uri.withAppendedPath(FileTransferTable.fileTransferUri,
                    String.valueOf(recordId)), cv, null, null);
        }
    }
}
