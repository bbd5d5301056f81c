/*
 * Describes one SMS for sending. The constructor hands address, subject and content to BaseMessage
 * with fixed zero and false values, and keeps the send mode and recipient itself. Setters then
 * fill priority, class, segment numbering, content, raw bytes and encoding; this class exposes no
 * getters for them. The public constants name data codings, broadcast event actions, extra keys,
 * priorities and message classes for callers.
 */
package com.huawei.rcs.message;

import android.content.Context;

import com.huawei.rcs.address.Address2;

public final class SmsMessage2 extends BaseMessage {
    public static final int CLASSS_COMMON = 0;
    public static final int CLASSS_SPLIT = 1;
    public static final String DATA_CODING_ASCII = "ASCII";
    public static final String DATA_CODING_GB18030 = "GB18030";
    public static final String DATA_CODING_UCS2 = "UCS2";
    public static final String DATA_CODING_UTF_8 = "UTF-8";
    public static final String EVENT_IPMESSAGE_INCOMING = "com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING";
    public static final String EVENT_IPMESSAGE_STATUS_CHANGED = "com.huawei.rcs.message.EVENT_IPMESSAGE_STATUS_CHANGED";
    public static final String MESSAGE_DATA_CODING = "message_data_coding";
    public static final String MESSAGE_DONE_TIME = "message_done_time";
    public static final String MESSAGE_KEY_GLOBAL_MSG_ID = "global_message_id";
    public static final String MESSAGE_KEY_MSG_CONTENT = "message_content";
    public static final String MESSAGE_KEY_MSG_ERR_CODE = "error_code";
    public static final String MESSAGE_KEY_MSG_STATUS_CODE = "status_code";
    public static final String MESSAGE_LONG_MSG_LEN = "long_message_lenth";
    public static final String MESSAGE_SUBMIT_TIME = "message_submit_time";
    /**
     * Priorities rise from 0 for non-urgent to 3 for emergency. setPriority accepts any int
     * without checking this range.
     */
    public static final int PRIORITY_EMERGENCY = 3;
    public static final int PRIORITY_NON_URGENT = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_URGENT = 2;
    private String content2;
    private int encoding;
    private int messageClass;
    private int priority;
    private byte[] rawData;
    private String recipient;
    private int segmentIndex;
    private int sendMode;
    private int totalSegments;

    /**
     * sendMod and recipient are stored as given, and nothing in this class validates them.
     */
    public SmsMessage2(Address2 address, String subject, String content, int sendMod, String recipient) {
        super(0, false, address, subject, content, 0, 0);
        this.sendMode = sendMod;
        this.recipient = recipient;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setMessageClass(int messageClass) {
        this.messageClass = messageClass;
    }

    /**
     * Segment total and index are stored independently, so nothing here keeps the index below the
     * total.
     */
    public final void setTotalSegments(int totalNum) {
        this.totalSegments = totalNum;
    }

    public final void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    /**
     * Writes content2, a field separate from the content passed to the constructor, so the two may
     * hold different text.
     */
    public final void setContent(String content) {
        this.content2 = content;
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to it show through.
     */
    public final void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public final void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    /**
     * Resending does nothing for this message type.
     */
    @Override
    public final void reSend(Context context) {
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
