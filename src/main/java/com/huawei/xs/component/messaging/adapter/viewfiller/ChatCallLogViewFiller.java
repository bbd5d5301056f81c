/*
 * Binds a chat-list row that shows a call record. It fills the date header and resolves the
 * contact's number to a display name. It then attaches click and long-click listeners to the row
 * and decodes the message subject into a call duration and a call-type icon. bind casts its
 * ListItem, ViewHolder and adapter to MessageItem, ChatCallLogViewHolder and MessageListAdapter,
 * so this binder must only be used for rows of that kind. One shared instance comes from
 * getInstance through ChatCallLogViewFillerHolder, and bind keeps no state between calls.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatCallLogViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.FileItemLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImCallLogContentOnClickListener;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.base.util.TimeFormatUtil;

/**
 * callLog内容显示
 * 
 */
public final class ChatCallLogViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatCallLogViewFiller(final byte marker)
    {
        // The marker value is ignored. This package-level constructor exists so that
        // ChatCallLogViewFillerHolder, a separate class, can reach the private constructor and
        // create the single instance.
        this();
    }

    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        // Each cast throws ClassCastException if the adapter pairs this binder with a different
        // holder, item or adapter type.
        ChatCallLogViewHolder holder = (ChatCallLogViewHolder)viewHolder;

        MessageItem msg = (MessageItem)item;

        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, msg, holder.dateText, listAdapter);

        BaseMessage sms = msg.message;

        // 写入号码
        String callNumber = sms.getContact().getUri();
        // The contact URI is preferred. The raw number is converted through NumberUtils.toUri only
        // when the URI is null or empty.
        if (TextUtils.isEmpty(callNumber))
        {
            callNumber = NumberUtils.toUri(sms.getContact().getNumber());
        }

        // 如果不含86，则加上86小区号码
        if (!TextUtils.isEmpty(callNumber) && !callNumber.contains("tel:"))
        {
            // Any non-empty value without "tel:" gets "+86" prepended unless it already contains
            // that text, and is then passed through toUri again. For example, "12345" becomes
            // toUri("+8612345"), while a value containing "tel:" is kept unchanged. An empty value
            // skips this block and reaches the name lookup still empty.
            if (!callNumber.contains("+86"))
            {
                callNumber = "+86" + callNumber;
            }
            callNumber = NumberUtils.toUri(callNumber);
        }

        String displayName = MessageUtil.resolveContactName(callNumber);
        // When no contact name is found, the normalized number itself is shown as the name.
        if (TextUtils.isEmpty(displayName))
        {
            displayName = callNumber;
        }

        CharSequence seqNumber = FaceManager.getInstance(context).toFaceText(displayName, 1);
        holder.numberText.setText(seqNumber);

        // The MessageItem is stored as the row's tag because the listeners created below receive
        // only the context and the adapter, not the item.
        holder.relayView.setTag(msg);

        holder.relayView.setOnClickListener(new MyImCallLogContentOnClickListener(context));

        // 长按
        holder.relayView.setOnLongClickListener(new FileItemLongClickListener(context, listAdapter));

        // 清除复用时残留的时长和图标
        holder.timeText.setText("");
        // A recycled holder still carries the previous row's duration and icon, and the decoding
        // below can leave both untouched on a bad subject or an unknown type. That is why both are
        // cleared first.
        holder.callLogImage.setImageDrawable(null);

        try
        {

            // Both values default to 0. A part that fails to parse therefore shows a zero duration
            // or, for the type, no icon.
            int seconds = 0;
            int phoneType = 0;
            LogHelper.logDebug("ChatCallLogViewFiller", " CallLogViewHolder  message.getBody() = " + sms.getSubject());

            // 内容以";"分隔: 倒数第二项为通话类型, 最后一项为通话秒数
            String[] array = sms.getSubject().split(";");
            try
            {
                // For a subject such as "a;2;75", the split gives three items. The last, 75,
                // becomes seconds and the one before it, 2, becomes phoneType. Each part is parsed
                // in its own try, so a failure in one does not lose the other.
                seconds = Integer.parseInt(array[array.length - 1]);

            }
            catch (Exception e)
            {
                LogHelper.logError("ChatCallLogViewFiller", " ChatCallLogViewFiller decode  seconds: callLog =  "
                        + sms.getSubject());
            }
            try
            {
                // A subject with only one item makes array.length - 2 equal -1. The index then
                // throws, the catch logs the subject, and phoneType stays 0.
                phoneType = Integer.parseInt(array[array.length - 2]);

            }
            catch (Exception e)
            {

                LogHelper.logError("ChatCallLogViewFiller", " ChatCallLogViewFiller decode  phoneType: callLog =  "
                        + sms.getSubject());
            }

            // This runs even when both parses failed, so the duration view then shows
            // formatDurationHms's text for 0 seconds.
            holder.timeText.setText(TimeFormatUtil.formatDurationHms(seconds));

            // Codes 1, 2 and 3 select the incoming, outgoing and missed call icons. Codes 4, 5 and
            // 6 select the video icons in the same order. Any other value leaves the image
            // cleared.
            if (3 == phoneType)
            {
                holder.callLogImage.setImageResource(DrawableResourceIds.im_002_call_log_missed);
            }
            else if (1 == phoneType)
            {
                holder.callLogImage.setImageResource(DrawableResourceIds.im_002_call_log_incoming);
            }
            else if (2 == phoneType)
            {
                holder.callLogImage.setImageResource(DrawableResourceIds.im_002_call_log_outgoing);
            }
            else if (6 == phoneType)
            {
                holder.callLogImage.setImageResource(DrawableResourceIds.im_002_video_log_missed);
            }
            else if (4 == phoneType)
            {
                holder.callLogImage.setImageResource(DrawableResourceIds.im_002_video_log_incoming);
            }
            else if (5 == phoneType)
            {
                holder.callLogImage.setImageResource(DrawableResourceIds.im_002_video_log_outgoing);
            }
        }
        catch (Exception e)
        {
            // This catch is reached, for example, when getSubject() returns null and split throws.
            // The time text then stays empty and the icon stays cleared from the reset above.
            LogHelper.logError("ChatCallLogViewFiller", " ChatCallLogViewFiller decode : callLog =  "
                    + sms.getSubject());
        }

    }

    /**
     * 构造函数
     */
    private ChatCallLogViewFiller()
    {

    }

    /**
     * Returns the holder's static field. The JVM initializes that field once, when
     * ChatCallLogViewFillerHolder is first used, so concurrent first calls still get the same
     * instance.
     */
    public static ChatCallLogViewFiller getInstance()
    {
        return ChatCallLogViewFillerHolder.instance;
    }
}
