/*
 * Serializable holder for the result of a failed meeting operation, filled once by the constructor
 * and read back only as an error code and text.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * Error information of a meeting operation
 */
public final class MeetingErrorInfo implements Serializable {

    protected MeetingErrorInfo() {

    }
    
    /**
     * Arguments are stored by position, not by name: nextRetryAt goes into retryCount, retryCount
     * into flags and operation into timestamp.
     */
    protected MeetingErrorInfo(int errorCode, String reason, int nextRetryAt, int retryCount, long operation) {
        
        this.errorCode = errorCode;
        this.errorText = reason;
        this.retryCount = nextRetryAt;
        flags = retryCount;
        timestamp = operation;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorText() {
        return errorText;
    }

    private int errorCode;
    private String errorText;
    private int retryCount;
    private int flags;
    private long timestamp;
}
