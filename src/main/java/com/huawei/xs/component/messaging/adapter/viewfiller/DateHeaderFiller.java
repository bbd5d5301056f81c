/*
 * Decides whether a chat row shows a date header above its message by comparing its timestamp with
 * the message in the adapter's previous row. The first row always shows one. Later rows show it
 * when the day of the month differs or more than five whole minutes have passed.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.util.ViewUtils;

public final class DateHeaderFiller
{
    public static void fillDateHeader(Context context, int position, MessageItem item,
            TextView dateHeader, MessageListAdapter adapter)
    {
        BaseMessage message = item.message;
        boolean showTime = false;
        if (position == 0)
        {
            showTime = true;
        }
        else
        {
            // The previous row is read back from the adapter, so every adapter item must be a
            // MessageItem for this cast to succeed.
            BaseMessage prevMsg = ((MessageItem) adapter.getItem(position - 1)).message;
            BaseMessage curMsg = item.message;
            long curDate = curMsg.getDate();
            long prevDate = prevMsg.getDate();
            Date curTime = new Date(curDate);
            Date prevTime = new Date(prevDate);
            // Integer division truncates to whole minutes, so a gap of 5 min 59 s gives 5, which
            // does not exceed 5 and leaves the header hidden.
            long timeGap = Math.abs((curTime.getTime() - prevTime.getTime())
                    / (60 * 1000));
            // Date.getDate() is the day of the month in the local time zone, so 23:58 and 00:01
            // get a header despite the 3-minute gap.
            showTime = (prevTime.getDate() != curTime.getDate() || timeGap > 5);
        }
        if (showTime)
        {
            dateHeader.setText(MessageUtil.formatSmartDate(context, new Date(
                    message.getDate())));
            ViewUtils.setVisibility(dateHeader, View.VISIBLE);
        }
        else
        {
            ViewUtils.setVisibility(dateHeader, View.GONE);
        }
    }
}
