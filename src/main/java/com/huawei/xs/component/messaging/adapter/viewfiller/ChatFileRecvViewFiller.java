/*
 * Binds a received-file row. Shared helpers fill the date header, the sender's head, the status
 * text and the transfer progress. The file name and a type icon are then derived from the file
 * path. Open and long-press handlers are attached only when external storage is mounted. Finally,
 * the message status decides which of the accept, decline and right-icon controls are visible and
 * what the progress text says. Each bind creates new ChatFileRecvAcceptClickListener,
 * ChatFileRecvDeclineClickListener and ChatFileRecvRightIconClickListener objects that capture the
 * current message. One instance is shared through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatFileRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.FileMessageLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImFileContentOnClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.messaging.media.MimeTypes;

/**
 * 接收文件信息写入类 
 * 
 */
public final class ChatFileRecvViewFiller implements ItemBinder
{
    
    /**
     * Read from RcsConfig once, when the single shared instance is constructed.
     */
    private String defaultFtMechPath = RcsConfig.getDmConfig("./APPLICATION/IM/ftDefaultMech");

    /**
     * 供单例持有类创建实例
     */
    ChatFileRecvViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatFileRecvViewFillerHolder reach the private
        // constructor.
        this();
    }

    /**
     * 主要负责接收方的文件数据填充tianchong
     * 
     * @param context 上下文
     * @param position 位置
     * @param item 消息
     * @param viewHolder 视图
     * @param adapter 适配器
     */
    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        // Besides these casts, the transfer-progress call below casts the message to FileMessage,
        // so this binder must only receive file messages.
        ChatFileRecvViewHolder holder = (ChatFileRecvViewHolder)viewHolder;

        MessageItem messageItem = (MessageItem)item;

        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, messageItem, holder.dateText, listAdapter);

        // 接收方信息写入
        ImRecvHeadFiller.fillRecvHead(context, messageItem, holder.contactIcon, listAdapter);

        // 状态信息写入
        ImStatusTextFiller.fillStatusText(messageItem, holder.contactName);

        // 传输进度写入
        ImBubbleViewFiller.updateTransferStatus((FileMessage)messageItem.message, holder.fileProgress,
                holder.progressValue, holder.progressText);

        BaseMessage sms = messageItem.message;

        // 为了防止滑动后正在加载图片的view错乱取消之前的长按事件
        holder.fileLayout.setOnClickListener(null);

        // Both listeners are cleared first so a recycled row never keeps the handlers of an
        // earlier item. This matters most when the storage check below attaches none.
        holder.fileLayout.setOnLongClickListener(null);

        // 写入文件类型和文件名
        FileMessage fileMsg = (FileMessage)sms;
        TextView fileName = holder.fileContent;
        ImageView fileImageView = holder.fileIcon;
        String filePath = fileMsg.getFilePath();
        String mimeType = MimeTypes.getMimeType(filePath);
        String strFileName = MimeTypes.getFileName(filePath);
        // The generic file icon is the default and is kept when the MIME type is null. The
        // comparisons are exact string matches, so only the three wildcard values listed select
        // the image, voice or video icon. Every other value falls back to the file icon.
        int id = DrawableResourceIds.im_004_more_send_file;
        if (mimeType != null)
        {
            if (mimeType.equals("image/*"))
            {
                id = DrawableResourceIds.im_004_more_send_image;
            }
            else if (mimeType.equals("audio/*"))
            {
                id = DrawableResourceIds.im_004_more_send_voice;
            }
            else if (mimeType.equals("video/*"))
            {
                id = DrawableResourceIds.im_004_more_send_video;
            }
            else
            {
                id = DrawableResourceIds.im_004_more_send_file;
            }
        }
        fileName.setText(strFileName);
        fileImageView.setImageResource(id);

        // When storage is not mounted, the row shows only the name and icon. It gets neither a tag
        // nor open or long-press handlers, because both were cleared above.
        boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (isSdCardExist)
        {
            holder.fileLayout.setTag(messageItem);

            // 长按
            holder.fileLayout.setOnLongClickListener(new FileMessageLongClickListener(context, listAdapter));

            // 打开文件
            holder.fileLayout.setOnClickListener(new MyImFileContentOnClickListener(context));
        }
        // Status 4 hides all three controls, marks the message read and shows the accepted text.
        // Status 32 shows only the right icon. Status 64 hides the controls and the progress bar
        // and shows the rejected text.
        final BaseMessage message = messageItem.message;

        // 按传输状态切换按钮与提示文字
        if (4 == message.getStatus())
        {
            holder.rightIcon.setVisibility(View.GONE);
            holder.acceptView.setVisibility(View.GONE);
            holder.declineView.setVisibility(View.GONE);
            ((FileMessage)message).markRead();
            // This overwrites the text that updateTransferStatus wrote into progressText earlier.
            // The status switch must therefore run after that call.
            holder.progressText.setText(ComponentResourceIds.str_messaging_type_file_hand_up_accepted_018_024);
        }
        else if (32 == message.getStatus())
        {
            // This branch does not set progressText, so it keeps whatever updateTransferStatus put
            // there.
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.acceptView.setVisibility(View.GONE);
            holder.declineView.setVisibility(View.GONE);
        }
        else if (64 == message.getStatus())
        {
            holder.rightIcon.setVisibility(View.GONE);
            holder.acceptView.setVisibility(View.GONE);
            holder.declineView.setVisibility(View.GONE);
            holder.progressText.setText(ComponentResourceIds.str_messaging_type_file_hand_up_rejected_018_023);
            holder.fileProgress.setVisibility(View.GONE);
        }
        else
        {
            // Any other status shows the waiting text with the accept and decline controls.
            holder.rightIcon.setVisibility(View.GONE);
            holder.acceptView.setVisibility(View.VISIBLE);
            holder.declineView.setVisibility(View.VISIBLE);
            holder.progressText.setText(ComponentResourceIds.str_messaging_type_file_hand_up_waiting_018_026);
        }

        // New listeners are attached to all three controls on every bind, including controls
        // hidden above. This replaces the listeners left from a recycled row's previous message.
        holder.rightIcon.setOnClickListener(new ChatFileRecvRightIconClickListener(ChatFileRecvViewFiller.this, message));

        // 同意接收文件
        holder.acceptView.setOnClickListener(new ChatFileRecvAcceptClickListener(ChatFileRecvViewFiller.this, message));

        // 取消或拒绝接收文件
        holder.declineView
                .setOnClickListener(new ChatFileRecvDeclineClickListener(ChatFileRecvViewFiller.this, message));
    }

    /**
     * 构造函数
     */
    private ChatFileRecvViewFiller()
    {

    }

    /**
     * 获取单例
     * 
     * @return ChatFileRecvViewFiller
     */
    public static ChatFileRecvViewFiller getInstance()
    {
        // Returns the single instance that the JVM creates when ChatFileRecvViewFillerHolder is
        // first initialized. The config read in the field initializer also happens then.
        return ChatFileRecvViewFillerHolder.instance;
    }
}
