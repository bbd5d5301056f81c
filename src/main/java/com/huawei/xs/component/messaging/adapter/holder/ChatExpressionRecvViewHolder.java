/*
 * Declares the view slots for a received expression row, built on the shared chat message layout
 * and registered with the base ViewHolder under the tag "TYPE_EXPRESSION_RECV".
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatExpressionRecvViewHolder extends ViewHolder
{
    public ImageView expressionIcon;
    public TextView dateText;
    public TextView label;

    /**
     * Passes the layout and tag unchanged to the base constructor.
     */
    public ChatExpressionRecvViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_EXPRESSION_RECV");
    }

    @Override
    public final void initViews()
    {
    }
}
