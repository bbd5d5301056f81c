/*
 * Static helpers that set an IM bubble's status widgets from the message's numeric status code.
 * They cover the status icon and progress view of plain bubbles, the transfer labels of file
 * messages, the progress, cancel and failure overlays of image or video bubbles, and the duration
 * and size labels of video. Each method hides or clears its widgets first, then switches on
 * getStatus(). Code 32 drives progress display, and code 64 shows a tappable status icon tagged
 * with the item. Sizes come from integer division into B, KB or MB, split by the shared threshold.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.listener.MyImStatusOnClickListener;
import com.huawei.xs.widget.base.util.ViewUtils;

public final class ImBubbleViewFiller
{
    /**
     * Threshold in kilobytes: both size formatters switch to MB only above 1024 KB, so exactly
     * 1024 KB still prints as KB.
     */
    private static long sizeUnitThreshold = 1024L;

    /**
     * Clearing the listener and hiding the icon first stops a recycled row from keeping the
     * previous message's icon or click handler.
     */
    public static void updateBubbleState(Context context, MessageItem item,
            ImageView statusView, View progressBar)
    {
        BaseMessage m = item.message;
        statusView.setOnClickListener(null);
        ViewUtils.setVisibility(statusView, View.GONE);
        switch (m.getStatus())
        {
            case 0:
            case 8:
            case 16:
                // Message type 17 uses fixed drawable levels (1 here, 2 on code 64) instead of the
                // status code as the level.
                if (m.getMessageType() == 17)
                {
                    statusView.getDrawable().setLevel(1);
                }
                else
                {
                    statusView.getDrawable().setLevel(m.getStatus());
                }
                // The level is set even though the icon is hidden, so the drawable already holds
                // the right image if it is shown later.
                statusView.setVisibility(View.GONE);
                ViewUtils.setVisibility(progressBar, View.GONE);
                break;
            // Only makes the progress view visible when it is not already, and leaves the status
            // icon hidden from the reset above.
            case 32:
                if (progressBar.getVisibility() == View.GONE
                        || progressBar.getVisibility() == View.INVISIBLE)
                {
                    ViewUtils.setVisibility(progressBar,
                            View.VISIBLE);
                }
                break;
            case 64:
                // The item is stored as the tag of the icon that gets MyImStatusOnClickListener
                // below.
                statusView.setTag(item);
                if (m.getMessageType() == 17)
                {
                    statusView.getDrawable().setLevel(2);
                }
                else
                {
                    statusView.getDrawable().setLevel(m.getStatus());
                }
                statusView.setVisibility(View.VISIBLE);
                ViewUtils.setVisibility(progressBar, View.GONE);
                // This case has no break and runs into default, which only breaks.
                statusView
                        .setOnClickListener(new MyImStatusOnClickListener(
                                context));
            default:
                break;
        }
        // In chat type 2 the icon stays hidden for every status except 64, e.g. status 32 shows
        // only the progress view.
        if (m.getChatType() == 2
                && m.getStatus() != 64)
        {
            ViewUtils.setVisibility(statusView, View.GONE);
        }
    }

    /**
     * leftStatus gets a status string resource and rightStatus gets "transferred/total" while code
     * 32 is active, otherwise just the total size. strId stays -1 when no resource applies.
     */
    public static void updateTransferStatus(FileMessage message, View progressBar, TextView rightStatus, TextView leftStatus)
    {
        String prefix = "";
        // The suffix is always the total file size, formatted by formatSize.
        String suffix = formatSize(message.getFileSize()).toString();
        int strId = -1;

        switch (message.getStatus())
        {
            case 0:
                strId = ComponentResourceIds.str_messaging_status_read_007_004;
                break;
            // Code 4 clears the left label and hides progress; the right label still shows the
            // total size afterwards.
            case 4:
                leftStatus.setText("");
                progressBar.setVisibility(View.GONE);
                break;
            case 8:
            case 16:
                strId = ComponentResourceIds.str_messaging_status_sent_007_002;
                break;
            case 32:
                if (message.isSender())
                {
                    strId = ComponentResourceIds.str_messaging_status_sending_007_001;
                }
                else
                {
                    strId = ComponentResourceIds.str_messaging_status_reciving_007_001;
                }
                // getDuration() is used as the transferred amount in the same unit as
                // getFileSize(), which must be non-zero here. Example: 300000 of 1200000 gives 25.
                long percent = message.getDuration() * 100
                        / message.getFileSize();
                ((ProgressBar) progressBar).setProgress((int) percent);
                progressBar.setVisibility(View.VISIBLE);
                // The transferred size is rebuilt from the truncated percent. For 25 of 1200000
                // bytes it is formatSize(300000), "292 KB/", and the right label becomes "292
                // KB/1.1 MB".
                prefix = formatSize(message.getFileSize() * percent / 100)
                        .toString() + "/";
                break;
            case 64:
                rightStatus.setVisibility(View.GONE);
                // Only the sender gets the failure string; for a receiver strId stays -1 and the
                // left label keeps its current text.
                if (message.isSender())
                {
                    strId = ComponentResourceIds.str_messaging_status_failed_to_send_007_004;
                }
                break;
            default:
                leftStatus.setText("");
                break;
        }
        // A negative id means no case picked a resource, so the left label is left as the case or
        // an earlier bind set it.
        if (strId >= 0)
        {
            leftStatus.setText(strId);
        }
        rightStatus.setText(prefix + suffix);
        rightStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Requires item.message to be a FileMessage. Progress view, progress text and status icon are
     * all hidden first, then the status decides which return.
     */
    public static void updateImageState(final Context context, MessageItem item,
            ImageView imageStatusImageView, View progressBar,
            TextView progressText, ImageView imagePlayView)
    {
        FileMessage fm = (FileMessage) item.message;
        imageStatusImageView.setOnClickListener(null);
        ViewUtils.setVisibility(imageStatusImageView, View.GONE);
        ViewUtils.setVisibility(progressBar, View.GONE);
        ViewUtils.setVisibility(progressText, View.GONE);
        switch (fm.getStatus())
        {
            case 0:
            case 4:
            case 16:
                ViewUtils.setVisibility(imageStatusImageView,
                                View.GONE);
                ViewUtils.setVisibility(progressBar, View.GONE);
                ViewUtils.setVisibility(progressText, View.GONE);
                // imagePlayView may be null; the play icon image is only set when the view exists.
                if (imagePlayView != null)
                {
                    imagePlayView
                    .setImageResource(DrawableResourceIds.im_002_video_middle_bubble_send);
                }
                ViewUtils.setVisibility(imagePlayView, View.VISIBLE);
                break;
            case 32:
                ViewUtils.setVisibility(progressBar, View.VISIBLE);
                ViewUtils.setVisibility(progressText, View.GONE);
                ViewUtils.setVisibility(imagePlayView, View.GONE);
                // Same transferred-to-total percent as for file labels, truncated to int, e.g. 512
                // of 2048 gives 25.
                int percent = (int) (fm.getDuration() * 100 / fm
                        .getFileSize());
                // The progress view may be an ImageView, whose drawable level becomes the percent,
                // or a ProgressBar; any other view type gets no progress value.
                if (progressBar instanceof ImageView)
                {
                    ((ImageView) progressBar).getDrawable().setLevel(percent);
                }
                else if (progressBar instanceof ProgressBar)
                {
                    ((ProgressBar) progressBar).setProgress(percent);
                }
                imageStatusImageView
                        .setImageResource(DrawableResourceIds.messaging_selector_023_cancel_running);
                ViewUtils.setVisibility(imageStatusImageView, View.VISIBLE);
                // A new cancel listener per bind ties the tap to this exact message and icon.
                imageStatusImageView.setOnClickListener(new ImCancelTransferListener(fm, imageStatusImageView));
                break;
            // Failed state: the icon gets the item as tag, the status click listener and the
            // msg_state drawable at level 64.
            case 64:
                imageStatusImageView.setTag(item);
                imageStatusImageView
                        .setOnClickListener(new MyImStatusOnClickListener(context));
                imageStatusImageView
                        .setImageResource(DrawableResourceIds.messaging_selector_006_msg_state);
                imageStatusImageView.getDrawable().setLevel(
                        fm.getStatus());
                ViewUtils.setVisibility(imageStatusImageView,
                                View.VISIBLE);
                ViewUtils.setVisibility(progressBar, View.GONE);
                ViewUtils.setVisibility(progressText, View.GONE);
                break;
            default:
        }
    }

    public static void setMediaDuration(TextView durationView, TextView sizeView,
            VideoMessage vm)
    {
        // Play time in seconds becomes mm:ss with zero padding; minutes are not capped, so 3725 s
        // gives "62:05".
        int second = vm.getPlayTime();
        int min = second / 60;
        int sec = second % 60;
        durationView
                .setText((min < 10 ? "0" + min : "" + min) + ":"
                        + (sec < 10 ? "0" + sec : "" + sec));
        // Whole KB first. Above 1024 KB the MB value follows with two truncated decimals: 1536 KB
        // gives "1.50MB".
        long size = vm.getFileSize() / 1024;
        String sz = null;
        if (size > sizeUnitThreshold)
        {
            String m = Long.toString(size / 1024);
            // Hundredths of a MB, truncated: 1100 KB leaves 76 KB, 76*100/1024 = 7.
            String k = Long.toString(size % 1024 * 100 / 1024);
            int klen = k.length();
            // Padding one digit to two keeps 7 hundredths as "1.07MB" rather than "1.7MB".
            sz = m + "." + (klen < 2 ? "0" + k : k) + "MB";
        }
        else
        {
            sz = size + "KB";
        }
        sizeView.setText(sz);
        ViewUtils.setVisibility(sizeView, View.VISIBLE);
    }
    
    /**
     * Below 1024 bytes the size is shown in B, up to 1024 KB in whole KB. Above that it is in MB
     * with one truncated decimal: 2000 KB gives "1.9 MB".
     */
    private static StringBuilder formatSize(long size)
    {
        StringBuilder sb = new StringBuilder();
        // kBytes is checked first. A size under 1024 bytes has kBytes 0 and drops through to the
        // byte branch.
        long kBytes = size / 1024;
        if (kBytes > sizeUnitThreshold)
        {
            String m = Long.toString(kBytes / 1024);
            // Tenths of a MB, truncated: 2000 KB leaves 976 KB, 976*10/1024 = 9.
            String k = Long.toString(kBytes % 1024 * 10 / 1024);
            int klen = k.length();
            sb.append(m).append(".")
                    .append(klen > 1 ? k.subSequence(0, 1) : k).append(" MB");
        }
        else if (size < 1024)
        {
            // Sizes under 1024 bytes print in bytes, e.g. 800 gives "800 B", while exactly 1024
            // bytes gives "1 KB".
            sb.append(size).append(" B");
        }
        else
        {
            sb.append(kBytes).append(" KB");
        }
        return sb;
    }
}
