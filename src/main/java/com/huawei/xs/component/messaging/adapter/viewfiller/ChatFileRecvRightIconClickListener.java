/*
 * Handles a tap on the right icon of a received-file row, using the same rule as the decline
 * listener. Status 32 cancels the transfer and any other status rejects it. The filler shows this
 * icon only while the status is 32.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;

/**
 * 接收文件时取消或拒绝的点击事件
 * 
 */
final class ChatFileRecvRightIconClickListener implements View.OnClickListener
{
    final BaseMessage message;

    final ChatFileRecvViewFiller owner;

    /**
     * Constructor
     */
    ChatFileRecvRightIconClickListener(final ChatFileRecvViewFiller owner, final BaseMessage message)
    {
        super();
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(final View v)
    {
        // The status is checked when the tap happens, so the choice follows the message's current
        // state rather than its state at bind time.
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
