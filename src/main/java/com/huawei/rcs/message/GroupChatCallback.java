/*
 * Routes group chat events from the SCI stack to one ChatListener held in messageDao, on a single
 * instance obtained through getInstance. Most callbacks log their arguments, check that the
 * listener is set, and forward the event to one listener method. Received text and location
 * messages both go through handleGroupMessage, which drops repeats and empty bodies and picks an
 * insert method by content and by MessagingManager flags. The update, add-ok and remove-ok
 * callbacks release a participant list with SciPartp.lstDelete after the listener call.
 * setMessageDao must run before events arrive, or they are dropped.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciPartp;

/**
 * Receives group chat events from the SCI stack and hands each one to the ChatListener given
 * through setMessageDao. Every callback returns 1 when no DAO has been set, and 0 once the event
 * has been handed on.
 */
public final class GroupChatCallback implements SciImCb.GrpChatCallback {
    /**
     * Lazily created shared instance, only assigned while holding the GroupChatCallback class
     * lock.
     */
    private static GroupChatCallback instance = null;
    private Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Target of every forwarded event. It is null until setMessageDao runs, and while it is null
     * each callback logs an error and returns before touching the event.
     */
    private ChatListener messageDao;

    private GroupChatCallback() {
    }

    /**
     * Builds the instance on the first call and returns the same one afterwards. Both the static
     * synchronized modifier and the inner block lock GroupChatCallback.class, so concurrent first
     * calls still create only one object.
     */
    static synchronized GroupChatCallback getInstance() {
        GroupChatCallback groupChatCallback;
        synchronized (GroupChatCallback.class) {
            if (instance == null) {
                instance = new GroupChatCallback();
            }
            groupChatCallback = instance;
        }
        return groupChatCallback;
    }

    /**
     * Takes effect for all later callbacks; passing null makes them return 1 again.
     */
    public final void setMessageDao(ChatListener dao) {
        this.messageDao = dao;
    }

    @Override
    public final int sciImCbRecvGrpMsg(String pcGlobalMsgId, String pcMsgDateTime, long dwGroupId, String pcDispName, String pcUri, String pcChatUri, byte[] pcMsg, String pcDistImdn, int iServiceKind) {
        // The raw bytes are decoded with the platform default charset before the shared handling,
        // unlike the location callback, which decodes as UTF-8.
        return handleGroupMessage(pcGlobalMsgId, pcMsgDateTime, dwGroupId, pcDispName, pcUri, pcChatUri, new String(pcMsg), pcDistImdn, iServiceKind);
    }

    /**
     * Shared by text and location receipt: looks up whether the global message id already belongs
     * to a conversation and stores the body only when it is new and non-empty. Returns 0 whenever
     * the listener is set, even when the message is skipped.
     */
    private int handleGroupMessage(String pcGlobalMsgId, String pcMsgDateTime, long dwGroupId, String pcDispName, String pcUri, String pcChatUri, String pcMsg, String pcDistImdn, int iServiceKind) {
        this.logger.logDebug("sciImCbRecvGrpMsg 1-N dwGroupId = " + dwGroupId + ",pcGlobalMsgId = " + pcGlobalMsgId + ",pcMsgDateTime = " + pcMsgDateTime + ",iServiceKind = " + iServiceKind);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // -1 means no existing conversation; it stays -1 when pcGlobalMsgId is empty, so messages
        // without an id are never treated as repeats.
        long threadId = -1;
        if (!TextUtils.isEmpty(pcGlobalMsgId)) {
            if (this.messageDao == null) {
                this.logger.logError("Chat feature event listener is NOT ready. Please check.");
                threadId = -1;
            } else {
                threadId = this.messageDao.findConversationId(pcGlobalMsgId);
            }
        }
        this.logger.logDebug("sciImCbRecvGrpMsg content = " + pcMsg + " msgId = " + threadId);
        // Any id other than -1, or an empty body, ends handling without storing. For example, if
        // findConversationId returns 42 for a repeated pcGlobalMsgId, the message is only logged
        // as existing.
        if (threadId != -1 || TextUtils.isEmpty(pcMsg)) {
            this.logger.logDebug("sciImCbRecvGrpMsg msg is exist pcGlobalMsgId = " + pcGlobalMsgId);
        } else if (pcMsg.startsWith("http://maps.google.com")) {
            this.messageDao.insertSmsMessage(dwGroupId, pcDispName, pcChatUri, pcMsg, pcGlobalMsgId, pcMsgDateTime);
        } else {
            // When isImFlagH() is true the body passes through ChatManager.htmlToText before it is
            // stored.
            if (MessagingManager.getInstance().isImFlagH()) {
                pcMsg = ChatManager.htmlToText(pcMsg);
            }
            // The two inserts differ only in the sender argument: pcUri when IM is enabled,
            // pcDispName otherwise.
            if (MessagingManager.getInstance().isImEnabled()) {
                this.messageDao.insertMmsMessage(dwGroupId, pcUri, pcChatUri, pcMsg, pcGlobalMsgId, pcMsgDateTime, pcDistImdn, iServiceKind);
            } else {
                this.messageDao.insertMmsMessage(dwGroupId, pcDispName, pcChatUri, pcMsg, pcGlobalMsgId, pcMsgDateTime, pcDistImdn, iServiceKind);
            }
        }
        return 0;
    }

