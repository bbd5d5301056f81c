/*
 * Builds the long-press menu for video messages and owns the helpers behind its entries, each of
 * which keeps a reference back to this listener. Forward runs in two steps. First
 * VideoForwardClickListener stores selectedMessage and opens a contact picker. Later the
 * registered VideoActivityResultListener passes that message with forwardListener to
 * ContactResultHandler. Delete and resend run their action, then close the shared dialog through
 * VideoDismissCallback. showMessageDetails builds the video-specific lines for
 * MessageDetailsDialog.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.widget.base.frame.ResultCallback;

public final class VideoMessageLongClickListener implements View.OnLongClickListener {

    public VideoMessageLongClickListener(Context context, MessageListAdapter adapter) {
        // The helpers get this before context and dialog are set. They read those fields only when
        // invoked.
        this.selectedMessage = null;
        this.dismissCallback = new VideoDismissCallback(this);
        this.forwardListener = new MediaForwardListener(this);
        this.forwardClickListener = new VideoForwardClickListener(this);
        this.activityResultListener = new VideoActivityResultListener(this);
        this.detailsClickListener = new VideoDetailsClickListener(this);
        this.folderClickListener = new VideoOpenFolderClickListener(this);
        this.context = context;
        this.adapter = adapter;
        this.dialog = new XSPAlertDialog(this.context);
        this.resendClickListener = new MessageResendClickListener(this.context, this.dismissCallback);
        this.deleteClickListener = new DeleteMessageClickListener(this.context, adapter,
                this.dismissCallback);
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        String resendLabel = null;
        // Resend is labelled only for a sent message with status 64, the status
        // MessageDetailsDialog shows with the failed-to-send string. Otherwise the label stays
        // null and is passed on as is.
        if (message.isSender() && 64 == message.getStatus()) {
            resendLabel = context
                    .getString(ComponentResourceIds.str_messaging_action_resend_message_006_004);
        }
        String forwardLabel = context.getResources().getString(
                ComponentResourceIds.str_messaging_action_forward_message_006_003);
        // Only message type 7 gets a dialog. Other types show nothing but still return true,
        // consuming the long click.
        switch (message.getMessageType()) {
            case 7:
                MessageItem selectedMsgItem = (MessageItem) view.getTag();
                BaseMessage selectedMsg = selectedMsgItem.message;
                // A sent message or a message with status 4 gets forward, delete, resend and
                // show-folder entries. Any other message gets only delete and resend, so the
                // contact picker cannot be reached for it.
                if (selectedMsg.isSender() || selectedMsg.getStatus() == 4) {
                    // The delete label is paired with deleteClickListener, which holds the
                    // DeleteMessageClickListener. The resend label is paired with
                    // resendClickListener, a MessageResendClickListener.
                    this.dialog.showSelectDialogWith4Items(selectedMsgItem, context
                            .getString(ComponentResourceIds.str_base_title_select), forwardLabel,
                            this.forwardClickListener,
                            this.context.getString(ComponentResourceIds.str_base_action_delete),
                            this.deleteClickListener,
                            resendLabel, this.resendClickListener, this.context
                                    .getString(ComponentResourceIds.str_base_action_show_file_folder),
                            this.folderClickListener);
                } else {
                    this.dialog.showSelectDialogWith2Items(selectedMsgItem, context
                            .getString(ComponentResourceIds.str_base_title_select),
                            this.context.getString(ComponentResourceIds.str_base_action_delete),
                            this.deleteClickListener,
                            resendLabel, this.resendClickListener);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public final void showMessageDetails(BaseMessage message) {
        StringBuilder details = new StringBuilder();
        // Only type 7 adds lines. Other types pass an empty string, so the dialog shows just time
        // and status.
        switch (message.getMessageType()) {
            case 7: {
                details.append(context
                        .getString(ComponentResourceIds.str_messaging_type_video_in_details_004_007));
                VideoMessage videoMessage = (VideoMessage) message;
                if (videoMessage != null) {
                    // The duration is cast to int and shown as a whole number followed by the
                    // str_base_show_sec label.
                    int duration = (int) videoMessage.getDuration();
                    long fileSize = videoMessage.getFileSize();
                    // strKb is the whole kilobytes after rounding to hundredths: 5000 bytes gives
                    // 500512 / 102400 = 4.
                    String strKb = Long.toString((fileSize * 100 + 512) / 102400);
                    // The fraction is the pair of hundredths digits: 500512 / 1024 = 488 and 488 %
                    // 100 = 88. Adding 100 and dropping the first character keeps a leading zero,
                    // so a fraction of 1 becomes "101" and then "01".
                    String tempSize = Long.toString(100 + (fileSize * 100 + 512) / 1024 % 100)
                            .substring(1);
                    int len = tempSize.length();
                    String filePath = videoMessage.getFilePath();
                    if (filePath != null) {
                        // Only the part after the last "/" is shown. A path without "/" gives -1 +
                        // 1 = 0 and is shown whole.
                        int startIndex = filePath.lastIndexOf("/");
                        filePath = filePath.substring(startIndex + 1);
                    }
                    details.append(context
                            .getString(ComponentResourceIds.str_base_show_name));
                    details.append(": ");
                    details.append(filePath);
                    details.append("\r\n");
                    // Size is the kilobytes rounded to two decimals, a dot, then the two
                    // fraction digits. 5000 bytes is shown as "4.88"; 1030 bytes gives "1.01".
                    if (len > 2) {
                        tempSize = strKb + "." + tempSize.subSequence(0, 2);
                    } else {
                        tempSize = strKb + "." + tempSize;
                    }
                    details.append(context
                            .getString(ComponentResourceIds.str_base_show_duration) + ": ");
                    details.append(String.valueOf(duration));
                    details.append(
                            " " + context.getString(ComponentResourceIds.str_base_show_sec));
                    details.append("\r\n");
                    details.append(context
                            .getString(ComponentResourceIds.str_base_show_file_size) + ": ");
                    details.append(tempSize);
                    details.append(" KB");
                }
                break;
            }
            default:
                break;
        }
        MessageDetailsDialog.show(context, message, details.toString());
    }

    /**
     * Set by VideoForwardClickListener and read by VideoActivityResultListener when the picker
     * result arrives, so it holds the message from the most recent forward click.
     */
    BaseMessage selectedMessage;
    XSPAlertDialog dialog;
    Context context;
    private View.OnClickListener detailsClickListener;
    private View.OnClickListener folderClickListener;

    private MessageListAdapter adapter;
    private View.OnClickListener resendClickListener;
    private View.OnClickListener deleteClickListener;
    private ActionCallback dismissCallback;

    /**
     * The MediaForwardListener, passed to ContactResultHandler on each picker result.
     */
    ForwardCallback forwardListener;

    private View.OnClickListener forwardClickListener;

    /**
     * Registered with the ACT_Base host by VideoForwardClickListener under that listener's
     * hashCode.
     */
    ResultCallback activityResultListener;
}
