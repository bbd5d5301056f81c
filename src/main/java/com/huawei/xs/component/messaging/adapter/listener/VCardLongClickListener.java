/*
 * Shows an options list when a vCard message (type 8) is long-clicked and builds its detail text.
 * The constructor ties one XSPAlertDialog to resend, delete and forward listeners that share a
 * VCardDialogDismissCallback. The dialog receives title ids and listeners as two parallel arrays,
 * plus the tapped MessageItem.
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

import java.util.ArrayList;
import java.util.List;

public final class VCardLongClickListener implements OnLongClickListener {
    private ForwardCallback forwardCallback = new TextForwardListener(this);
    private OnClickListener detailClickListener = new VCardDetailsClickListener(
            this);
    Context context;
    XSPAlertDialog dialog;

    private MessageListAdapter adapter;
    private OnClickListener resendListener;
    private ResultClickListener forwardListener;
    private OnClickListener deleteListener;
    private OnClickListener addContactListener = new VCardAddContactClickListener(
            this);
    private OnClickListener importContactListener = new VCardImportClickListener(
            this);
    /**
     * Field initializers run in order before the constructor body, so this is set before the
     * constructor passes it to the listeners.
     */
    private ActionCallback dismissCallback = new VCardDialogDismissCallback(
            this);

    public VCardLongClickListener(Context context, MessageListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        dialog = new XSPAlertDialog(context);
        resendListener = new MessageResendClickListener(context,
                dismissCallback);
        deleteListener = new DeleteMessageClickListener(context, adapter,
                dismissCallback);
        forwardListener = new ResultClickListener(context, forwardCallback,
                dismissCallback);
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        BaseMessage message = item.message;

        // Only type 8 shows a list; other types show nothing yet still consume the long click.
        switch (message.getMessageType()) {
        case 8:
            // Every title added is paired at once with its listener, keeping both lists the same
            // length and index-aligned for showListDialog.
            List<Integer> titles = new ArrayList<Integer>();
            List<OnClickListener> listeners = new ArrayList<OnClickListener>();
            int status = message.getStatus();
            // Resend is offered on status 64 alone; e.g. status 64 gives resend, forward, delete,
            // and any other status gives forward, delete.
            if (status == 64) {
                titles.add(ComponentResourceIds.str_messaging_action_resend_message_006_004);
                listeners.add(resendListener);
            }
            titles.add(ComponentResourceIds.str_messaging_action_forward_message_006_003);
            listeners.add(forwardListener);

            titles.add(ComponentResourceIds.str_base_action_delete);
            listeners.add(deleteListener);

            dialog.showListDialog(
                    context.getString(ComponentResourceIds.str_base_title_select),
                    titles.toArray(new Integer[titles.size()]),
                    listeners.toArray(new OnClickListener[listeners.size()]),
                    new Object[] { (MessageItem) view.getTag() });
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * Only type 8 adds the vCard label, with no trailing CRLF; other types pass an empty string.
     */
    public final void showDetails(BaseMessage message) {
        StringBuilder details = new StringBuilder();
        switch (message.getMessageType()) {
        case 8:
            details.append(context
                    .getString(ComponentResourceIds.str_messaging_type_vcard_in_details_004_006));
            break;
        default:
            break;
        }
        MessageDetailsDialog.show(context, message, details.toString());
    }
}
