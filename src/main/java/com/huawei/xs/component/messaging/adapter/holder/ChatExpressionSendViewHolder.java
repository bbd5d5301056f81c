/*
 * Declares the view slots for a sent expression row, with a progress bar and state icon for the
 * send, on the shared chat message layout under the tag "TYPE_EXPRESSION_SEND".
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatExpressionSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView expressionImage;
    public ProgressBar sendProgress;
    public ImageView sendState;

    /**
     * Passes the layout and tag unchanged to the base constructor.
     */
    public ChatExpressionSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_EXPRESSION_SEND");
    }

    @Override
    public final void initViews()
    {
    }
}
