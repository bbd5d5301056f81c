/*
 * Shows an options dialog for a long-clicked voice message (type 6) and builds its detail text.
 * The constructor ties one XSPAlertDialog to resend, delete, forward and speaker-mode listeners
 * sharing a PttDialogDismissCallback, with forwarding going through PttForwardCallback. The
 * speaker option's label comes from the isSpeakerMode flag in the PLAY_MODE_PREF preferences,
 * which SpeakerModeClickListener flips, and PttDetailClickListener calls back into showDetails.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

public final class PttLongClickListener implements OnLongClickListener {
    private ActionCallback dismissCallback = new PttDialogDismissCallback(this);
    private ForwardCallback forwardCallback = new PttForwardCallback(this);
    private OnClickListener detailClickListener = new PttDetailClickListener(
            this);
    Context context;
    XSPAlertDialog dialog;

    private MessageListAdapter adapter;
    private OnClickListener resendListener;
    private ResultClickListener forwardListener;
    private OnClickListener deleteListener;
    private SpeakerModeClickListener speakerListener;

    public PttLongClickListener(Context context, MessageListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        dialog = new XSPAlertDialog(context);
        resendListener = new MessageResendClickListener(context, this.dismissCallback);
        deleteListener = new DeleteMessageClickListener(context, adapter, this.dismissCallback);
        forwardListener = new ResultClickListener(context, forwardCallback, this.dismissCallback);
        speakerListener = new SpeakerModeClickListener(context, this.dismissCallback);
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        BaseMessage message = item.message;
        String resend = null;
        boolean isSendFailed = message.isSender();
        if (isSendFailed && (64 == message.getStatus())) {
            resend = this.context
                    .getString(ComponentResourceIds.str_messaging_action_resend_message_006_004);
        }
        String forward = context.getResources().getString(
                ComponentResourceIds.str_messaging_action_forward_message_006_003);
        SharedPreferences sp = context.getSharedPreferences("PLAY_MODE_PREF", Context.MODE_PRIVATE);
        String toChangeMode = null;
        // A missing flag counts as speaker mode, matching SpeakerModeClickListener's default; the
        // label offers the other mode, e.g. receiver mode while speaker mode is on.
        if (sp.getBoolean("isSpeakerMode",true)) {
            toChangeMode = context.getString(ComponentResourceIds.set_receiver_mode);
        } else {
            toChangeMode = context.getString(ComponentResourceIds.set_speaker_mode);
        }
        // Only type 6 shows a dialog; other types return true without one, so the long click is
        // still consumed.
        switch (message.getMessageType()) {
            case 6:
                item = (MessageItem) view.getTag();
                dialog.showSelectDialogWith3Items(
                    item,
                    context.getString(ComponentResourceIds.str_base_title_select),
                    forward,
                    forwardListener,
                    context.getString(ComponentResourceIds.str_base_action_delete),
                    deleteListener,
                    toChangeMode, speakerListener
                    );
            break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only type 6 adds lines; any other type passes an empty string to MessageDetailsDialog.
     */
    public final void showDetails(BaseMessage message) {
        StringBuilder details = new StringBuilder();
        switch (message.getMessageType()) {
            case 6:
                details.append(context
                        .getString(ComponentResourceIds.str_messaging_type_ptt_in_details_004_003)
                        + "\r\n");
                // The cast needs a ContentMessage, or it throws.
                ContentMessage pttMsg = (ContentMessage) message;
                if (null != pttMsg) {
                    long totalSize = pttMsg.getFileSize();

                    // Size in KB with two decimals, truncated rather than rounded: for 1536 bytes
                    // the whole part is 1 and the fraction 512*100/1024 = 50, giving 1.50; for
                    // 1100 bytes the fraction 76*100/1024 = 7 is padded to 07, giving 1.07.
                    String bigFileSize = Long.toString(totalSize / 1024); // 整数部分
                    long fraction = totalSize % 1024 * 100 / 1024;
                    String singleFileSize = (fraction < 10 ? "0" : "") + fraction; // 小数部分
                    // For a non-negative size the fraction is 0 to 99, so after padding the string
                    // is two characters and the cut below leaves it unchanged.
                    int singleSize = singleFileSize.length();
                    String size = bigFileSize
                            + "."
                            + ((singleSize > 2) ? singleFileSize.subSequence(0, 2) : singleFileSize);

                    // Duration is printed as getDuration returns it, followed by the seconds
                    // label; the size line then ends the text without CRLF.
                    details.append(context
                            .getString(ComponentResourceIds.str_base_show_duration)
                            + ": "
                            + String.valueOf(pttMsg.getDuration())
                            + " "
                            + context.getString(ComponentResourceIds.str_base_show_sec)
                            + "\r\n");
                    details.append(context
                            .getString(ComponentResourceIds.str_base_show_file_size)
                            + ": "
                            + size
                            + " KB");
                }

                break;
             default:
                break;
        }
        MessageDetailsDialog.show(context, message, details.toString());
    }
}
