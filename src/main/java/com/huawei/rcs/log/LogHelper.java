/*
 * Static logging helpers that send tagged messages to SciLog and start log upload and archiving
 * through UpLogApi. The short aliases d, e and enterRuntime go through logDebug and logError, so
 * changing those two changes each of those paths.
 */
package com.huawei.rcs.log;

import com.huawei.rcs.log2.UpLogApi;
import com.huawei.sci.SciLog;

public final class LogHelper {

    public static void logError(String tag, String format, Object...args) {
        SciLog.e(tag, format, args);
    }
    
    public static void logError(String tag, String msg) {
        SciLog.e(tag, msg);
    }
    
    public static void logInfo(String tag, String msg) {
        SciLog.i(tag, msg);
    }
    
    public static void logDebug(String tag, String msg) {
        SciLog.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void e(String tag, String msg) {
        logError(tag, msg);
    }

    public static void enterRuntime(String tag, String msg) {
        logDebug(tag, msg);
    }
	
    /**
     * Uploads the log; the requested size is ignored and the fixed maximum is used.
     */
    public static void uploadLog(int maxsize) {
        // Always 524288 bytes (512 * 1024), whatever the caller passes; the same value is logged
        // and then handed to the upload.
        int feedbackSize = MAX_FEEDBACK_LOG_SIZE;
        
        SciLog.logApi(LOG_TAG, "uploadLog maxSize = " + feedbackSize);
        
        UpLogApi api = new UpLogApi();
        api.uploadLog(feedbackSize);
    }
    
    /**
     * Synchronized on the LogHelper class, so two calls to it never run at the same time.
     */
    public static synchronized void clearLogs() {
    	
        UpLogApi.archiveLogFiles();
    }
    
    private static final int MAX_FEEDBACK_LOG_SIZE = 512 * 1024;
    
    private static final String LOG_TAG = "LogApi";
}
