/*
 * Mutable record of one message awaiting delivery: its global id, its message and chat types, the
 * resends counted by retrySend, a wait type (1 while connected, 2 while waiting) and a send state.
 */
package com.huawei.rcs.message;

public final class MessageRetryEntity {

    public int retryTime;
    public String globalMsgId;
    public int msgType;
    public int chatType;
    public int sendState;
    public int waitType;

    public MessageRetryEntity(String strGlobalId, int iMsgType, int iChatType, int iWaitType) {
        retryTime = 0;
        globalMsgId = strGlobalId;
        msgType = iMsgType;
        chatType = iChatType;
        waitType = iWaitType;
    }

    @Override
    public final String toString() {
        return "MessageRetryEntityInfo: retryTime=" + retryTime + "; strGlobalId=" + globalMsgId
                + "; msgtype=" + msgType + "; chatType=" + chatType + "; waittype=" + waitType;
    }

}
