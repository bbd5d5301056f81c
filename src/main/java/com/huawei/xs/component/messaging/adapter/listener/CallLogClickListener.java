package com.huawei.xs.component.messaging.adapter.listener;

import android.view.View;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

/**
 * Hides the chat menu, closes the dialog if it is showing, then hands off to callPendingNumber.
 * Context must be an ACT_UCMessagingBase.
 */
final class CallLogClickListener implements View.OnClickListener {
    CallLogClickListener(MyImCallLogContentOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ((ACT_UCMessagingBase) listener.context).hideChatMenu();
        if (listener.dialog != null && listener.dialog.isShowing()) {
            listener.dialog.dismissDialog();
        }
        MyImCallLogContentOnClickListener.callPendingNumber(this.listener);
    }

    final MyImCallLogContentOnClickListener listener;
}
