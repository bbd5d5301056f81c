package com.huawei.rcs.message;

/**
 * Reads the messages of mass conversations (chat type 3 rows of the group message table), by
 * message id or by the file record their transfer session carries.
 */
public final class MessageStore {
    private static MessageStore instance;

    public static synchronized MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore();
        }
        return instance;
    }

    public static BaseMessage queryMessage(long msgId, int chatType) {
        return MessageDao.getMessage(msgId, chatType);
    }

    /** The message of a mass file record (the id its transfer session carries). */
    public static BaseMessage findMessage(long recordId) {
        return MessageDao.messageOfRecord(recordId);
    }

    public static FileMessage findFileMessage(long recordId) {
        BaseMessage m = findMessage(recordId);
        return m instanceof FileMessage ? (FileMessage) m : null;
    }
}
