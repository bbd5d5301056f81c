/*
 * Handles one incoming group message as a Runnable. When IM is enabled and a message id is
 * present, the whole message goes to ChatManager.receiveGroupMessage. Otherwise the task stores it
 * itself: it finds the group in the in-memory groupEntries by scGroupId, refreshes participants,
 * inserts the message, marks the thread and broadcasts the record. An unknown group ends the task
 * with only a log.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import java.util.List;

final class IncomingGroupMessageTask implements Runnable {
    final ChatManager chatManager;
    final String mMsgId;
    final String mPhoneNumber;
    final long mScGroupId;
    final String mPhoneName;
    final String mMsgTime;
    final String mMessageInfo;
    final String mUid;
    final int mMediaType;

    IncomingGroupMessageTask(ChatManager chatManager, String msgId, long scGrouId, String phoneName, String phoneNumber, String msgTime, String messageInfo, String uid, int mediaType) {
        this.chatManager = chatManager;
        this.mMsgId = msgId;
        this.mScGroupId = scGrouId;
        this.mPhoneName = phoneName;
        this.mPhoneNumber = phoneNumber;
        this.mMsgTime = msgTime;
        this.mMessageInfo = messageInfo;
        this.mUid = uid;
        this.mMediaType = mediaType;
    }

    @Override
    public final void run() {
        if (MessagingManager.getInstance().isImEnabled() && this.mMsgId != null) {
            // mMediaType is not passed along on this path.
            this.chatManager.receiveGroupMessage(this.mScGroupId, this.mPhoneName, this.mPhoneNumber, this.mMsgTime, this.mMessageInfo, this.mUid, this.mMsgId);
        } else {
            StringBuilder stringBuilder = new StringBuilder("onReceiveIncomingGroupMessage : scGroupId = ");
            stringBuilder.append(this.mScGroupId);
            stringBuilder.append(", senderName = ");
            stringBuilder.append(this.mPhoneName);
            stringBuilder.append(", senderNum = ");
            stringBuilder.append(this.mPhoneNumber);
            this.chatManager.logger.info(stringBuilder.toString());
            // The scGroupId is boxed to a Long for this lookup; a group that is not loaded in
            // memory gives null.
            ChatGroupInfo2 groupInfo = (ChatGroupInfo2) this.chatManager.groupEntries.get(this.mScGroupId);
            if (groupInfo == null) {
                this.chatManager.logger.info("onReceiveIncomingGroupMessage: dwGroupId=" + this.mScGroupId + " Entry is null");
                return;
            }
            this.chatManager.logger.info("sa_ImReceiveGrouopMsgOk: globalMsgId= " + this.mMessageInfo + " groupId = " + this.mScGroupId + " topic = " + groupInfo.getGroupAlias());
            String strUri = groupInfo.getName();
            long threadId = groupInfo.getThreadId();
            boolean isCurrentUser = this.chatManager.isCurrentUser(strUri);
            // Participants are refreshed only when both the sender name and the sender number are
            // non-empty.
            if (!(TextUtils.isEmpty(this.mPhoneName) || TextUtils.isEmpty(this.mPhoneNumber))) {
                MessageDao.getInstance();
                List members = MessageDao.findGroupMembers(threadId, this.mPhoneNumber, this.mPhoneName);
                if (members != null) {
                    for (ThreadStorage info : (List<ThreadStorage>) ChatManager.listeners) {
                        // Each listener gets the group name as the URI, the value 2 and the
                        // members found.
                        info.saveParticipants(strUri, 2, members);
                    }
                }
            }
            // The message id and media type are stored with the record, and the received time is
            // the current clock.
            long recordId = MessageDao.getInstance().insertIncomingGroupMessage(threadId, this.mPhoneNumber, this.mMsgTime, this.mMessageInfo, System.currentTimeMillis(), isCurrentUser, this.mUid, this.mMsgId, this.mMediaType, 0);
            for (Object listener : ChatManager.listeners) {
            }
            MessageDao.getInstance().updateStatus(threadId, 1);
            this.chatManager.broadcastIncomingMessage(null, recordId, 2);
        }
    }
}
