/*
 * Tells an XSWCallStatusTextView, through showTypeChangeRejected, that a call type change was
 * refused, but only for the session the view follows. Broadcasts with no session or another call
 * id are logged and ignored.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * 通话类型变更被拒绝的广播接收者
 */
final class StatusCallTypeRejectedReceiver extends BroadcastReceiver {

    final XSWCallStatusTextView statusView;

    /**
     * 构造函数
     * 
     * @param statusView XSWCallStatusTextView
     */
    StatusCallTypeRejectedReceiver(XSWCallStatusTextView statusView) {
        this.statusView = statusView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.logDebug("OneUIWidgetCallStatusTextView", "ACT_CallBase receiver callTypeChangeRejected "
                + "newType");
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        if (null == session || statusView.sessionId != session.getCallId()) {
            LogHelper
                    .logDebug("OneUIWidgetCallStatusTextView",
                            "receive callTypeChangeRejected broadcast null == session || mSessionId != session.getSessionId()");
            return;
        }
        // No extra beyond the session is read, so the rejected type itself never reaches the view.
        XSWCallStatusTextView.showTypeChangeRejected(statusView);
    }
}
