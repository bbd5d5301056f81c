/*
 * Stores received group file shares (generic file, image, Ptt, video) through the MessageStorage
 * given to setMessageStorage, on a single instance from getInstance. Each handler returns 1 and
 * leaves the share and its participant list alone when no storage is set. Otherwise it may compute
 * a preview with ImShareCallback.getPreviewImage, calls the matching store method, then releases
 * the participant list with SciPartp.lstDelete and returns 0. Only the generic file handler
 * consults GroupConversation's exit list, can reject the share instead of storing it, and picks
 * the store method from the service kind.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciPartp;
import com.huawei.sci.SciShare;
import com.huawei.sci.SciShareCb;

import java.util.HashMap;

public final class GroupShareCallback implements SciShareCb.GrpShareCallback {
    /**
     * Shared instance, created on the first getInstance call while the class lock is held.
     */
    private static GroupShareCallback instance = null;
    private Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Destination for every accepted share. It is null until setMessageStorage runs, and while it
     * is null the handlers return 1 without rejecting the share or freeing its list.
     */
    private MessageStorage messageStorage;

    private GroupShareCallback() {
    }

    /**
     * Both the static synchronized modifier and the inner block lock GroupShareCallback.class, so
     * only one instance is ever created.
     */
    static synchronized GroupShareCallback getInstance() {
        GroupShareCallback groupShareCallback;
        synchronized (GroupShareCallback.class) {
            if (instance == null) {
                instance = new GroupShareCallback();
            }
            groupShareCallback = instance;
        }
        return groupShareCallback;
    }

    /**
     * Applies to all later events; passing null makes the handlers return 1 again.
     */
    public final void setMessageStorage(MessageStorage storage) {
        this.messageStorage = storage;
    }

    @Override
    public final int sciShareCbSetRecvGrpFile(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcFileName, long dwFileSize, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, long dwTimeLen, long iServiceKind, String pcReserved, long pcCancelUri, int pcTrxFrom, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId) {
        if (this.messageStorage == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        // The preview is computed before the exit-list check, so it is fetched even for shares
        // that end up rejected.
        String pcPreviewImage = ImShareCallback.getPreviewImage(pcFileName, dwShareId);
        this.logger.logDebug("sciShareCbSetRecvGrpFile pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcFileName = " + pcFileName + " pcGlobalGrpId = " + pcGlobalGrpId + " pcGlobalTransId= " + pcGlobalTransId + " dwPartpLstId = " + dwPartpLstId + ",previewImage:" + pcPreviewImage + " contId = " + pcContId);
        // An empty preview string becomes null, so storage sees a single "no preview" value.
        if (TextUtils.isEmpty(pcPreviewImage)) {
            pcPreviewImage = null;
        }
        boolean isNeedReject = false;
        // An empty group id skips the exit-list lookup, so such shares are never rejected here; a
        // null exit list is logged and treated the same way.
        if (TextUtils.isEmpty(pcGlobalGrpId)) {
            SciLog.e("SciImGroupShareCbImpl", "isNeedReject globalGrpid is empty");
        } else {
            HashMap exitGroupTempList = GroupConversation.getExitGroupTempList();
            if (exitGroupTempList == null) {
                SciLog.e("SciImGroupShareCbImpl", "isNeedReject exitGroupTempList is null");
            } else if (exitGroupTempList.containsKey(pcGlobalGrpId)) {
                SciLog.i("SciImGroupShareCbImpl", "isNeedReject the group exists in exitGroupTempList, just reject the invite, globalGrpid : " + pcGlobalGrpId);
                isNeedReject = true;
            }
        }
        // A share for a group in the exit list is rejected and its list released, without storing
        // a record.
        if (isNeedReject) {
            SciShare.reject(dwShareId);
            SciPartp.lstDelete(dwPartpLstId);
            return 0;
        }
        // Service kind selects the store call: 0 image, 6 video, 2 Ptt without a preview, 7 file
        // without a preview, and any other value the generic file store, which also gets the
        // display name and time length. For example, kind 2 calls storeGroupPtt and pcPreviewImage
        // is dropped.
        if (iServiceKind == 0) {
            this.messageStorage.storeGroupImage(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcFileName, dwFileSize, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcPreviewImage, pcReserved, pcCancelUri, pcTrxFrom, pcTrxTime, pcContId, pcFileStorePath);
        } else if (iServiceKind == 6) {
            this.messageStorage.storeGroupVideo(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcFileName, dwFileSize, dwTimeLen, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcPreviewImage, pcReserved, pcCancelUri, pcTrxFrom, pcTrxTime, pcContId, pcFileStorePath);
        } else if (iServiceKind == 2) {
            this.messageStorage.storeGroupPtt(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcFileName, dwFileSize, dwTimeLen, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcReserved, pcCancelUri, pcTrxFrom, pcTrxTime, pcContId, pcFileStorePath);
        } else if (iServiceKind == 7) {
            this.messageStorage.storeGroupFileWithoutPreview(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcFileName, dwFileSize, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcReserved, pcCancelUri, pcTrxFrom, pcTrxTime, pcContId, pcFileStorePath);
        } else {
            this.messageStorage.storeGroupFile(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcPeerDispName, pcTel, pcFileName, dwFileSize, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcPreviewImage, pcReserved, pcCancelUri, pcTrxFrom, pcTrxTime, pcContId, pcFileStorePath, dwTimeLen);
        }
        // The list is released on every path that passes the storage check.
        SciPartp.lstDelete(dwPartpLstId);
        return 0;
    }

    @Override
    public final int sciShareCbSetRecvGrpImage(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcImageName, long dwImageSize, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId) {
        if (this.messageStorage == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        String pcPreviewImage = ImShareCallback.getPreviewImage(pcImageName, dwShareId);
        this.logger.logDebug("sciShareCbSetRecvGrpImage pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcImageName = " + pcImageName + " pcGlobalGrpId = " + pcGlobalGrpId + " pcGlobalTransId= " + pcGlobalTransId + " dwPartpLstId = " + dwPartpLstId + ",previewImage:" + pcPreviewImage);
        // Both branches pass null reserved data, cancel URI 0 and origin 0 because this callback
        // does not carry them; they differ only in whether the preview is null.
        if (TextUtils.isEmpty(pcPreviewImage)) {
            this.messageStorage.storeGroupImage(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcImageName, dwImageSize, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, null, null, 0L, 0, pcTrxTime, pcContId, pcFileStorePath);
        } else {
            this.messageStorage.storeGroupImage(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcImageName, dwImageSize, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcPreviewImage, null, 0L, 0, pcTrxTime, pcContId, pcFileStorePath);
        }
        // The list is released once the image record is stored.
        SciPartp.lstDelete(dwPartpLstId);
        return 0;
    }

    @Override
    public final int sciShareCbSetRecvGrpPtt(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcPttFileName, long dwPttSize, long dwTimeLen, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId) {
        if (this.messageStorage == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        this.logger.logDebug("sciShareCbSetRecvGrpPtt pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcPttFileName = " + pcPttFileName + " dwTimeLen = " + dwTimeLen + " pcGlobalGrpId = " + pcGlobalGrpId + " pcGlobalTransId= " + pcGlobalTransId + " dwPartpLstId = " + dwPartpLstId);
        // No preview is computed for Ptt. Reserved data, cancel URI and origin are filled with
        // null, 0L and 0.
        this.messageStorage.storeGroupPtt(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcPttFileName, dwPttSize, dwTimeLen, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, null, 0L, 0, pcTrxTime, pcContId, pcFileStorePath);
        SciPartp.lstDelete(dwPartpLstId);
        return 0;
    }

    @Override
    public final int sciShareCbSetRecvGrpVideo(long dwShareId, String pcPeerDispName, String pcUri, String pcTel, String pcFileName, long dwFileSize, long dwTimeLen, String pcFileDuration, String pcThumbnail, String pcGlobalTransId, String pcGlobalGrpId, String pcConvId, String pcChatUri, long dwPartpLstId, String pcTrxTime, String pcContId, String pcFileStorePath, String pcReplayToContId) {
        if (this.messageStorage == null) {
            this.logger.logError("sciShareCbSetRecvGrpVideo File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        // The preview is passed as returned, without the empty-to-null step the file and image
        // handlers apply.
        String pcPreviewImage = ImShareCallback.getPreviewImage(pcFileName, dwShareId);
        this.logger.logDebug("sciShareCbSetRecvGrpVideo pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcFileName = " + pcFileName + " pcGlobalGrpId = " + pcGlobalGrpId + " pcGlobalTransId= " + pcGlobalTransId + " dwPartpLstId = " + dwPartpLstId + ",previewImage:" + pcPreviewImage + ",dwTimeLen:" + dwTimeLen);
        // dwTimeLen is forwarded with the video so storage can record its length; the fields this
        // callback lacks are filled with null, 0L and 0.
        this.messageStorage.storeGroupVideo(dwShareId, pcGlobalGrpId, pcConvId, pcChatUri, pcTel, pcFileName, dwFileSize, dwTimeLen, pcFileDuration, pcThumbnail, pcGlobalTransId, dwPartpLstId, pcPreviewImage, null, 0L, 0, pcTrxTime, pcContId, pcFileStorePath);
        // Released after storage, as in the other handlers.
        SciPartp.lstDelete(dwPartpLstId);
        return 0;
    }
}
