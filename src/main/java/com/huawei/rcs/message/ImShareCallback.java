/*
 * Receives file-share events from the SCI share layer through one shared callback object and
 * forwards each to a MessageStorage listener. That listener must be set through setListener before
 * events arrive, because every handler returns 1 while it is unset. Send-side handlers also return
 * 1 when the cookie is missing, while the accepted handler can recover it from the global message
 * id. Incoming file, image, voice and video handlers first bind a conversation id to the sender's
 * thread through MessageDao, then hand the file details to the listener. getPreviewImage saves a
 * share's icon and yields its path.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.core.ImageCompressor;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciShare;
import com.huawei.sci.SciShareCb;

public final class ImShareCallback implements SciShareCb.Callback {
    /**
     * Created lazily by getInstance. The synchronized accessor keeps two threads from each
     * creating an instance.
     */
    private static ImShareCallback instance = null;
    /**
     * Receives every forwarded event. It stays null until setListener is called, and each handler
     * checks it before doing any work.
     */
    private MessageStorage listener;
    private Logger logger = Logger.getLogger("IM_SciImShareCbImpl");

    private ImShareCallback() {
    }

    /**
     * Package-private, so only code in this package can obtain the callback. The first call
     * creates it and later calls return the same object.
     */
    static synchronized ImShareCallback getInstance() {
        if (instance == null) {
            instance = new ImShareCallback();
        }
        return instance;
    }

    /**
     * Replacing the listener redirects all later events. Passing null makes each handler return 1.
     */
    public final void setListener(MessageStorage listener) {
        this.listener = listener;
    }

    /**
     * Marks an outgoing share as accepted. A missing cookie is looked up from the global message
     * id, and the call returns 1 when no id is given or the lookup yields -1. For example, cookie
     * 4294967295 with message id "m1" is replaced by findMessageId("m1"). With a resolved cookie
     * the listener gets hasRecord and, when present, the global transfer id, then updateStatus
     * with the share id.
     */
    @Override
    public final int sciShareCbSetAccepted(long dwShareId, long dwCookie, String pcGlobalMsgId, String pcGlobalTransId) {
        this.logger.logDebug("sciShareCbSetAccepted dwCookie = " + dwCookie + ", dwShareId=" + dwShareId + ",pcGlobalTransId=" + pcGlobalTransId + ",pcGlobalMsgId:" + pcGlobalMsgId);
        // A missing cookie may arrive as -1 or as its unsigned 32-bit form
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else if ((dwCookie == -1 || dwCookie == 4294967295L) && (pcGlobalMsgId == null || pcGlobalMsgId.equals(""))) {
            return 1;
        } else {
            if (dwCookie == -1 || dwCookie == 4294967295L) {
                if (this.listener == null) {
                    this.logger.logError("share feature event listener is NOT ready. Please check.");
                    dwCookie = -1;
                } else {
                    dwCookie = this.listener.findMessageId(pcGlobalMsgId);
                }
            }
            // Covers both a failed lookup and the branch that set -1 for a missing listener.
            if (dwCookie == -1) {
                return 1;
            }
            // The cookie is resolved here, so this test reduces to a non-empty message id. The
            // transfer id is stored only alongside one.
            if (!(dwCookie == -1 || pcGlobalMsgId == null || pcGlobalMsgId.equals(""))) {
                if (!TextUtils.isEmpty(pcGlobalMsgId)) {
                    if (this.listener == null) {
                        this.logger.logError("share feature event listener is NOT ready. Please check.");
                    } else {
                        this.listener.hasRecord(dwCookie, pcGlobalMsgId);
                    }
                }
                if (!TextUtils.isEmpty(pcGlobalTransId)) {
                    this.listener.updateGlobalTransId(dwCookie, pcGlobalTransId);
                }
            }
            // Runs even when the message id was empty, provided the cookie was valid on arrival.
            this.listener.updateStatus(dwCookie, dwShareId);
            return 0;
        }
    }

    /**
     * Rejection, sending progress, send success, send failure and receive cancel share one guard.
     * A missing listener or a missing cookie returns 1 without touching storage. Otherwise a
     * single listener call is made and 0 is returned.
     */
    @Override
    public final int sciShareCbSetRejected(long dwShareId, long dwCookie, long dwStateCode) {
        this.logger.logDebug("sciShareCbSetRejected dwCookie = " + dwCookie + ", dwShareId=" + dwShareId + " dwStateCode : " + dwStateCode);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else if (dwCookie == -1 || dwCookie == 4294967295L) {
            return 1;
        } else {
            // The state code from the share layer is passed through unchanged.
            this.listener.updateTimestamps(dwCookie, dwShareId, dwStateCode);
            return 0;
        }
    }

    @Override
    public final int sciShareCbSetSending(long dwShareId, long dwCookie, long iDoneLen, long iTotalLen) {
        this.logger.logDebug("sciShareCbSetSending dwCookie = " + dwCookie + ", dwShareId=" + dwShareId);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else if (dwCookie == -1 || dwCookie == 4294967295L) {
            return 1;
        } else {
            // Both lengths are narrowed to int, so values above 2,147,483,647 wrap. For example,
            // 3,000,000,000 becomes -1,294,967,296.
            this.listener.updateSendState(dwCookie, dwShareId, (int) iDoneLen, (int) iTotalLen);
            return 0;
        }
    }

    @Override
    public final int sciShareCbSetSendOk(long dwShareId, long dwCookie) {
        this.logger.logDebug("sciShareCbSetSendOk dwCookie = " + dwCookie + ", dwShareId=" + dwShareId);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else if (dwCookie == -1 || dwCookie == 4294967295L) {
            return 1;
        } else {
            this.logger.logDebug("sa_shareSendOK::shareId = " + dwShareId + " msgId = " + dwCookie);
            // A completed send is reported through removeRecord with the cookie and share id.
            this.listener.removeRecord(dwCookie, dwShareId);
            return 0;
        }
    }

    @Override
    public final int sciShareCbSetSendFailed(long dwShareId, long dwCookie, long dwStateCode) {
        this.logger.logDebug("sciShareCbSetSendFailed dwCookie = " + dwCookie + ", dwShareId = " + dwShareId + ", dwStateCode = " + dwStateCode);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else if (dwCookie == -1 || dwCookie == 4294967295L) {
            return 1;
        } else {
            // A failed send passes the state code on with the cookie and share id.
            this.listener.removeRecordRange(dwCookie, dwShareId, dwStateCode);
            return 0;
        }
    }

    @Override
    public final int sciShareCbSetRecvCanceled(long dwShareId, long dwCookie, String pcGlobalTransId) {
        this.logger.logDebug("sciShareCbSetSendCanceled dwCookie = " + dwCookie + ", dwShareId=" + dwShareId);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        } else if (dwCookie == -1 || dwCookie == 4294967295L) {
            return 1;
        } else {
            // A receive cancel is reported through markRead with the cookie and share id.
            this.listener.markRead(dwCookie, dwShareId);
            return 0;
        }
    }

    /**
     * Handles an incoming file of any share type. The preview icon is saved first. When a
     * conversation id is present, the sender's thread is looked up, and the id is either stored on
     * an existing conversation or inserted as a new conversation record. A thread id of zero or
     * less returns 1 before the listener hears of the file. Finally the share type picks the
     * listener method.
     */
    @Override
    public final int sciShareCbSetRecvFile(String pcSenderUri, long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcFileName, long dwFileSize, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, long dwTimeLen, long dwShareType, String pcFileDownloadUrl, long dwFileValidity, int iTransferType, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, String pcFileId, int iServiceKind) {
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        // Runs before the conversation check, so an icon may be saved even for a file that is then
        // rejected for lack of a thread.
        String previewImage = getPreviewImage(pcFileName, dwShareId);
        this.logger.logDebug("sciShareCbSetRecvFile pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcFileName = " + pcFileName + " pcGlobalMsgId = " + pcGlobalMsgId + " pcGlobalTransId= " + pcGlobalTransId + " pcGlobalMsgTime = " + pcGlobalMsgTime + ", previewImage:" + previewImage + ", dwShareType" + dwShareType + ", pcFileDownloadUrl = " + pcFileDownloadUrl + " dwFileValidity = " + dwFileValidity + ", iTransferType = " + iTransferType + ", convId = " + pcConvId + ", contId = " + pcContId + ", replyToContId = " + pcReplyToContId + " bNeedDisp = " + bNeedDisp + " pcFileId = " + pcFileId + " iServiceKind = " + iServiceKind + " dwTimeLen = " + dwTimeLen);
        // A null or empty conversation id skips all MessageDao work and goes straight to dispatch.
        if (!TextUtils.isEmpty(pcConvId)) {
            String userPart = ContactUtil.getUserPart(pcUri);
            MessageDao.ensureReady();
            long threadIdByAddress = MessageDao.getThreadIdByAddress(userPart);
            // The thread is resolved from the user part of the sender URI, and any non-positive
            // result stops the event here.
            if (threadIdByAddress <= 0) {
                this.logger.logDebug("sciShareCbSetRecvFile exception thread_id:" + threadIdByAddress);
                return 1;
            }
            MessageDao.ensureReady();
            boolean isConversationExist = MessageDao.isConversationExist(threadIdByAddress, false);
            this.logger.logDebug("sciShareCbSetRecvFile from db thread_id:" + threadIdByAddress + " existConv = " + isConversationExist);
            if (isConversationExist) {
                MessageDao.ensureReady();
                MessageDao.updateConversationKey(threadIdByAddress, pcConvId);
            } else {
                MessageDao.ensureReady();
                MessageDao.insertConversationRecord(threadIdByAddress, pcConvId, userPart, null, System.currentTimeMillis(), 0, null, null);
            }
        }
        // Type 0 passes a null file id. Type 6 adds the time length as a duration. Type 2 passes
        // the time length right after the size. Type 7 drops the service kind and file id. Every
        // other type goes to receiveFileExt with the file id, service kind and time length.
        if (dwShareType == 0) {
            // The file size is narrowed to int in every branch, wrapping above 2,147,483,647.
            this.listener.receiveFile(dwShareId, pcUri, pcPeerDispName, pcFileName, (int) dwFileSize, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType, pcContId, pcReplyToContId, bNeedDisp, iServiceKind, null);
        } else if (dwShareType == 6) {
            this.listener.receiveFileWithDuration(dwShareId, pcUri, pcPeerDispName, pcFileName, (int) dwFileSize, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, dwTimeLen, previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType, pcContId, pcReplyToContId, bNeedDisp, iServiceKind);
        } else if (dwShareType == 2) {
            this.listener.receiveFileWithSize(dwShareId, pcUri, pcPeerDispName, pcFileName, (int) dwFileSize, dwTimeLen, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, pcFileDownloadUrl, dwFileValidity, iTransferType, pcContId, pcReplyToContId, bNeedDisp, iServiceKind);
        } else if (dwShareType == 7) {
            this.listener.receiveFileBasic(dwShareId, pcUri, pcPeerDispName, pcFileName, (int) dwFileSize, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType, pcContId, pcReplyToContId, bNeedDisp);
        } else {
            this.listener.receiveFileExt(dwShareId, pcUri, pcPeerDispName, pcFileName, (int) dwFileSize, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType, pcContId, pcReplyToContId, bNeedDisp, pcFileId, iServiceKind, dwTimeLen);
        }
        return 0;
    }

    /**
     * Runs the same conversation bookkeeping as sciShareCbSetRecvFile. It then always reports
     * through receiveFile with no download URL, zero validity and transfer type, and the file id
     * last.
     */
    @Override
    public final int sciShareCbSetRecvImage(long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcImageName, long dwImageSize, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, int iServiceKind, String pcFileId) {
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        String previewImage = getPreviewImage(pcImageName, dwShareId);
        if (!TextUtils.isEmpty(pcConvId)) {
            String userPart = ContactUtil.getUserPart(pcUri);
            MessageDao.ensureReady();
            long threadIdByAddress = MessageDao.getThreadIdByAddress(userPart);
            if (threadIdByAddress <= 0) {
                this.logger.logDebug("sciShareCbSetRecvImage exception thread_id:" + threadIdByAddress);
                return 1;
            }
            MessageDao.ensureReady();
            boolean isConversationExist = MessageDao.isConversationExist(threadIdByAddress, false);
            this.logger.logDebug("sciShareCbSetRecvImage from db thread_id:" + threadIdByAddress + " existConv = " + isConversationExist);
            if (isConversationExist) {
                MessageDao.ensureReady();
                MessageDao.updateConversationKey(threadIdByAddress, pcConvId);
            } else {
                MessageDao.ensureReady();
                MessageDao.insertConversationRecord(threadIdByAddress, pcConvId, userPart, null, System.currentTimeMillis(), 0, null, null);
            }
        }
        this.logger.logDebug("sciShareCbSetRecvImage() pcPeerDispName:" + pcPeerDispName + ",dwShareId:" + dwShareId + ",pcUri: " + pcUri + ",pcImageName:" + pcImageName + " pcGlobalMsgId:" + pcGlobalMsgId + " pcGlobalTransId= " + pcGlobalTransId + " pcGlobalMsgTime = " + pcGlobalMsgTime + ",previewImage:" + previewImage + " pcConvId = " + pcConvId + " pcContId = " + pcContId + " iServiceKind = " + iServiceKind);
        this.listener.receiveFile(dwShareId, pcUri, pcPeerDispName, pcImageName, (int) dwImageSize, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, previewImage, null, 0, 0, pcContId, pcReplyToContId, bNeedDisp, iServiceKind, pcFileId);
        return 0;
    }

    /**
     * Returns null when icons are unsupported. Otherwise it asks SciShare to write the share's
     * icon to the compressed path built from the file name. That path is returned only when
     * saveIconFile returns 0; any other result yields null, which callers pass on to the listener.
     */
    protected static String getPreviewImage(String pcFileName, long dwShareId) {
        if (!SciMessageAdapter.isIconSupported()) {
            return null;
        }
        String buildCompressFilePath = ImageCompressor.buildCompressFilePath(pcFileName);
        int saveIconFile = SciShare.saveIconFile(dwShareId, buildCompressFilePath);
        boolean havePreviewImage = saveIconFile == 0;
        SciLog.d("IM_SciImShareCbImpl", "getPreviewImage havePreviewImage:" + havePreviewImage);
        if (havePreviewImage) {
            return buildCompressFilePath;
        }
        return null;
    }

    /**
     * Voice clip handler. No preview icon is made, and after the same conversation bookkeeping the
     * clip length, narrowed to int, goes to receiveFileWithSize in the slot where
     * sciShareCbSetRecvFile puts its time length.
     */
    @Override
    public final int sciShareCbSetRecvPtt(long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcImageName, long dwImageSize, long dwPttLen, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, int iServiceKind) {
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        this.logger.logDebug("sciShareCbSetRecvPtt pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcImageName = " + pcImageName + " pcGlobalMsgId = " + pcGlobalMsgId + " pcGlobalTransId= " + pcGlobalTransId + " pcGlobalMsgTime = " + pcGlobalMsgTime + " pcConvId = " + pcConvId + " pcContId = " + pcContId + " iServiceKind = " + iServiceKind);
        if (!TextUtils.isEmpty(pcConvId)) {
            String userPart = ContactUtil.getUserPart(pcUri);
            MessageDao.ensureReady();
            long threadIdByAddress = MessageDao.getThreadIdByAddress(userPart);
            if (threadIdByAddress <= 0) {
                this.logger.logDebug("sciShareCbSetRecvPtt exception thread_id:" + threadIdByAddress);
                return 1;
            }
            MessageDao.ensureReady();
            boolean isConversationExist = MessageDao.isConversationExist(threadIdByAddress, false);
            this.logger.logDebug("sciShareCbSetRecvPtt from db thread_id:" + threadIdByAddress + " existConv = " + isConversationExist);
            if (isConversationExist) {
                MessageDao.ensureReady();
                MessageDao.updateConversationKey(threadIdByAddress, pcConvId);
            } else {
                MessageDao.ensureReady();
                MessageDao.insertConversationRecord(threadIdByAddress, pcConvId, userPart, null, System.currentTimeMillis(), 0, null, null);
            }
        }
        this.listener.receiveFileWithSize(dwShareId, pcUri, pcPeerDispName, pcImageName, (int) dwImageSize, (int) dwPttLen, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, null, 0, 0, pcContId, pcReplyToContId, bNeedDisp, iServiceKind);
        return 0;
    }

    /**
     * Receive progress reuses updateSendState. Unlike the send-side handlers, it makes no cookie
     * check, so -1 is forwarded as is, and the lengths wrap past the int range as in
     * sciShareCbSetSending.
     */
    @Override
    public final int sciShareCbSetRecving(long dwShareId, long dwCookie, long iDoneLen, long iTotalLen) {
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        this.logger.logDebug("sciShareCbSetRecving dwCookie = " + dwCookie);
        this.listener.updateSendState(dwCookie, dwShareId, (int) iDoneLen, (int) iTotalLen);
        return 0;
    }

    /**
     * Like receive failure and send cancel below, this only guards on the listener and forwards
     * any cookie value.
     */
    @Override
    public final int sciShareCbSetRecvOk(long dwShareId, long dwCookie) {
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        this.logger.logDebug("sciShareCbSetRecvOk dwCookie = " + dwCookie + ", dwShareId=" + dwShareId);
        this.logger.logDebug("sa_shareReceiveShareOK::shareId = " + dwShareId + " msgId = " + dwCookie);
        this.listener.removeRecord(dwCookie, dwShareId);
        return 0;
    }

    @Override
    public final int sciShareCbSetRecvFailed(long dwShareId, long dwCookie, long dwStateCode) {
        // Logged before the listener check, so the event is recorded even when it is dropped.
        this.logger.logDebug("sciShareCbSetRecvFailed dwCookie = " + dwCookie + ", dwShareId=" + dwShareId + ", dwStateCode=" + dwStateCode);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        this.listener.removeRecordRange(dwCookie, dwShareId, dwStateCode);
        return 0;
    }

    @Override
    public final int sciShareCbSetSendCanceled(long dwShareId, long dwCookie, String pcGlobalTransId) {
        this.logger.logDebug("sciShareCbSetSendCanceled dwCookie = " + dwCookie + ", dwShareId=" + dwShareId);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        // A send cancel is reported through markRead, as a receive cancel is.
        this.listener.markRead(dwCookie, dwShareId);
        return 0;
    }

    /**
     * Builds a preview icon and runs the same conversation bookkeeping. It then reports the video
     * with its duration through receiveFileWithDuration, without download URL, validity or
     * transfer type.
     */
    @Override
    public final int sciShareCbSetRecvVideo(long dwShareId, String pcPeerDispName, String pcUri, String pcFilePath, String pcImageName, long dwImageSize, long dwImageDuration, String pcGlobalMsgId, String pcGlobalMsgTime, String pcGlobalTransId, String pcConvId, String pcContId, String pcReplyToContId, boolean bNeedDisp, int iServiceKind) {
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        String previewImage = getPreviewImage(pcImageName, dwShareId);
        if (!TextUtils.isEmpty(pcConvId)) {
            String userPart = ContactUtil.getUserPart(pcUri);
            MessageDao.ensureReady();
            long threadIdByAddress = MessageDao.getThreadIdByAddress(userPart);
            if (threadIdByAddress <= 0) {
                this.logger.logDebug("sciShareCbSetRecvVideo exception thread_id:" + threadIdByAddress);
                return 1;
            }
            MessageDao.ensureReady();
            boolean isConversationExist = MessageDao.isConversationExist(threadIdByAddress, false);
            this.logger.logDebug("sciShareCbSetRecvVideo from db thread_id:" + threadIdByAddress + " existConv = " + isConversationExist);
            if (isConversationExist) {
                MessageDao.ensureReady();
                MessageDao.updateConversationKey(threadIdByAddress, pcConvId);
            } else {
                MessageDao.ensureReady();
                MessageDao.insertConversationRecord(threadIdByAddress, pcConvId, userPart, null, System.currentTimeMillis(), 0, null, null);
            }
        }
        this.logger.logDebug("sciShareCbSetRecvVideo pcPeerDispName = " + pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = " + pcUri + ",pcImageName = " + pcImageName + " pcGlobalMsgId = " + pcGlobalMsgId + " pcGlobalTransId= " + pcGlobalTransId + " pcGlobalMsgTime = " + pcGlobalMsgTime + ",previewImage:" + previewImage + ",iServiceKind:" + iServiceKind);
        this.listener.receiveFileWithDuration(dwShareId, pcUri, pcPeerDispName, pcImageName, (int) dwImageSize, pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, dwImageDuration, previewImage, null, 0, 0, pcContId, pcReplyToContId, bNeedDisp, iServiceKind);
        return 0;
    }

    /**
     * Stores a thumbnail that arrived over HTTP. Unlike getPreviewImage, it checks neither icon
     * support nor the saveIconFile result, so the listener always receives the compressed path for
     * the global message id.
     */
    @Override
    public final int sciShareCbSetHttpThumbOk(long dwShareId, String pcFileName, String pcGlobalMsgId, String pcGlobalGrpId) {
        SciLog.i("IM_SciImShareCbImpl", "sciShareCbSetHttpThumbOk dwShareId : " + dwShareId + " pcFileName : " + pcFileName + " pcGlobalMsgId : " + pcGlobalMsgId + " pcGlobalGrpId : " + pcGlobalGrpId);
        if (this.listener == null) {
            this.logger.logError("File Transfer Feature Listener is NOT ready. Please check.");
            return 1;
        }
        String buildCompressFilePath = ImageCompressor.buildCompressFilePath(pcFileName);
        SciShare.saveIconFile(dwShareId, buildCompressFilePath);
        this.listener.setThumbnailPath(pcGlobalMsgId, buildCompressFilePath);
        return 0;
    }
}
