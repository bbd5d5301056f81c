/*
 * Handles one extended incoming group message as a Runnable. It logs the fields, finds the group
 * through the uid, stores the message, marks the thread and broadcasts the new record. If no group
 * matches, it logs an error and stores nothing.
 */
package com.huawei.rcs.message;

final class IncomingGroupMessageExtTask implements Runnable {
    final ChatManager chatManager;
    final String mCaption;
    final long mScGroupId;
    final String mUrl;
    final String mMessageInfo;
    final String mDate;
    final String mType;
    final String mUid;

    IncomingGroupMessageExtTask(ChatManager chatManager, long scGroupId, String caption, String url, String messageInfo, String date, String type, String uid) {
        this.chatManager = chatManager;
        this.mScGroupId = scGroupId;
        this.mCaption = caption;
        this.mUrl = url;
        this.mMessageInfo = messageInfo;
        this.mDate = date;
        this.mType = type;
        this.mUid = uid;
    }

    @Override
    public final void run() {
        // The log labels differ from the field names; the values appear in the order scGroupId,
        // caption, url, messageInfo, date, type, uid.
        StringBuilder stringBuilder = new StringBuilder("onReceiveIncomingGroupMessageExt : scGroupId = ");
        stringBuilder.append(this.mScGroupId);
        stringBuilder.append(", peerUri = ");
        stringBuilder.append(this.mCaption);
        stringBuilder.append(", senderNum = ");
        stringBuilder.append(this.mUrl);
        stringBuilder.append(", text = ");
        stringBuilder.append(this.mMessageInfo);
        stringBuilder.append(", pcGlobalMsgId = ");
        stringBuilder.append(this.mDate);
        stringBuilder.append(", pcMsgDateTime = ");
        stringBuilder.append(this.mType);
        stringBuilder.append(", refferedByUri = ");
        stringBuilder.append(this.mUid);
        this.chatManager.logger.info(stringBuilder.toString());
        // The group is found by mUid alone, with the other three lookup arguments null.
        ChatGroupInfo2 info = this.chatManager.getGroupInfo(this.mUid, null, null, null);
        if (info == null) {
            this.chatManager.logger.error("onReceiveIncomingGroupMessageExt: info is null");
            return;
        }
        String strUri = info.getName();
        long threadId = info.getThreadId();
        boolean isCurrentUser = this.chatManager.isCurrentUser(strUri);
        // Stored with the current clock as the received time. mUrl is only logged and never
        // stored.
        long recordId = MessageDao.getInstance().insertIncomingGroupMessage(threadId, this.mCaption, this.mMessageInfo, this.mDate, System.currentTimeMillis(), isCurrentUser, this.mType, this.mUid, 0, 0);
        for (Object listener : ChatManager.listeners) {
        }
        // The thread's status changes only after the insert has produced the record id that the
        // broadcast carries.
        MessageDao.getInstance().updateStatus(threadId, 1);
        this.chatManager.broadcastIncomingMessage(null, recordId, 2);
    }
}
