/*
 * Reacts to message status events and resend commands according to their type code. The payload in
 * obj depends on the type: a global message id string for 1, 3 and 14, a MessageMetadata for 5 and
 * 6, and a GroupMessage for 8, 11 and 16; types 10, 12 and 13 use only codeStatus. Failure types
 * update the stored message and then broadcast and notify the change. Resend types look up the
 * message's group or address and send again by IM or SMS, chosen by MessagingManager. Unknown
 * types do nothing.
 */
package com.huawei.rcs.message;

import java.util.List;

final class MessageStatusListener implements EventCallback {
    final ChatManager chatManager;

    MessageStatusListener(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public final void onEvent(int type, long codeStatus, long id, Object obj) {
        switch (type) {
            case 1:
                // A result of 0 or below means there is no stored record, and then only the log
                // below runs.
                long msgId = MessageDao.getRecordIdByGlobalMsgId((String) obj);
                if (msgId > 0) {
                    MessageDao.getInstance();
                    BaseMessage sms = MessageDao.getMessage(msgId, 1);
                    // A message with status 32 is kept and marked failed, and one with status 16
                    // is deleted. Any other status is left unchanged but still broadcast.
                    if (32 == sms.getStatus()) {
                        MessageDao.getInstance().markFailed(msgId);
                    } else if (16 == sms.getStatus()) {
                        MessageDao.deleteByRecordId(msgId);
                    }
                    // Broadcast and notify run even after the record was deleted, always with type
                    // 1.
                    this.chatManager.broadcastMessageStatusChange(msgId, 1);
                    MessagingApi.notifyMessageById(msgId, 1);
                }
                this.chatManager.logger.info("STATUS_SINGLE_MESSAGE_SEND_FAIL strMsgGlobalId = " + ((String) obj));
                return;
            case 3:
            // Types 3 and 14 share one handler.
            case 14:
                StringBuilder stringBuilder2 = new StringBuilder("STATUS_MESSAGE_SEND_FAIL globalMsgId = ");
                stringBuilder2.append((String) obj);
                this.chatManager.logger.info(stringBuilder2.toString());
                GroupMessage message = GroupMessageTable.getMessageByGlobalMsgId(this.chatManager.context, (String) obj);
                if (message != null) {
                    // The stored status becomes 4 before listeners are told, so anyone reading on
                    // broadcast sees the new value.
                    MessageDao.getInstance().updateMessageStatus(message.getMsgId(), 4);
                    // Chat type 3 only chooses the log text; the update, broadcast and notify are
                    // the same in both branches.
                    if (3 == message.getChatType()) {
                        StringBuilder stringBuilder3 = new StringBuilder("STATUS_MASS_MESSAGE_SEND_FAIL msgId = ");
                        stringBuilder3.append(message.getMsgId());
                        stringBuilder3.append("chatType = ");
                        stringBuilder3.append(message.getChatType());
                        this.chatManager.logger.info(stringBuilder3.toString());
                    } else {
                        StringBuilder stringBuilder4 = new StringBuilder("STATUS_GROUP_MESSAGE_SEND_FAIL msgId = ");
                        stringBuilder4.append(message.getMsgId());
                        stringBuilder4.append("chatType = ");
                        stringBuilder4.append(message.getChatType());
                        this.chatManager.logger.info(stringBuilder4.toString());
                    }
                    this.chatManager.broadcastMessageStatusChange(message.getMsgId(), message.getChatType());
                    MessagingApi.notifyMessageById(message.getMsgId(), message.getMessageType());
                }
                return;
            case 5:
                // obj is a MessageMetadata, and a null payload is ignored. id is narrowed to int and
                // passed through as the mode.
                MessageMetadata entry = (MessageMetadata) obj;
                if (entry != null) {
                    // The IM setting chooses between the IM resend and the SMS path, and both get
                    // the same arguments.
                    if (MessagingManager.getInstance().isImEnabled()) {
                        this.chatManager.resendSingleMessage(entry.address, entry.body, entry.msgId, entry.getTitle(), entry.getMimeType(), (int) id);
                    } else {
                        this.chatManager.resendSingleMessageViaSms(entry.address, entry.body, entry.msgId, entry.getTitle(), entry.getMimeType(), (int) id);
                    }
                    StringBuilder stringBuilder5 = new StringBuilder("CMD_SINGLE_RESEND_MESSAGE address=");
                    stringBuilder5.append(entry.address);
                    stringBuilder5.append(",body=");
                    stringBuilder5.append(entry.body);
                    stringBuilder5.append(",mId=");
                    stringBuilder5.append(entry.msgId);
                    stringBuilder5.append(",GlobalMsgId:");
                    stringBuilder5.append(entry.getMimeType());
                    stringBuilder5.append(",imMode = ");
                    stringBuilder5.append(id);
                    this.chatManager.logger.info(stringBuilder5.toString());
                    return;
                }
                return;
            case 6:
                MessageMetadata entity = (MessageMetadata) obj;
                if (entity != null) {
                    String content = null;
                    if (entity.body != null) {
                        // The content starts at the first "http:". A body without it is used
                        // whole.
                        content = entity.body.substring(Math.max(0, entity.body.indexOf("http:")));
                    }
                    // When offline, the location is not sent and nothing here queues it; only the
                    // log runs.
                    if (this.chatManager.isNetAndImsOnline()) {
                        this.chatManager.imServiceSender.sendLocation(entity.msgId, entity.address, content, entity.getMimeType(), entity.getPriority());
                    }
                    this.chatManager.logger.info("CMD_SINGLE_RESEND_LOCATION address = " + entity.address + ",body = " + entity.body + ",mId = " + entity.msgId);
                    return;
                }
                return;
            case 8:
                GroupMessage message2 = (GroupMessage) obj;
                if (message2 != null) {
                    // The group is found by the message's scGroupId; a missing group ends the case
                    // silently.
                    ChatGroupInfo2 info2 = MessageDao.getInstance().getGroupInfo(message2.getScGroupId());
                    if (info2 != null) {
                        if (MessagingManager.getInstance().isImEnabled()) {
                            this.chatManager.resendGroupMessage(info2, message2.getMsgId(), message2.getBody(), message2.getGlobalMsgId());
                        } else {
                            // The SMS path also receives the message's thread id.
                            this.chatManager.resendGroupMessageViaSms(info2, message2.getMsgId(), message2.getBody(), message2.getGlobalMsgId(), message2.getThreadId());
                        }
                        StringBuilder stringBuilder6 = new StringBuilder("CMD_GROUP_RESEND_MESSAGE msgId = ");
                        stringBuilder6.append(message2.getMsgId());
                        stringBuilder6.append(",globalmsgid = ");
                        stringBuilder6.append(message2.getGlobalMsgId());
                        this.chatManager.logger.info(stringBuilder6.toString());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // codeStatus is the only input from the event used here.
                this.chatManager.clearPendingGroupMessages(codeStatus, false);
                return;
            case 11:
                GroupMessage message3 = (GroupMessage) obj;
                if (message3 != null) {
                    // Same rule as type 6: a body without "http:" is used whole, and a null body
                    // stays null.
                    String strUrl = message3.getBody() == null ? null : message3.getBody().substring(Math.max(0, message3.getBody().indexOf("http:")));
                    ChatGroupInfo2 info3 = MessageDao.getInstance().getGroupInfo(message3.getScGroupId());
                    if (info3 != null) {
                        // Always goes by SMS whatever the IM setting, with the URL part of the
                        // body and thread id 0.
                        this.chatManager.resendGroupMessageViaSms(info3, message3.getMsgId(), strUrl, message3.getGlobalMsgId(), 0);
                        StringBuilder stringBuilder7 = new StringBuilder("CMD_GROUP_RESEND_MESSAGE msgId = ");
                        stringBuilder7.append(message3.getMsgId());
                        stringBuilder7.append(",globalmsgid = ");
                        stringBuilder7.append(message3.getGlobalMsgId());
                        stringBuilder7.append(" body = ");
                        stringBuilder7.append(strUrl);
                        this.chatManager.logger.info(stringBuilder7.toString());
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // codeStatus is both the key for the group lookup and the id whose messages are
                // cleared below.
                ChatGroupInfo2 entry2 = MessageDao.getInstance().getGroupInfo(codeStatus);
                if (entry2 != null) {
                    // Steps run in this order: drop pending retries, leave the group if online,
                    // clear the stored messages, forget the in-memory entry, then tell each
                    // listener with flag false and priority 1.
                    MessageRetryManager.removeGroupMsgFromList(codeStatus);
                    if (this.chatManager.isNetAndImsOnline()) {
                        this.chatManager.imServiceSender.exitGroup(codeStatus, entry2.getScGroupId(), entry2.getRemark());
                    }
                    MessageDao.getInstance().clearThreadMessages(codeStatus);
                    // groupEntries is keyed by the boxed scGroupId, the same key
                    // IncomingGroupMessageTask uses for its lookup.
                    this.chatManager.groupEntries.remove(Long.valueOf(entry2.getScGroupId()));
                    for (ThreadStorage info : (List<ThreadStorage>) ChatManager.listeners) {
                        info.setFlagWithPriority(entry2.getName(), entry2.getOwnerUri(), false, 1);
                    }
                    StringBuilder stringBuilder8 = new StringBuilder("CMD_GROUP_MESSAGE_ALL_FAIL threadId = ");
                    stringBuilder8.append(codeStatus);
                    this.chatManager.logger.info(stringBuilder8.toString());
                    return;
                }
                return;
            case 13:
                this.chatManager.clearGroupChatHistory(codeStatus);
                return;
            case 16:
                GroupMessage message4 = (GroupMessage) obj;
                if (message4 != null) {
                    ChatGroupInfo2 groupEntity = MessageDao.getInstance().getGroupInfo(message4.getScGroupId());
                    if (groupEntity != null) {
                        // Unlike type 8, this case makes no IM check and always calls
                        // resendGroupMessageByEntry, passing the thread id.
                        this.chatManager.resendGroupMessageByEntry(groupEntity, message4.getMsgId(), message4.getBody(), message4.getGlobalMsgId(), message4.getThreadId());
                        StringBuilder stringBuilder9 = new StringBuilder("CMD_GROUP_RESEND_MESSAGE msgId = ");
                        stringBuilder9.append(message4.getMsgId());
                        stringBuilder9.append(",globalmsgid = ");
                        stringBuilder9.append(message4.getGlobalMsgId());
                        this.chatManager.logger.info(stringBuilder9.toString());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
