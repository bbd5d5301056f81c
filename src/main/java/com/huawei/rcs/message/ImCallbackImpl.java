/*
 * Receives callbacks from the SciImCb native layer and forwards each one to the registered
 * ChatListener. The events are message status reports, incoming text, file, system, group,
 * location and bulletin messages, invites and typing state. Each handler returns 0 when it handled
 * the event and 1 when it rejected it. The single shared instance comes from getInstance, and
 * setChatListener must be called before events arrive; until then most handlers log an error and
 * return 1. Byte payloads are decoded as UTF-8, and text-like messages go through dispatchMessage
 * into insertConversationDetail. findMsgIdByGlobalId asks the listener for an existing record by
 * global id, so duplicates can be skipped and status reports with an unset numeric id can still be
 * matched.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciPartp;

public final class ImCallbackImpl implements SciImCb.Callback {
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static ImCallbackImpl instance = null;
    /**
     * Target of nearly every callback; while it is null those callbacks are rejected with 1, and
     * the other handlers skip the check.
     */
    private ChatListener chatListener;
    private MessageStorage groupListener;
    private Logger log = Logger.getLogger("IM_SciImCbImpl");

    private ImCallbackImpl() {
    }

    /**
     * The synchronized modifier and the inner block both lock ImCallbackImpl.class, so concurrent
     * first calls create only one instance.
     */
    static synchronized ImCallbackImpl getInstance() {
        ImCallbackImpl imCallbackImpl;
        synchronized (ImCallbackImpl.class) {
            if (instance == null) {
                instance = new ImCallbackImpl();
            }
            imCallbackImpl = instance;
        }
        return imCallbackImpl;
    }

    public final void setChatListener(ChatListener messageDao) {
        this.chatListener = messageDao;
    }

    public final void setGroupListener(MessageStorage messageStorage) {
        this.groupListener = messageStorage;
    }

    @Override
    public final int sciImCbMsgStatus(long msgId, int stateCode, String globalMsgId, String convId, String contId) {
        this.log.logDebug("sciImCbMsgStatus iStateCode = " + stateCode);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.log.logDebug(" sciImCbMsgStatus dwMsgId = " + msgId + " dwGlobalMsgId = " + globalMsgId + " pcConvId = "
                + convId + " pcContId = " + contId);
        if (MessagingManager.isSendEnabled()) {
            long resolvedMsgId;
            // An unset id may arrive as -1 or as its unsigned 32-bit form
            if (msgId == -1 || msgId == 4294967295L) {
                // With neither a numeric id nor a global id there is nothing to look the message
                // up by, so the report is rejected.
                if (globalMsgId == null || globalMsgId.equals("")) {
                    return 1;
                }
                // For example, msgId 4294967295 with globalMsgId "g1" takes whatever
                // findThreadId("g1") returns; a result of -1 rejects the report below.
                resolvedMsgId = findMsgIdByGlobalId(globalMsgId);
            } else {
                resolvedMsgId = msgId;
            }
            // -1 is the not-found value, which is also returned when there is no listener.
            if (resolvedMsgId == -1) {
                return 1;
            }
            this.log.logDebug(" sciImCbMsgStatus iStateCode = " + stateCode + " msgId = " + resolvedMsgId);
            // Later steps in this method use the resolved id instead of the one reported by the
            // native layer.
            msgId = resolvedMsgId;
        }
        switch (stateCode) {
            case 0:
                if (MessagingManager.isSendEnabled() && msgId != -1 && globalMsgId != null
                        && !globalMsgId.equals("")) {
                    // The result of markMsgSucceeded is discarded; this call only queries the
                    // listener before the type update.
                    markMsgSucceeded(msgId, globalMsgId);
                }
                this.chatListener.updateMessageType(msgId, 1);
                break;
            case 1:
                if (MessagingManager.isSendEnabled() && msgId != -1 && globalMsgId != null
                        && !globalMsgId.equals("")) {
                    markMsgSucceeded(msgId, globalMsgId);
                }
                this.chatListener.updateMessageType(msgId, -1);
                break;
        }
        return 0;
    }

    @Override
    public final int sciImCbMassMsgStatus(long msgId, int stateCode, String globalMsgId) {
        this.log.logDebug("sci_ImCbSetSendMassMsgStatus iStateCode = " + stateCode);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.log.logDebug(" sciImCbMassMsgStatus dwMsgId = " + msgId + " dwGlobalMsgId = " + globalMsgId);
        if (MessagingManager.isSendEnabled()) {
            long resolvedMsgId;
            if (msgId == -1 || msgId == 4294967295L) {
                if (globalMsgId == null || globalMsgId.equals("")) {
                    return 1;
                }
                resolvedMsgId = findMsgIdByGlobalId(globalMsgId);
            } else {
                resolvedMsgId = msgId;
            }
            if (resolvedMsgId == -1) {
                return 1;
            }
            this.log.logDebug(" sciImCbMassMsgStatus iStateCode = " + stateCode + " msgId = " + resolvedMsgId);
            msgId = resolvedMsgId;
        }
        switch (stateCode) {
            case 0:
                if (MessagingManager.isSendEnabled() && msgId != -1 && globalMsgId != null
                        && !globalMsgId.equals("")) {
                    // The result of markMassMsgFailed is discarded; the status update below runs
                    // either way.
                    markMassMsgFailed(msgId, globalMsgId);
                }
                this.chatListener.updateSendStatus(msgId, null, 1);
                break;
            case 1:
                if (MessagingManager.isSendEnabled() && msgId != -1 && globalMsgId != null
                        && !globalMsgId.equals("")) {
                    markMassMsgFailed(msgId, globalMsgId);
                }
                this.chatListener.updateSendStatus(msgId, null, -1);
                break;
        }
        return 0;
    }

    /**
     * Returns 0 only when the listener's hasMessage confirms the id and global id pair, and 1 when
     * it does not or when there is no listener.
     */
    private int markMsgSucceeded(long msgId, String globalMsgId) {
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else if (this.chatListener.hasMessage(msgId, globalMsgId)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns 0 only when the listener's isMessageDeleted reports true for the pair, and 1
     * otherwise or when there is no listener.
     */
    private int markMassMsgFailed(long msgId, String globalMsgId) {
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        } else if (this.chatListener.isMessageDeleted(msgId, globalMsgId)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Delegates to the listener's findThreadId. It returns -1 without a listener, the same value
     * callers treat as no existing record.
     */
    private long findMsgIdByGlobalId(String globalMsgId) {
        if (this.chatListener != null) {
            return this.chatListener.findThreadId(globalMsgId);
        }
        this.log.logError("Chat feature event listener is NOT ready. Please check.");
        return -1;
    }

    /**
     * Decodes the plain IM body and hands it to dispatchMessage, with no short-message type and
     * zero segment numbers.
     */
    @Override
    public final int sciImCbRecvMsg(String globalMsgId, String msgDateTime, String displayName, String peerUri,
            byte[] msgBytes, String convId, String contId, String replyToContId, String replyTo, boolean needDisplay,
            int serviceKind) {
        String text;
        try {
            // A null byte array throws NullPointerException here; like a decoding failure, it is
            // caught and the message is rejected with 1.
            text = new String(msgBytes, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvMsg: get pcMsg failed.");
            return 1;
        }
        return dispatchMessage(globalMsgId, msgDateTime, displayName, peerUri, text, null, 0L, 0, 0, convId, contId,
                replyToContId, replyTo, needDisplay, serviceKind);
    }

    @Override
    public final int sciImCbRecvFileMsg(String fromUri, String peerUri, String toUri, boolean groupChat,
            String globalMsgId, String globalMsgTime, String instanceId, String fileName, String fileId, long fileSize,
            int fileStatus) {
        SciLog.d("IM_SciImCbImpl",
                "sciImCbRecvFileMsg pcPeerUri : " + peerUri + " pcFileName : " + fileName + " pcFileId : " + fileId
                        + " dwFileSize : " + fileSize + " iFileStatus : " + fileStatus + " pcGlobalMsgId : "
                        + globalMsgId + " pcGlobalMsgTime : " + globalMsgTime + " pcInstanceId : " + instanceId);
        if (this.chatListener == null) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvFileMsg Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // An empty global id skips the lookup, so the file is treated as new.
        long existingMsgId = TextUtils.isEmpty(globalMsgId) ? -1 : findMsgIdByGlobalId(globalMsgId);
        // The message is inserted when no record matches or when a file id is present. Only a
        // known global id with an empty file id is skipped as a duplicate.
        if (existingMsgId == -1 || !TextUtils.isEmpty(fileId)) {
            this.chatListener.insertGroupInfo(peerUri, groupChat, globalMsgId, globalMsgTime, fileName, fileSize,
                    fileId, fileStatus);
        } else {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvFileMsg msg is exist pcGlobalMsgId : " + globalMsgId);
        }
        return 0;
    }

    /**
     * Same path as sciImCbRecvMsg, but segment data comes from the IPSMS structure, and
     * needDisplay is forced to true with service kind 0.
     */
    @Override
    public final int sciImCbRecvIPSMSMsg(String globalMsgId, String msgDateTime, String displayName, String peerUri,
            byte[] msgBytes, SciImCb.IPSMS ipsms) {
        String text;
        try {
            text = new String(msgBytes, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvIPSMSMsg: get pcMsg failed.");
            return 1;
        }
        return dispatchMessage(globalMsgId, msgDateTime, displayName, peerUri, text, ipsms.pcMsgType,
                ipsms.dwRefNum, ipsms.dwTotalNum, ipsms.dwCurrentSeqNum, null, null, null, null, true, 0);
    }

    /**
     * Common sink for the text-like receive callbacks. It narrows the segment numbers, optionally
     * strips HTML and inserts one conversation detail row.
     */
    private int dispatchMessage(String globalMsgId, String msgDateTime, String displayName, String peerUri,
            String text, String msgType, long refNum, long totalNum, long currentSeqNum, String convId, String contId,
            String replyToContId, String replyTo, boolean needDisplay, int serviceKind) {
        this.log.logDebug("sciImCbRecvMsg 1-1 pcGlobalMsgId = " + globalMsgId + ",pcMsgDateTime = " + msgDateTime
                + ",pcMsgType:" + msgType + ",dwRefNum:" + refNum + ",dwTotalNum:" + totalNum + ",dwCurrentSeqNum:"
                + currentSeqNum + ",pcConvId:" + convId + ",pcContId:" + contId + ",pcReplyToContId:" + replyToContId
                + ",pcReplyTo:" + replyTo + ",bNeedDisp:" + needDisplay + ",iServiceKind:" + serviceKind);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Only the exact type "SM" marks a short message; a null type, as passed by plain IM and
        // location messages, does not.
        boolean isShortMessage = "SM".equals(msgType);
        // Casting to int keeps only the low 32 bits, so a long above Integer.MAX_VALUE wraps to a
        // different value.
        int seqNum = (int) currentSeqNum;
        int total = (int) totalNum;
        int ref = (int) refNum;
        // When this flag is set, the body is stored as plain text converted from HTML.
        if (MessagingManager.getInstance().isImFlagH()) {
            text = ChatManager.htmlToText(text);
        }
        this.chatListener.insertConversationDetail(globalMsgId, displayName, peerUri, text, msgDateTime,
                isShortMessage, seqNum, total, ref, convId, contId, replyToContId, replyTo, needDisplay, serviceKind,
                0);
        return 0;
    }

    /**
     * The sender is replaced by the first services number reported by SciLogin, and the message is
     * inserted only when its global id is not already stored.
     */
    @Override
    public final int sciImCbRecvSysMsg(String globalMsgId, String msgDateTime, String displayName, String uri,
            byte[] msgBytes) {
        this.log.logDebug("sciImCbRecvSysMsg pcGlobalMsgId = " + globalMsgId + ",pcMsgDateTime = " + msgDateTime);
        // One-element array used as an out-parameter that getServicesNumber fills.
        String[] servicesNumbers = new String[1];
        try {
            SciLogin.getServicesNumber(servicesNumbers);
        } catch (Exception e) {
            this.log.logError("sciImCbRecvSysMsg() SciCapq.getServicesNumber error pcUri = " + uri + "\n"
                    + e.getMessage());
            // A lookup failure rejects the message before the listener is checked.
            return 1;
        }
        if (this.chatListener == null) {
            this.log.logError("sciImCbRecvSysMsg Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        String servicesNumber = servicesNumbers[0];
        String content;
        try {
            content = new String(msgBytes, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvSysMsg: get pcMsg failed.");
            return 1;
        }
        this.log.logDebug("sciImCbRecvSysMsg content = " + content);
        long existingMsgId = (globalMsgId == null || globalMsgId.equals("")) ? -1 : findMsgIdByGlobalId(globalMsgId);
        if (existingMsgId == -1) {
            // With sending enabled the sender's display name is kept; otherwise an empty name is
            // stored.
            if (MessagingManager.isSendEnabled()) {
                this.chatListener.insertConversationDetail(globalMsgId, displayName, servicesNumber, content,
                        msgDateTime, false, 0, 0, 0, null, null, null, null, false, 0, 0);
            } else {
                this.chatListener.insertConversationDetail(globalMsgId, "", servicesNumber, content, msgDateTime,
                        false, 0, 0, 0, null, null, null, null, false, 0, 0);
            }
        } else {
            this.log.logDebug("sciImCbRecvSysMsg 1-1 msg is exist pcGlobalMsgId = " + globalMsgId
                    + ",pcMsgDateTime = " + msgDateTime);
        }
        return 0;
    }

    @Override
    public final int sciImCbRecvMissCall(int kind, String name, String uri, String number, String dateTime,
            long timestamp) {
        if (this.chatListener == null) {
            this.log.logError("sciImCbRecvSmsMsg Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.chatListener.insertFileRecord(kind, name, uri, number, dateTime, timestamp);
        return 0;
    }

    @Override
    public final int sciImCbRecvGrpMsg(long groupId, String globalMsgId, String senderUri, byte[] msgBytes) {
        this.log.logDebug("sciImCbRecvGrpMsg 1-N dwGroupId = " + groupId);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        String content;
        try {
            content = new String(msgBytes, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvGrpMsg: get pcMsg failed.");
            return 1;
        }
        this.log.logDebug("sciImCbRecvGrpMsg content = " + content);
        this.chatListener.insertMmsMessage(groupId, globalMsgId, senderUri, content, null, null, null, 0);
        return 0;
    }

    @Override
    public final int sciImCbGroupUpdate(long groupId, int memberCount, long sessionId, int updateType) {
        this.log.logDebug("Error nouse now sci_ImCbSetGroupChatUpdate dwGroupId = " + groupId + ",iMemberCount = "
                + memberCount);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
        }
        return 1;
    }

    @Override
    public final int sciImCbGroupCanceled(long groupId, long sessionId, String globalGroupId) {
        this.log.logDebug("Error nouse now sciImCbGroupCanceled, dwGroupId = " + groupId + ",pcGlobalGrpId = "
                + globalGroupId);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
        }
        return 1;
    }

    @Override
    public final int sciImCbRecvComposingState(String uri, boolean composing, int chatType, long groupId) {
        this.log.logDebug("sci_ImCbSetRecvComposingState pcUri = " + uri + ",bComposingStat = " + composing);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.chatListener.updateGroupState(uri, composing, chatType, groupId);
        return 0;
    }

    @Override
    public final int sciImCbRecvLocMsg(String globalMsgId, String dateTime, String peerUri, String displayName,
            String msg, String convId, String contId, String replyToContId, String replyTo, boolean needDisplay,
            int serviceKind) {
        this.log.logDebug("sciImCbRecvLocMsg location pcGlobalMsgId = " + globalMsgId + ",pcDateTime=" + dateTime
                + ",pcMsg= " + msg + " bNeedDisp = " + needDisplay);
        if (this.chatListener == null) {
            this.log.logError("IM Feature Listener is NOT ready. Please check.");
            return 1;
        }
        long existingMsgId = (globalMsgId == null || globalMsgId.equals("")) ? -1 : findMsgIdByGlobalId(globalMsgId);
        if (existingMsgId == -1) {
            this.chatListener.insertConversation(globalMsgId, displayName, peerUri, msg, dateTime, needDisplay);
        } else {
            this.log.logDebug("sciImCbRecvLocMsg location msg is exist pcGlobalMsgId = " + globalMsgId
                    + ",pcDateTime = " + dateTime);
        }
        return 0;
    }

    @Override
    public final int sciImCbRecvNetForbiddenNtf() {
        return 0;
    }

    @Override
    public final int sciImCbSingleInvite(long sessionId, String url, String name) {
        this.log.logDebug("sciImCbSingleInvite dwSessId = " + sessionId + ",pcUrl=" + url + ",pcName= " + name);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.chatListener.updateBody(sessionId, url, name);
        return 0;
    }

    @Override
    public final int sciImSessChangeStatus(int statusCode) {
        return 0;
    }

    @Override
    public final int sciImCbInstanceId(String globalMsgId, String instanceId, String convId, String contId) {
        this.log.logDebug("sciImCbInstanceId globalMsgId = " + globalMsgId + ",instanceId = " + instanceId);
        if (!(TextUtils.isEmpty(globalMsgId) || TextUtils.isEmpty(instanceId))) {
            MessageDao.getInstance().saveInstanceId(globalMsgId, instanceId);
        }
        return 0;
    }

    @Override
    public final int sciImCbRecvRcsLoc(String globalMsgId, String msgDateTime, String displayName, String peerUri,
            byte[] msgBytes, String latitude, String longitude, String label) {
        String text;
        try {
            text = new String(msgBytes, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvRcsLoc: get msg failed.");
            return 1;
        }
        String buildLocationJson = Conversation.buildLocationJson(text, longitude, latitude, label);
        SciLog.d("IM_SciImCbImpl", "sciImCbRecvRcsLoc");
        return dispatchMessage(globalMsgId, msgDateTime, displayName, peerUri, buildLocationJson, null, 0L, 0, 0,
                null, null, null, null, true, 0);
    }

    @Override
    public final int sciImSessChangeStatus(int statusCode, String peerUri) {
        SciLog.d("IM_SciImCbImpl", "sciImSessChangeStatus statusCode = " + statusCode + " peerUri = " + peerUri);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.chatListener.setMessageStatus(statusCode, peerUri);
        return 0;
    }

    @Override
    public final int sciImCbRecvConfInvite(byte[] inviteBytes) {
        String invite;
        try {
            invite = new String(inviteBytes, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImCbImpl", "sciImCbRecvConfInvite: get msg failed.");
            return 1;
        }
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.chatListener.deleteByUri(invite);
        return 0;
    }

    @Override
    public final int sciImCbRecvSubGroupLIst(long partpList) {
        int lstGetSize = SciPartp.lstGetSize(partpList);
        SciLog.d("IM_SciImCbImpl", "sciImCbRecvSubGroupLIst:" + lstGetSize);
        if (lstGetSize > 0) {
            String[] partp = new String[4];
            for (int i = 0; i < lstGetSize; i++) {
                SciPartp.lstGetPartp(partpList, i, partp);
                // An entry without a URI is logged and skipped; the loop continues with the next
                // one.
                if (TextUtils.isEmpty(partp[1])) {
                    SciLog.e("IM_SciImCbImpl", "Receive backup message report, group chat uri == null");
                } else {
                    String groupChatUri = partp[1];
                    SciLog.d("IM_SciImCbImpl", "Receive backup message report group chaturi:" + groupChatUri);
                    MessageDao.getInstance().markGroupBackupReported(groupChatUri,
                            MessageDao.getInstance().getBackupReportId());
                }
            }
            // The native list is released only inside the size check, after every entry has been
            // read.
            SciPartp.lstDelete(partpList);
        }
        return 0;
    }

    @Override
    public final int sciImCbRecvEnterpriseBulletinMsg(long serviceType, String msg, String displayName,
            String peerUri, String createTime) {
        this.log.logDebug("sciImCbRecvEnterpriseBulletinMsg ulServiceType = " + serviceType + ",pcmsg = " + msg
                + ",displayName:" + displayName + ",peerUri:" + peerUri + ", createTime = " + createTime);
        if (this.chatListener == null) {
            this.log.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.chatListener.insertConversationDetail(null, displayName, peerUri, msg, createTime, false, 0, 0, 0, null,
                null, null, null, false, 0, 7);
        return 0;
    }
}
