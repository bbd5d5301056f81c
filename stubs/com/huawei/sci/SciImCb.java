package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the instant-messaging events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciImCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciImCbMsgStatus(long msgId, int stateCode, String globalMsgId, String convId, String contId);
        int sciImCbMassMsgStatus(long msgId, int stateCode, String globalMsgId);
        int sciImCbRecvMsg(String globalMsgId, String msgDateTime, String displayName, String peerUri, byte[] msgBytes, String convId, String contId, String replyToContId, String replyTo, boolean needDisplay, int serviceKind);
        int sciImCbRecvFileMsg(String fromUri, String peerUri, String toUri, boolean groupChat, String globalMsgId, String globalMsgTime, String instanceId, String fileName, String fileId, long fileSize, int fileStatus);
        int sciImCbRecvIPSMSMsg(String globalMsgId, String msgDateTime, String displayName, String peerUri, byte[] msgBytes, IPSMS ipsms);
        int sciImCbRecvSysMsg(String globalMsgId, String msgDateTime, String displayName, String uri, byte[] msgBytes);
        int sciImCbRecvMissCall(int kind, String name, String uri, String number, String dateTime, long timestamp);
        int sciImCbRecvGrpMsg(long groupId, String globalMsgId, String senderUri, byte[] msgBytes);
        int sciImCbGroupUpdate(long groupId, int memberCount, long sessionId, int updateType);
        int sciImCbGroupCanceled(long groupId, long sessionId, String globalGroupId);
        int sciImCbRecvComposingState(String uri, boolean composing, int chatType, long groupId);
        int sciImCbRecvLocMsg(String globalMsgId, String dateTime, String peerUri, String displayName, String msg, String convId, String contId, String replyToContId, String replyTo, boolean needDisplay, int serviceKind);
        int sciImCbRecvNetForbiddenNtf();
        int sciImCbSingleInvite(long sessionId, String url, String name);
        int sciImSessChangeStatus(int statusCode);
        int sciImCbInstanceId(String globalMsgId, String instanceId, String convId, String contId);
        int sciImCbRecvRcsLoc(String globalMsgId, String msgDateTime, String displayName, String peerUri, byte[] msgBytes, String latitude, String longitude, String label);
        int sciImSessChangeStatus(int statusCode, String peerUri);
        int sciImCbRecvConfInvite(byte[] inviteBytes);
        int sciImCbRecvSubGroupLIst(long partpList);
        int sciImCbRecvEnterpriseBulletinMsg(long serviceType, String msg, String displayName, String peerUri, String createTime);
    }

    /** Implemented by the client; called by the stack. */
    public interface GrpChatCallback
    {
        int sciImCbRecvGrpMsg(String pcGlobalMsgId, String pcMsgDateTime, long dwGroupId, String pcDispName, String pcUri, String pcChatUri, byte[] pcMsg, String pcDistImdn, int iServiceKind);
        int sciImCbGroupCreated(long dwGroupId, long dwSessId, String pcGlobalGrpId, String pcChatUri, String pcConvId, String pcContId, String pcReplyToContId);
        int sciImCbGroupInvited(long dwGroupId, String pcSubject, String pcGlobalGrpId, String pcChatUri, String pcConvId, String pcContId, String pcReplyToContId);
        int sciImCbGroupUpdate(long dwGroupId, long dwChatId, long dwPartpListId, int grpConfState);
        int sciImCbGroupSubjectChange(long dwGroupId, String pcSubject);
        int sciImCbGroupSubjectModifyStat(long dwPartpLstId, boolean isSubjectModify);
        int sciImCbGroupPartpAddOk(long dwPartpLstId, long dwGroupId, long dwAddedPartpLstId);
        int sciImCbGroupPartpAddFailed(long dwPartpLstId, long dwGroupId, long dwStatCode, String pcReason);
        int sciImCbGroupPartpRemoveOk(long dwPartpLstId, long dwGroupId, long dwRemovedPartpLstId);
        int sciImCbGroupPartpRemoveFailed(long dwPartpLstId, long dwGroupId, long dwStatCode, String pcReason);
        int sciImCbGroupPartpEnter(long dwPartpLstId, long dwGroupId, String pcPartpUri, String pcPartpPicId, String pcGlobalPartpId);
        int sciImCbGroupPartpLeave(long dwPartpLstId, long dwGroupId, String pcPartpUri, String pcPartpPicId, String pcGlobalPartpId);
        int sciImCbGroupDeleted(long dwPartpLstId, long dwGroupId, long dwStatusCode, long pcTimeStamp, String iPcMsgDateTime, String pcNewSubject);
        int sciImCbGroupCanceled(long dwPartpLstId, long dwGroupId, String pcGlobalGrpId);
        int sciImCbGroupSendMsgOk(long dwMsgId);
        int sciImCbGroupSendMsgFailed(long dwMsgId);
        int sciImCbGroupSendFtHttpMsg(long dwUserMsgId, String pcGlobalGrpId, String pcGlobalMsgId, String pcFileUrl);
        int sciImCbGroupInvite(long dwSessId, long dwPartpLstId, String pcGlobalGrpId, String pcSubject, String pcUri, String convId, String chatUrl);
        int sciImCbRecvGrpRcsLoc(String pcGlobalGrpId, String pcGlobalMsgId, long grpRcsLocId, String pcDispName, String pcUri, String pcChatUri, byte[] grpRcsLocStrBuff, String pcDistImdn, String pcLable, String pcAddress);
        int sciImCbGroupNotFound(long dwPartpLstId, long dwGroupId, String pcGlobalGrpId, String pcChatUri);
    }

    /** Implemented by the client; called by the stack. */
    public interface NoticeCallback
    {
        int sciImCbDeliverFailed(String pcGlobalMsgID);
        int sciImCbDeliverOk(String pcPeerUri, String pcGlobalMsgID);
        int sciImCbDisplayOk(String pcPeerUri, String pcGlobalMsgID);
        int sciImCbSendDisplayFailed(String pcGlobalMsgID);
        int sciImCbSendDisplayOk(String pcGlobalMsgID);
    }

    /** Implemented by the client; called by the stack. */
    public interface SmsCtCallback
    {
        int sciImSmsCtCbMsgStatus(String pcMsgId, int iStateCode);
        int sciImSmsCtCbRecvMsg(String pcMsgId, String pcName, String pcUri, String pcNum, SmsCtRecvMsg recvMsg);
        int sciImSmsCtCbRecvReceipt(SmsCtReceipt smsCtReceipt);
    }

    public static class IPSMS
    {
        public long dwCurrentSeqNum;
        public long dwRefNum;
        public long dwTotalNum;
        public String pcMsgType;
    }

    public static class SmsCtReceipt
    {
        public byte[] array;
        public int iMsgStatus;
        public String pcMsgId;
        public String pcSmsMsg;
    }

    public static class SmsCtRecvMsg
    {
        public byte[] array;
        public int iLongMsgId;
        public int iLongMsgSeq;
        public int iLongMsgSum;
        public int iMsgClass;
        public int iMsgLen;
        public int iPriority;
        public String pcDataCoding;
        public String pcScheduleDeliverTime;
        public String pcSmsMsg;
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }

    static GrpChatCallback sGrp;

    public static void setGrpChatCallback(GrpChatCallback callback)
    {
        sGrp = callback;
    }

    static NoticeCallback sNotice;

    public static void setNoticeCallback(NoticeCallback callback)
    {
        sNotice = callback;
    }

    static SmsCtCallback sSmsCt;

    public static void setSmsCtCallback(SmsCtCallback callback)
    {
        sSmsCt = callback;
    }
}
