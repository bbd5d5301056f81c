/*
 * Handles a tap on the decline control of a received-file row. It cancels the transfer when the
 * status is 32 and rejects it for any other status. ChatFileRecvViewFiller creates a new listener
 * with the row's message on each bind.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;

/**
 * 接收文件时取消或拒绝的点击事件
 * 
 */
final class ChatFileRecvDeclineClickListener implements View.OnClickListener
{
    final BaseMessage message;

    final ChatFileRecvViewFiller owner;

    /**
     * Constructor
     */
    ChatFileRecvDeclineClickListener(final ChatFileRecvViewFiller owner, final BaseMessage message)
    {
        super();
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(final View v)
    {
        // The status is read at click time, not at bind time. A message that reaches status 32
        // after binding is therefore cancelled rather than rejected.
        if (32 == message.getStatus())
        {
            ((FileMessage)message).cancel();
        }
        else
        {
            ((FileMessage)message).reject();
        }
    }
}
