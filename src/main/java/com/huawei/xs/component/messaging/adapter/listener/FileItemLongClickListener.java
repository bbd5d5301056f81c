/*
 * Opens a one-entry delete select dialog on long click. The DeleteMessageClickListener behind the
 * entry removes the message. It then runs a DeleteDismissCallback that closes this listener's
 * dialog, so the dialog, the delete action and the callback belong to one listener instance.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

public final class FileItemLongClickListener implements View.OnLongClickListener {
    public FileItemLongClickListener(Context context, MessageListAdapter adapter) {
        // The callback is built before the delete listener that receives it. It reads the dialog
        // field only when run, so the dialog only needs to exist by the time a delete happens.
        this.dismissCallback = new DeleteDismissCallback(this);
        this.context = context;
        this.dialog = new XSPAlertDialog(this.context);
        this.clickListener = new DeleteMessageClickListener(this.context, adapter, this.dismissCallback);
    }

    @Override
    public final boolean onLongClick(View view) {
        this.dialog.showSelectDialog((MessageItem) view.getTag(),
                this.context.getString(ComponentResourceIds.str_base_title_select),
                this.context.getString(ComponentResourceIds.str_base_action_delete),
                this.clickListener);
        // true consumes the long click, so the item's normal click does not also fire on release
        // after the dialog opens.
        return true;
    }

    XSPAlertDialog dialog;
    private Context context;
    private View.OnClickListener clickListener;
    private ActionCallback dismissCallback;
}
