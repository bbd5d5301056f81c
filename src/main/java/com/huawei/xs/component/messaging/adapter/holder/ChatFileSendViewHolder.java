/*
 * Binds a sent file row on the shared chat message layout. initViews shows the generic send frame,
 * then the file-send section, and caches the file, progress and send-state views. The file icon,
 * progress bar and progress text ids are the ones ChatFileRecvViewHolder uses, so binding code can
 * treat those parts of both rows the same way.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatFileSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    public TextView fileContent;
    public ProgressBar fileProgress;
    public ImageView fileIcon;
    public View fileLayout;
    public TextView progressValue;
    public TextView progressText;
    public ImageView sendState;

    public ChatFileSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_FILE_SEND");
    }

    @Override
    public final void initViews()
    {
        // Shown ahead of the lookups so that views inside these sections can be found.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_file_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        fileContent = (TextView) itemView.findViewById(ResourceIds.ivSendFileContent);
        fileProgress = (ProgressBar) itemView.findViewById(ResourceIds.pb_file);
        // The send state id ivSendState is shared by every sending holder here.
        sendState = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
        fileIcon = (ImageView) itemView.findViewById(ResourceIds.ivw_file);
        progressValue = (TextView) itemView.findViewById(ResourceIds.tvw_process_value);
        progressText = (TextView) itemView.findViewById(ResourceIds.tvw_process_txt);
        fileLayout = itemView.findViewById(ResourceIds.rl_file);
    }
}
