/*
 * Binds a received file row on the shared chat message layout. initViews first shows the generic
 * receive frame and then the file section, and caches the sender, file and progress views it then
 * finds. The date, contact icon and name ids are the same ones the other receiving holders use,
 * and the file icon, progress bar and progress text ids match ChatFileSendViewHolder.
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

public class ChatFileRecvViewHolder extends ViewHolder
{
    /**
     * Accept and decline are kept as plain views, so binding code can attach click handlers to
     * them whatever their widget type.
     */
    public View acceptView;
    public TextView dateText;
    public View declineView;
    public ImageView contactIcon;
    public TextView contactName;
    public TextView fileContent;
    public ProgressBar fileProgress;
    public ImageView fileIcon;
    public View fileLayout;
    public TextView progressValue;
    public TextView progressText;
    public ImageView rightIcon;

    public ChatFileRecvViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_FILE_RECV");
    }

    @Override
    public final void initViews()
    {
        // Both sections are shown before any lookup so the views inside them can be found.
        itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_file_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
        fileContent = (TextView) itemView.findViewById(ResourceIds.ivReceiveFileContent);
        fileProgress = (ProgressBar) itemView.findViewById(ResourceIds.pb_file);
        fileIcon = (ImageView) itemView.findViewById(ResourceIds.ivw_file);
        progressValue = (TextView) itemView.findViewById(ResourceIds.tvw_process_value);
        progressText = (TextView) itemView.findViewById(ResourceIds.tvw_process_txt);
        fileLayout = itemView.findViewById(ResourceIds.rl_file);
        acceptView = itemView.findViewById(ResourceIds.view_accept);
        declineView = itemView.findViewById(ResourceIds.view_decline);
        rightIcon = (ImageView) itemView.findViewById(ResourceIds.ivw_right);
    }
}
