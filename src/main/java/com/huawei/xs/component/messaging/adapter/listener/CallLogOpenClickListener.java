/*
 * Runs the call action from the call-log menu of a MyImCallLogContentOnClickListener. It hides the
 * chat menu of the hosting ACT_UCMessagingBase and closes the shared dialog if it is showing. Then
 * it dials the owner's pendingNumber through CallLauncher.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

final class CallLogOpenClickListener implements View.OnClickListener {
    CallLogOpenClickListener(MyImCallLogContentOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ((ACT_UCMessagingBase) listener.context).hideChatMenu();
        if (listener.dialog != null && listener.dialog.isShowing()) {
            listener.dialog.dismissDialog();
        }
        CallLauncher.callNumber(listener.context, listener.pendingNumber);
    }

    final MyImCallLogContentOnClickListener listener;
}
