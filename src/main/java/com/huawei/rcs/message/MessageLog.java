package com.huawei.rcs.message;

import com.huawei.sci.SciLog;

/**
 * Log of the chat and file-transfer managers: one tag, three levels.
 */
final class MessageLog {
    private final String tag;

    MessageLog(String tag) {
        this.tag = tag;
    }

    void info(String msg) {
        SciLog.i(this.tag, msg);
    }

    void error(String msg) {
        SciLog.e(this.tag, msg);
    }

    void log(String msg) {
        SciLog.d(this.tag, msg);
    }
}
