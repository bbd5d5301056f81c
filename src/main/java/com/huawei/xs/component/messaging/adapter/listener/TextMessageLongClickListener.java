/*
 * Shows a four-action dialog (resend, copy, forward, delete) when a text message row is
 * long-clicked and builds the text for its details view. The constructor ties one XSPAlertDialog
 * to listeners that share a TextDialogDismissCallback, and forwarding goes through
 * TextForwardCallback. TextDetailClickListener calls back into showDetails and, like the other
 * helpers, uses the package-private context and dialog.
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

public final class TextMessageLongClickListener implements OnLongClickListener {
    /**
     * Initialized before the constructor body runs, so the constructor can hand this callback on;
     * it reads dialog only when executed, after the constructor has set it.
     */
    private ActionCallback dismissCallback = new TextDialogDismissCallback(
            this);
    private ForwardCallback forwardCallback = new TextForwardCallback(this);
    private OnClickListener detailClickListener = new TextDetailClickListener(
            this);
    Context context;
    XSPAlertDialog dialog;

    private MessageListAdapter adapter;
    private OnClickListener resendListener;
    private OnClickListener copyListener;
    private ResultClickListener forwardListener;
    private OnClickListener deleteListener;

    public TextMessageLongClickListener(Context context,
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
        boolean isSendFailed = message.isSender();
        // Resend gets a label only for messages this side sent with status 64; otherwise null is
        // passed in its place.
        if (isSendFailed && (64 == message.getStatus())) {
            resend = this.context
                    .getString(ComponentResourceIds.str_messaging_action_resend_message_006_004);
        }
        String forward = context.getResources().getString(
                ComponentResourceIds.str_messaging_action_forward_message_006_003);

        message.getMessageType();
        String copy = context.getResources().getString(
                ComponentResourceIds.str_base_action_copy);
        // The dialog is shown whatever the message type, and the long click is always consumed.
        dialog.showSelectDialogWith4Items(
                (MessageItem) view.getTag(),
                context.getString(ComponentResourceIds.str_base_title_select),
                resend,
                resendListener,
                copy,
                copyListener,
                forward,
                forwardListener,
                context.getString(ComponentResourceIds.str_base_action_delete),
                deleteListener);
        return true;
    }

    public final void showDetails(BaseMessage message) {
        StringBuilder details = new StringBuilder();
        // Type 0 picks the SMS label when chatType is 1 and the IM label otherwise; types 1 and 2
        // always get a type line with the IM label.
        switch (message.getMessageType()) {
        case 0:
            details.append(context
                    .getString(message.getChatType() == 1
                            ? ComponentResourceIds.str_messaging_type_sms_in_details_004_001
                            : ComponentResourceIds.str_messaging_type_im_in_details_004_002)
                    + "\r\n");
            // Length is the subject's String.length in UTF-16 units; e.g. the subject hello gives
            // a line reading length: 5 followed by the characters label, with no trailing CRLF.
            details.append(context
                    .getString(ComponentResourceIds.str_base_show_length)
                    + ": "
                    + message.getSubject().length()
                    + " "
                    + context.getString(ComponentResourceIds.str_base_show_characters));
            break;
        case 1:
        case 2:
                details.append(context.getString(ComponentResourceIds.str_base_show_type)
                    + ": "
                    + context.getString(ComponentResourceIds.str_messaging_type_im_in_details_004_002)
                    + "\r\n");
                details.append(context.getString(ComponentResourceIds.str_base_show_length) + ": "
                    + message.getSubject().length() + " "
                    + context.getString(ComponentResourceIds.str_base_show_characters));
            break;
        // Other types pass an empty string to MessageDetailsDialog.
        default:
            break;
        }
        MessageDetailsDialog.show(context, message, details.toString());
    }
}
