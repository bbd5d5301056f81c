/*
 * Schedules numbered timeouts on an Android Handler. startTimeOut posts an empty message whose
 * what is the code. When the delay ends, TimeOutHandler reports that code to the listener. Codes
 * can be cancelled one at a time or all together.
 */
package com.huawei.xs.component.base.service;

import android.os.Handler;

import com.huawei.rcs.log.LogHelper;

public final class TimeOutHelper {

    private static String TAG = "TimeOutHelper";

    String tag = TAG;

    int timeOut = 0;

    TimeOutListener listener;

    /**
     * The handler is built with this object, so it runs on the Looper of the constructing thread.
     */
    private Handler handler = new TimeOutHandler(this);

    public TimeOutHelper(final TimeOutListener listener) {
        this.listener = listener;
    }

    public final void setTag(String tag) {
        this.tag = (tag == null) ? this.tag : tag;
    }

    public final void startTimeOut(int timeOut, final int fCode) {

        this.timeOut = (timeOut < 0) ? 0 : timeOut;
        LogHelper.logDebug(tag, "timeOut--->excuteAction: time= " + this.timeOut + "  fCode==" + fCode);
        // Starting the same code twice queues two messages, and the listener fires twice unless
        // the code is cancelled.
        this.handler.sendEmptyMessageDelayed(fCode, this.timeOut);
    }

    public final void cancelAllTimeOut() {
        LogHelper.logDebug(tag, "timeOut--->removeAllTimeOut");
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void cancelTimeOut(final int fCode) {
        LogHelper.logDebug(tag, "timeOut--->removeTimeOutByCode: code=" + fCode);
        this.handler.removeMessages(fCode);
    }

}
