/*
 * Holds one file-transfer listener and one group-share listener in package-visible static fields;
 * each setter replaces the previous one, and SciShare reads sCallback when its posted answers run,
 * skipping the report while it is null.
 */
package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the file-transfer events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciShareCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciShareCbSetAccepted(long dwShareId, long dwCookie, String pcGlobalMsgId, String pcGlobalTransId);
        int sciShareCbSetRejected(long dwShareId, long dwCookie, long dwStateCode);
        int sciShareCbSetSending(long dwShareId, long dwCookie, long iDoneLen, long iTotalLen);
        int sciShareCbSetSendOk(long dwShareId, long dwCookie);
        int sciShareCbSetSendFailed(long dwShareId, long dwCookie, long dwStateCode);
        int sciShareCbSetRecvCanceled(long dwShareId, long dwCookie, String pcGlobalTransId);
        int sciShareCbSetRecvFile(String pcSenderUri, long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcFileName, long dwFileSize, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, long dwTimeLen, long dwShareType, String pcFileDownloadUrl, long dwFileValidity, int iTransferType, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, String pcFileId, int iServiceKind);
        int sciShareCbSetRecvImage(long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcImageName, long dwImageSize, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, int iServiceKind, String pcFileId);
        int sciShareCbSetRecvPtt(long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcImageName, long dwImageSize, long dwPttLen, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, int iServiceKind);
        int sciShareCbSetRecving(long dwShareId, long dwCookie, long iDoneLen, long iTotalLen);
        int sciShareCbSetRecvOk(long dwShareId, long dwCookie);
        int sciShareCbSetRecvFailed(long dwShareId, long dwCookie, long dwStateCode);
        int sciShareCbSetSendCanceled(long dwShareId, long dwCookie, String pcGlobalTransId);
        int sciShareCbSetRecvVideo(long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcImageName, long dwImageSize, long dwImageDuration, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, int iServiceKind);
        int sciShareCbSetHttpThumbOk(long dwShareId, String pcFileName, String pcGlobalMsgId, String pcGlobalGrpId);
    }

    /** Implemented by the client; called by the stack. */
    public interface GrpShareCallback
    {
        int sciShareCbSetRecvGrpFile(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcFileName, long dwFileSize, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, long dwTimeLen, long iServiceKind, String pcReserved, long pcCancelUri, int pcTrxFrom, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId);
        int sciShareCbSetRecvGrpImage(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcImageName, long dwImageSize, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId);
        int sciShareCbSetRecvGrpPtt(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcPttFileName, long dwPttSize, long dwTimeLen, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId);
        int sciShareCbSetRecvGrpVideo(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcFileName, long dwFileSize, long dwTimeLen, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }

    static GrpShareCallback sGrp;

    public static void setGrpShareCallback(GrpShareCallback callback)
    {
        sGrp = callback;
    }
}