    @Override
    public final int sciImCbGroupCreated(long dwGroupId, long dwSessId, String pcGlobalGrpId, String pcChatUri, String pcConvId, String pcContId, String pcReplyToContId) {
        this.logger.logDebug("sciImCbGroupCreated dwGroupId = " + dwGroupId + " pcGlobalGrpId = " + pcGlobalGrpId + " pcChatUri = " + pcChatUri + " pcContId = " + pcContId + " pcReplyToContId = " + pcReplyToContId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Creation details go to deleteMessageDetail. dwSessId is only logged.
        this.messageDao.deleteMessageDetail(dwGroupId, pcGlobalGrpId, pcChatUri, pcConvId, pcContId, pcReplyToContId);
        return 0;
    }

    @Override
    public final int sciImCbGroupInvited(long dwGroupId, String pcSubject, String pcGlobalGrpId, String pcChatUri, String pcConvId, String pcContId, String pcReplyToContId) {
        this.logger.logDebug("sciImCbGroupInvited dwGroupId = " + dwGroupId + " pcGlobalGrpId = " + pcGlobalGrpId + " pcChatUri = " + pcChatUri + " pcConvId = " + pcConvId + " pcContId = " + pcContId + " pcReplyToContId = " + pcReplyToContId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // The invitation's subject and ids are handed on in the order received.
        this.messageDao.deleteMessageFull(dwGroupId, pcSubject, pcGlobalGrpId, pcChatUri, pcConvId, pcContId, pcReplyToContId);
        return 0;
    }

    @Override
    public final int sciImCbGroupUpdate(long dwGroupId, long dwChatId, long dwPartpListId, int grpConfState) {
        this.logger.logDebug("sci_ImCbSetGroupChatUpdate dwGroupId = " + dwGroupId + "\u3000grpConfState= " + grpConfState);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // The listener gets the participant list handle before the list is deleted on the next
        // line, so it must read the list during this call and not keep the handle.
        this.messageDao.updateMessageState(dwGroupId, dwPartpListId, grpConfState);
        SciPartp.lstDelete(dwPartpListId);
        return 0;
    }

    @Override
    public final int sciImCbGroupSubjectChange(long dwGroupId, String pcSubject) {
        this.logger.logDebug("sci_ImCbGroupSubjectChange dwGroupId = " + dwGroupId + "\u3000pcSubject= " + pcSubject);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // The new subject is passed to updateDraft keyed by group id.
        this.messageDao.updateDraft(dwGroupId, pcSubject);
        return 0;
    }

    @Override
    public final int sciImCbGroupSubjectModifyStat(long dwPartpLstId, boolean isSubjectModify) {
        // Unlike the other callbacks, this one writes no debug log before the listener check.
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.messageDao.setRead(dwPartpLstId, isSubjectModify);
        return 0;
    }

    @Override
    public final int sciImCbGroupPartpAddOk(long dwPartpLstId, long dwGroupId, long dwAddedPartpLstId) {
        this.logger.logDebug("sciImCbGroupPartpAddOk dwGroupId = " + dwPartpLstId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // dwGroupId is not passed on; the listener receives the base list id and the added list
        // id.
        this.messageDao.updateThreadId(dwPartpLstId, dwAddedPartpLstId);
        // Only the added list is released here; dwPartpLstId is left to its owner.
        SciPartp.lstDelete(dwAddedPartpLstId);
        return 0;
    }

    @Override
    public final int sciImCbGroupPartpAddFailed(long dwPartpLstId, long dwGroupId, long dwStatCode, String pcReason) {
        this.logger.logDebug("sciImCbGroupPartpAddFailed dwGroupId = " + dwPartpLstId + "\u3000dwStatCode= " + dwStatCode);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Failure reason and status code are passed on; no list is released on this path.
        this.messageDao.updateTimestamp(dwPartpLstId, pcReason, dwStatCode);
        return 0;
    }

    @Override
    public final int sciImCbGroupPartpRemoveOk(long dwPartpLstId, long dwGroupId, long dwRemovedPartpLstId) {
        this.logger.logDebug("imCbGroupPartpRemoveOk dwGroupId = " + dwPartpLstId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.messageDao.deleteMessage(dwPartpLstId, dwRemovedPartpLstId);
        // Mirrors the add-ok case: the removed list is released after the listener has used it.
        SciPartp.lstDelete(dwRemovedPartpLstId);
        return 0;
    }

    @Override
    public final int sciImCbGroupPartpRemoveFailed(long dwPartpLstId, long dwGroupId, long dwStatCode, String pcReason) {
        this.logger.logDebug("sciImCbGroupPartpRemoveFailed dwGroupId = " + dwPartpLstId + "\u3000dwStatCode= " + dwStatCode);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // No list is released after a failed removal.
        this.messageDao.deleteByTimestamp(dwPartpLstId, pcReason, dwStatCode);
        return 0;
    }

    @Override
    public final int sciImCbGroupPartpEnter(long dwPartpLstId, long dwGroupId, String pcPartpUri, String pcPartpPicId, String pcGlobalPartpId) {
        this.logger.logDebug("sciImCbGroupPartpEnter dwGroupId = " + dwPartpLstId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Only the list id reaches the listener; the participant URI and ids are neither logged
        // nor forwarded.
        this.messageDao.removeConversation(dwPartpLstId);
        return 0;
    }

    @Override
    public final int sciImCbGroupPartpLeave(long dwPartpLstId, long dwGroupId, String pcPartpUri, String pcPartpPicId, String pcGlobalPartpId) {
        this.logger.logDebug("sciImCbGroupPartpLeave dwGroupId = " + dwPartpLstId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // As on enter, only the list id is forwarded.
        this.messageDao.archiveConversation(dwPartpLstId);
        return 0;
    }

    @Override
    public final int sciImCbGroupDeleted(long dwPartpLstId, long dwGroupId, long dwStatusCode, long pcTimeStamp, String iPcMsgDateTime, String pcNewSubject) {
        this.logger.logDebug("sciImCbGroupDeleted, dwGroupId = " + dwPartpLstId + "dwStatusCode =" + dwStatusCode);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Status code, numeric timestamp, date string and new subject all reach insertGroupMessage
        // unchanged.
        this.messageDao.insertGroupMessage(dwPartpLstId, dwStatusCode, pcTimeStamp, iPcMsgDateTime, pcNewSubject);
        return 0;
    }

    @Override
    public final int sciImCbGroupCanceled(long dwPartpLstId, long dwGroupId, String pcGlobalGrpId) {
        this.logger.logDebug("sciImCbGroupCanceled, dwGroupId = " + dwPartpLstId + ",pcGlobalGrpId= " + pcGlobalGrpId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // The global group id is passed with the list id; dwGroupId is only used in the signature.
        this.messageDao.updateSubject(dwPartpLstId, pcGlobalGrpId);
        return 0;
    }

    @Override
    public final int sciImCbGroupSendMsgOk(long dwMsgId) {
        this.logger.logDebug("sciImCbGroupSendMsgOk dwMsgId = " + dwMsgId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Send outcome is keyed by message id: success goes to lockConversation, failure to
        // unlockConversation.
        this.messageDao.lockConversation(dwMsgId);
        return 0;
    }

    @Override
    public final int sciImCbGroupSendMsgFailed(long dwMsgId) {
        this.logger.logDebug("sciImCbGroupSendMsgFailed dwMsgId = " + dwMsgId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        this.messageDao.unlockConversation(dwMsgId);
        return 0;
    }

    @Override
    public final int sciImCbGroupSendFtHttpMsg(long dwUserMsgId, String pcGlobalGrpId, String pcGlobalMsgId, String pcFileUrl) {
        this.logger.logDebug("sciImCbGroupSendFtHttpMsg dwUserMsgId = " + dwUserMsgId + ", pcGlobalGrpId = " + pcGlobalGrpId + ", pcGlobalMsgId = " + pcGlobalMsgId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // The file URL for an HTTP file transfer is handed on with the user message id and both
        // global ids.
        this.messageDao.updateAddress(dwUserMsgId, pcGlobalGrpId, pcGlobalMsgId, pcFileUrl);
        return 0;
    }

    @Override
    public final int sciImCbGroupInvite(long dwSessId, long dwPartpLstId, String pcGlobalGrpId, String pcSubject, String pcUri, String convId, String chatUrl) {
        this.logger.logDebug("sciImCbGroupInvite dwSessId = " + dwSessId + ",dwPartpLstId=" + dwPartpLstId + ",pcGlobalGrpId = " + pcGlobalGrpId + " pcSubject =" + pcSubject + " pcUri = " + pcUri + "convId = " + convId + " chatUri : " + chatUrl);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // Session id, list id and invitation details are forwarded in the order received.
        this.messageDao.insertChatMessage(dwSessId, dwPartpLstId, pcGlobalGrpId, pcSubject, pcUri, convId, chatUrl);
        return 0;
    }

    @Override
    public final int sciImCbRecvGrpRcsLoc(String pcGlobalGrpId, String pcGlobalMsgId, long grpRcsLocId, String pcDispName, String pcUri, String pcChatUri, byte[] grpRcsLocStrBuff, String pcDistImdn, String pcLable, String pcAddress) {
        String pcMsg;
        try {
            pcMsg = new String(grpRcsLocStrBuff, "utf-8");
        } catch (Exception e) {
            SciLog.e("IM_SciImGroupCbImpl", "sciImCbRecvIPSMSMsg: get pcMsg failed.");
            return 1;
        }
        String lcationinfo = Conversation.buildLocationJson(pcMsg, pcDistImdn, pcLable, pcAddress);
        SciLog.d("IM_SciImGroupCbImpl", "sciImCbRecvGrpRcsLoc");
        // A null result becomes an empty body, which handleGroupMessage drops without storing
        // while still returning 0 when the listener is set.
        if (lcationinfo == null) {
            return handleGroupMessage(pcGlobalMsgId, null, grpRcsLocId, pcDispName, pcUri, pcChatUri, "", null, 0);
        }
        return handleGroupMessage(pcGlobalMsgId, null, grpRcsLocId, pcDispName, pcUri, pcChatUri, lcationinfo, null, 0);
    }

    @Override
    public final int sciImCbGroupNotFound(long dwPartpLstId, long dwGroupId, String pcGlobalGrpId, String pcChatUri) {
        this.logger.logDebug("imCbGroupNotFound, dwGroupId = " + dwPartpLstId);
        if (this.messageDao == null) {
            this.logger.logError("Chat feature event listener is NOT ready. Please check.");
            return 1;
        }
        // A missing group is reported with its global id and chat URI.
        this.messageDao.deleteByAddress(dwPartpLstId, pcGlobalGrpId, pcChatUri);
        return 0;
    }
}
