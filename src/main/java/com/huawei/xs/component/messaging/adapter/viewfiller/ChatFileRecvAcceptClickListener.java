/*
 * Handles a tap on the accept control of a received-file row by calling accept on the message.
 * ChatFileRecvViewFiller creates a new listener on each bind, so the listener acts on the message
 * bound at that time.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;

/**
 * 接收文件时同意的点击事件
 * 
 */
final class ChatFileRecvAcceptClickListener implements View.OnClickListener
{
    /**
     * The message captured at bind time. onClick casts it to FileMessage, so it must be a file
     * message.
     */
    final BaseMessage message;

    final ChatFileRecvViewFiller owner;

    /**
     * Constructor
     */
    ChatFileRecvAcceptClickListener(final ChatFileRecvViewFiller owner, final BaseMessage message)
    {
        super();
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(final View v)
    {
        // 同意
        ((FileMessage)message).accept();
    }
}
