/*
 * Caches the child views of one conversation list row so binding code can reach the name, preview,
 * time, unread counters and icons through plain fields instead of searching the view tree again.
 * Every lookup happens once, in the constructor, against the row view it is given.
 */
package com.huawei.xs.component.messaging.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWGroupContactPortraitImageView;

final class ConversationViewHolder
{
    /**
     * Each cast assumes the layout declares that view type, or ClassCastException is thrown; an id
     * absent from the row leaves its field null.
     */
    public ConversationViewHolder(View view)
    {
        contactIcon = (ImageView) view.findViewById(ResourceIds.call_contact_icon);
        groupPortrait = (XSWGroupContactPortraitImageView) view.findViewById(ResourceIds.chat_list_portrait_group);
        name = (TextView) view.findViewById(ResourceIds.name);
        content = (TextView) view.findViewById(ResourceIds.content);
        time = (TextView) view.findViewById(ResourceIds.time);
        unreadCount = (TextView) view.findViewById(ResourceIds.unreadcount);
        unreadCallCount = (TextView) view.findViewById(ResourceIds.unreadcallcount);
        topIcon = (ImageView) view.findViewById(ResourceIds.iv_top_icon);
        messageIcon = (ImageView) view.findViewById(ResourceIds.ivw_msg_icon);
        messageType = (TextView) view.findViewById(ResourceIds.tvw_msg_type);
    }

    public TextView content;
    public ImageView contactIcon;
    public XSWGroupContactPortraitImageView groupPortrait;
    public ImageView messageIcon;
    public TextView messageType;
    public TextView name;
    public TextView time;
    public TextView unreadCallCount;
    public TextView unreadCount;
    public ImageView topIcon;
}
