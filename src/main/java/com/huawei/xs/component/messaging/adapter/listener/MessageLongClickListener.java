/*
 * Shows an options dialog when a message row is long-clicked, with the actions chosen by message
 * type. The constructor wires one XSPAlertDialog to resend, copy, delete and forward listeners
 * that share one dismiss callback, and the forward listener leads to MessageForwardCallback.
 * Helper classes in this package read the package-private context and dialog fields, and
 * MessageDetailClickListener calls back into showDetails.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

public final class MessageLongClickListener implements OnLongClickListener {
    /**
     * Field initializers run before the constructor body, so these helpers exist when the
     * constructor passes them on; they read dialog only when invoked, after the constructor has
     * set it.
     */
    private ActionCallback dismissCallback = new DialogDismissCallback(this);
    private ForwardCallback forwardCallback = new MessageForwardCallback(this);
    private OnClickListener detailClickListener = new MessageDetailClickListener(
            this);
    Context context;
    XSPAlertDialog dialog;
    private MessageListAdapter adapter;
    private OnClickListener resendListener;
    private OnClickListener copyListener;
    private ResultClickListener forwardListener;
    private OnClickListener deleteListener;

    public MessageLongClickListener(Context context,
            MessageListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        dialog = new XSPAlertDialog(context);
        resendListener = new MessageResendClickListener(context,
                this.dismissCallback);
        copyListener = new CopyTextClickListener(context, this.dismissCallback);
        deleteListener = new DeleteMessageClickListener(context, adapter,
                this.dismissCallback);
        forwardListener = new ResultClickListener(context, forwardCallback,
                this.dismissCallback);
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        BaseMessage message = item.message;
        String resend = null;
        // Resend is offered only for messages this side sent whose status is 64; otherwise resend
        // stays null when passed to the dialog.
        boolean isSendFailed = message.isSender();
        if (isSendFailed && (64 == message.getStatus())) {
            resend = this.context
                    .getString(ComponentResourceIds.str_messaging_action_resend_message_006_004);
        }
        String forward = context.getResources().getString(
                ComponentResourceIds.str_messaging_action_forward_message_006_003);

        // Type 1 gets four label and listener pairs (resend, copy, forward, delete) and type 3
        // gets three (forward, delete, resend); any other type shows no dialog.
        switch (message.getMessageType()) {
        case 1:
            dialog.showSelectDialogWith4Items(
                    (MessageItem) view.getTag(),
                    context.getString(ComponentResourceIds.str_base_title_select),
                    resend,
                    resendListener,
                    context.getResources().getString(
                            ComponentResourceIds.str_base_action_copy),
                    copyListener,
                    forward,
                    forwardListener,
                    context.getString(ComponentResourceIds.str_base_action_delete),
                    deleteListener);
            break;
        case 3:
            item = (MessageItem) view.getTag();
            dialog.showSelectDialogWith3Items(
                    item,
                    context.getString(ComponentResourceIds.str_base_title_select),
                    forward,
                    forwardListener,
                    context.getString(ComponentResourceIds.str_base_action_delete),
                    deleteListener,
                    resend,
                    resendListener);
            break;
        default:
            break;
        }
        // Returns true for every type, so the long click is consumed even when no dialog appears.
        return true;
    }

    /**
     * Builds the detail text, which only type 3 fills with a location line ending in CRLF, and
     * hands it with the message to MessageDetailsDialog.
     */
    public final void showDetails(BaseMessage message) {
        StringBuilder details = new StringBuilder();
        switch (message.getMessageType()) {
        case 3:
            details.append(context
                    .getString(ComponentResourceIds.str_messaging_type_location_in_details_004_005)
                    + "\r\n");
            break;
        default:
            break;
        }
        MessageDetailsDialog.show(context, message, details.toString());
    }
}
