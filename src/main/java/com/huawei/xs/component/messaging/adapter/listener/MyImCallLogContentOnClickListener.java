/*
 * On a tap, takes a number from the tapped message's subject and shows a list dialog offering a
 * call or a video call to it, each option bound to its own listener. The number is kept in
 * pendingNumber so that callPendingNumber can later start a video call to it.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;

public class MyImCallLogContentOnClickListener implements View.OnClickListener {
    Context context;
    XSPAlertDialog dialog;
    String pendingNumber;
    /**
     * Both item listeners are built with this instance, so they can reach its fields.
     */
    protected View.OnClickListener callItemListener = new CallLogOpenClickListener(this);
    protected View.OnClickListener videoItemListener = new CallLogClickListener(this);

    // Starts a video call to the number picked last from the call log entry.
    static void callPendingNumber(MyImCallLogContentOnClickListener listener) {
        CallLauncher.startVideoCall(listener.context, listener.pendingNumber);
    }

    public MyImCallLogContentOnClickListener(Context context) {
        this.context = context;
        this.dialog = new XSPAlertDialog(context);
    }

    @Override
    public void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();

        // Keeps the part before the first ';', e.g. "12345;abc" gives "12345"; a subject without
        // ';' is used whole.
        String number = messageItem.message.getSubject().split(";")[0];
        this.pendingNumber = number;
        String title = this.context.getString(ComponentResourceIds.str_base_title_select);
        Integer[] messages = new Integer[]{ComponentResourceIds.str_messaging_action_initiateCall_006_010,
                ComponentResourceIds.str_messaging_action_initiateVideo_006_011};
        View.OnClickListener[] listeners = new View.OnClickListener[]{callItemListener, videoItemListener};
        String[] numbers = new String[]{number};
        dialog.showListDialog(title, messages, listeners, numbers);
    }
}
