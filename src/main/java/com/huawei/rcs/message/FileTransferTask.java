/*
 * Carries a file transfer, described by a path, size, id and status, on top of a text message,
 * plus static helpers. One pair parses a "<name> size:<number>" body into path and size, one
 * resolves the stored record id and hands the file to MessagingManager, and one sends a local
 * broadcast saying a file is disabled. scheduleTimeout() starts a timer for a transfer whose
 * status is 0, which runs FileStatusTimerTask after 20 seconds. appContext is static state shared
 * by all instances.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.sci.SciLog;

import java.util.Timer;

public class FileTransferTask extends TextMessage {
    protected static final String logTag = "IM_" + FileTransferTask.class.getSimpleName();
    
    /**
     * Must be set through setAppContext before broadcastFileDisabled() runs.
     */
    static Context appContext = null;
    public final static int FILE_TYPE_REQUEST = 0;
    public final static int FILE_TYPE_ACCEPT = 1;
    public final static int FILE_TYPE_REJECT = 2;
    public final static int FILE_TYPE_CANCEL = 3;
    public final static int FILE_TYPE_SEND_OK = 4;
    public final static int FILE_TYPE_SEND_FAILED = 5;
    public final static int FILE_TYPE_RECV_OK = 6;
    public final static int FILE_TYPE_RECV_FAILED = 7;
    public final static int FILE_TYPE_INVALID = 8;
    

    public final static String PARAM_FILE_ID      = "PARAM_FILE_ID";
    public final static String PARAM_IS_SENDER    = "PARAM_IS_SENDER";
    public final static String EVENT_FILE_DISABLED  = "EVENT_FILE_DISABLED";

    private String filePath;
    private long fileSize;
    /**
     * Only 0 lets scheduleTimeout() start the timer.
     */
    private int fileStatus;
    String fileId;
    /**
     * Replaced by each scheduleTimeout() call that passes the status check.
     */
    Timer fileTimer;
    /**
     * Derived once from filePath in the constructors.
     */
    private String fileName;

    /**
     * Sends EVENT_FILE_DISABLED through LocalBroadcastManager, so only receivers registered in
     * this process see it; the extras carry the file id and the sender flag.
     */
    void broadcastFileDisabled(String fileId, boolean isSender) {
        SciLog.d(logTag, "broadcastFileDisabled fileId : " + fileId + " isSender : " + isSender);
        Intent intent = new Intent(EVENT_FILE_DISABLED);
        intent.putExtra(PARAM_FILE_ID, fileId);
        intent.putExtra(PARAM_IS_SENDER, isSender);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    protected FileTransferTask(long keyId, boolean sender, Address2 contact, String messageId,
            String content, int direction, int status, String filePath, long fs, String fileId, int fileStatus) {
        super(keyId, sender, contact, messageId, null, direction, status);
        this.filePath = filePath;
        fileSize = fs;
        this.fileId = fileId;
        this.fileStatus = fileStatus;
        fileName = extractFileName(filePath);
    }

    protected FileTransferTask(BaseMessage message, String path, long fs, String fileId, int fileStatus) {
        // Only key id, sender flag and contact come from the given message; the rest comes from
        // the arguments.
        super(message.getKeyId(), message.isSender(), message.getContact(), null, null,
                25, 1);
        filePath = path;
        fileSize = fs;
        this.fileId = fileId;
        this.fileStatus = fileStatus;
        fileName = extractFileName(filePath);
    }

    static protected void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Example: /data/files/a.jpg gives a.jpg. A path with no slash is logged and returned
     * unchanged, and null or empty comes back as given.
     */
    private static String extractFileName(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            String fileName;
            int index = filePath.lastIndexOf("/");
            if (index != -1) {
                fileName = filePath.substring(index + 1);
                return fileName;
            } else {
                SciLog.e(logTag, "getFileNameFromFilePath fileName not found");
            }
        }
        return filePath;
    }

    /**
     * Returns 0 once the transfer is handed to MessagingManager, and 1 on any failed check: no
     * manager, checkShareFile returning true, or a negative record id for messageId.
     */
    protected static int sendFile(String recipient, String filePath, String messageId) {
        MessagingManager instance = MessagingManager.getInstance();
        if (instance == null) {
            SciLog.e(logTag, "sendFileExt instance is empty");
            return 1;
        }

        if (MessagingApi.checkShareFile(filePath, false)) {
            SciLog.e(logTag, "sendFileExt filePath is error");
            return 1;
        }
        
        long clientMsgId = FileMessageStore.queryMessageRecordId(messageId);
        if (clientMsgId < 0) {
            SciLog.e(logTag, "sendFileExt msgId is error");
            return 1;
        }
        
        instance.transferFileExt(recipient, filePath, clientMsgId, messageId);
        return 0;
    }

    /**
     * Example: body "photo.jpg size:2048" gives photo.jpg. Returns null for an empty body, a body
     * without " size:", or an empty name before it; the leading space is part of the marker.
     */
    protected static String getFilePathFromBody(String body) {
        String filePath = null;
        if (TextUtils.isEmpty(body)) {
            SciLog.e(logTag, "getFilePathFromBody body is empty");
            return filePath;
        }
        int size_prefix_index = body.indexOf(" size:");
        if (-1 == size_prefix_index) {
            SciLog.e(logTag, "getFilePathFromBody body is error");
            return filePath;
        }
        String fileName = body.substring(0, size_prefix_index);
        if (TextUtils.isEmpty(fileName)) {
            SciLog.e(logTag, "getFilePathFromBody filePath is empty");
            return filePath;
        }
        else {
            return fileName;
        }
    }
    
    /**
     * Uses the same " size:" split; "photo.jpg size:2048" gives 2048. Returns -1 for an empty
     * body, a missing marker, an empty name, an empty number, or text Long.parseLong rejects, such
     * as "2kb".
     */
    protected static long getFileSizeFromBody(String body) {
        long fileSize = -1;
        if (TextUtils.isEmpty(body)) {
            SciLog.e(logTag, "getFileSizeFromBody body is empty");
            return fileSize;
        }
        int size_prefix_index = body.indexOf(" size:");
        if (-1 == size_prefix_index) {
            SciLog.e(logTag, "getFileSizeFromBody body is error");
            return fileSize;
        }
        String fileName = body.substring(0, size_prefix_index);
        if (TextUtils.isEmpty(fileName)) {
            SciLog.e(logTag, "getFileSizeFromBody fileName is empty");
            return fileSize;
        }
        String strFileSize = body.substring(size_prefix_index + " size:".length());
        if (TextUtils.isEmpty(strFileSize)) {
            SciLog.e(logTag, "getFileSizeFromBody strFileSize is empty");
            return fileSize;
        }

        try {
            fileSize = Long.parseLong(strFileSize);
        } catch (NumberFormatException e) {
            SciLog.e(logTag, "getFileSizeFromBody parseLong");
        }

        return fileSize;
    }

    protected final void scheduleTimeout() {
        // A non-zero status is only logged; no timer starts.
        if (0 != fileStatus) {
            SciLog.i(logTag, "setFileTimerTask fileId : " + fileId + " fileStatus : " + fileStatus);
            return;
        } else {
            SciLog.i(logTag, "setFileTimerTask fileId : " + fileId + " isSender : " + sender);
        }
        fileTimer = new Timer();
        // FileStatusTimerTask runs once, 20000 ms after scheduling, on the Timer's own background
        // thread.
        fileTimer.schedule(new FileStatusTimerTask(this), 20000);
    }
}
