/*
 * Binds a sent-file row. Shared helpers fill the date header, the user's own head image, the
 * transfer progress and the send state. The file name and a type icon are then derived from the
 * file path. Open and long-press handlers are attached only when external storage is mounted.
 * Unlike the receive side, this row has no accept or decline controls, and one instance is shared
 * through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatFileSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.FileMessageLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImFileContentOnClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.messaging.media.MimeTypes;

/**
 * 发送文件信息写入类
 * 
 */
public final class ChatFileSendViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatFileSendViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatFileSendViewFillerHolder reach the private
        // constructor.
        this();
    }

    /**
     * 主要负责发送方的文件数据 发送后的 进度tianchong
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
        // The item's message is cast to FileMessage twice below, so this binder must only receive
        // file messages.
        ChatFileSendViewHolder holder = (ChatFileSendViewHolder)viewHolder;

        MessageItem messageItem = (MessageItem)item;

        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        DateHeaderFiller.fillDateHeader(context, position, messageItem, holder.dateText, listAdapter);

        // 发送方信息写入
        ImSendHeadFiller.fillSendHead(context, holder.contactIcon);

        // 传输进度写入
        ImBubbleViewFiller.updateTransferStatus((FileMessage)messageItem.message, holder.fileProgress,
                holder.progressValue, holder.progressText);

        // 发送状态写入
        ImBubbleViewFiller.updateImageState(context, messageItem, holder.sendState, holder.fileProgress, null, null);

        // fileProgress is passed both to updateTransferStatus and to updateImageState, with null
        // for the last two arguments. Both helpers therefore act on that view, in this order,
        // before the file details are written.
        FileMessage fileMsg = (FileMessage)messageItem.message;

        // 为了防止滑动后正在加载图片的view错乱取消之前的长按事件
        holder.fileLayout.setOnClickListener(null);

        // Clearing both listeners first means a recycled row never keeps the handlers of an
        // earlier item, even when the storage check below attaches none.
        holder.fileLayout.setOnLongClickListener(null);

        // 写入文件类型和文件名
        TextView fileName = holder.fileContent;
        ImageView fileImageView = holder.fileIcon;
        String filePath = fileMsg.getFilePath();
        String mimeType = MimeTypes.getMimeType(filePath);
        String strFileName = MimeTypes.getFileName(filePath);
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

        // When external storage is not mounted, the tag and both handlers are skipped. The row
        // then shows only its name and icon, with no tap or long-press action.
        boolean isSdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (isSdCardExist)
        {
            holder.fileLayout.setTag(messageItem);

            // 打开文件
            holder.fileLayout.setOnClickListener(new MyImFileContentOnClickListener(context));

            // 长按
            holder.fileLayout.setOnLongClickListener(new FileMessageLongClickListener(context, listAdapter));
        }
    }

    /**
     * 构造函数
     */
    private ChatFileSendViewFiller()
    {

    }

    /**
     * 获得单例
     * 
     * @return ChatFileSendViewFiller
     */
    public static ChatFileSendViewFiller getInstance()
    {
        // Returns the single instance that the JVM creates when ChatFileSendViewFillerHolder is
        // first initialized.
        return ChatFileSendViewFillerHolder.instance;
    }
}
