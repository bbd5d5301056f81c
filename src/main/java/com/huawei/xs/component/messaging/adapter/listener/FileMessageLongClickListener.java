/*
 * Builds the long-press menu for file messages and owns the helper objects that carry out its
 * entries. Each helper keeps a reference back to this listener and reads its dialog, context or
 * handler when invoked, so all entries act on the same dialog and context. On long click, the
 * message's sender flag and status choose between two dialogs. One has four entries (forward,
 * delete, resend, show folder) and the other has two (delete, resend). showFileDetails fills the
 * details dialog for the details action.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

public final class FileMessageLongClickListener implements View.OnLongClickListener {
    public FileMessageLongClickListener(Context context, MessageListAdapter adapter) {
        // The helpers receive this before context and dialog are assigned. That works because they
        // read those fields only when called later.
        this.dismissCallback = new FileDismissCallback(this);
        this.forwardListener = new FileForwardListener(this);
        this.handler = new ToastHandler(this);
        this.pickClickListener = new FileItemClickListener(this);
        this.folderClickListener = new ShowFolderClickListener(this);
        this.context = context;
        this.adapter = adapter;
        this.dialog = new XSPAlertDialog(this.context);
        this.resendClickListener = new MessageResendClickListener(this.context, this.dismissCallback);
        this.deleteClickListener = new DeleteMessageClickListener(this.context, adapter,
                this.dismissCallback);
        this.forwardClickListener = new ResultClickListener(this.context, this.forwardListener,
                this.dismissCallback);
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        String resendLabel = null;
        // The resend label is set only for a sent message with status 64, the status
        // MessageDetailsDialog shows with the failed-to-send string. Otherwise null is passed to
        // the dialog as the label.
        if (message.isSender() && 64 == message.getStatus()) {
            resendLabel = this.context
                    .getString(ComponentResourceIds.str_messaging_action_resend_message_006_004);
        }
        String forwardLabel = this.context.getResources().getString(
                ComponentResourceIds.str_messaging_action_forward_message_006_003);
        // Only message type 4 gets a dialog. For any other type nothing is shown, yet true is
        // still returned, so the long click is consumed.
        switch (message.getMessageType()) {
            case 4:
                MessageItem selectedMsgItem = (MessageItem) view
                        .getTag();
                BaseMessage selectedMsg = selectedMsgItem.message;
                // Sender messages and status 4 get all four entries; others get delete and resend
                // only. Forward goes through forwardClickListener, a ResultClickListener wrapping
                // forwardListener.
                if (selectedMsg.isSender() || selectedMsg.getStatus() == 4) {
                    this.dialog.showSelectDialogWith4Items(selectedMsgItem, this.context
                            .getString(ComponentResourceIds.str_base_title_select), forwardLabel,
                            this.forwardClickListener,
                            this.context.getString(ComponentResourceIds.str_base_action_delete),
                            this.deleteClickListener,
                            resendLabel, this.resendClickListener, this.context
                                    .getString(ComponentResourceIds.str_base_action_show_file_folder),
                            this.folderClickListener);
                    break;
                } else {
                    this.dialog.showSelectDialogWith2Items(selectedMsgItem, this.context
                            .getString(ComponentResourceIds.str_base_title_select),
                            this.context.getString(ComponentResourceIds.str_base_action_delete),
                            this.deleteClickListener,
                            resendLabel, this.resendClickListener);
                    break;
                }
            default:
                break;
        }
        return true;
    }

    public final void showFileDetails(BaseMessage message) {
        StringBuilder details = new StringBuilder();
        // Type 4 adds the file-type line to the details. Any other type passes an empty string, so
        // the dialog shows only time and status.
        switch (message.getMessageType()) {
            case 4:
                details.append(this.context
                        .getString(ComponentResourceIds.str_messaging_type_file_in_details_004_008));
                break;
            default:
                break;
        }
        MessageDetailsDialog.show(this.context, message, details.toString());
    }

    /**
     * Created in the constructor, so it posts to the Looper of the thread that built this
     * listener. ConversationLoadTask uses it to show the toast from its worker thread.
     */
    Handler handler;
    XSPAlertDialog dialog;
    Context context;
    private View.OnClickListener resendClickListener;
    private ResultClickListener forwardClickListener;
    private MessageListAdapter adapter;
    private View.OnClickListener deleteClickListener;
    private ActionCallback dismissCallback;
    private ForwardCallback forwardListener;
    private View.OnClickListener pickClickListener;
    private View.OnClickListener folderClickListener;
}
