package com.huawei.xs.component.messaging.adapter;

import com.huawei.rcs.message.BaseMessage;

/**
 * This is the base of the Messages
 */
public class MessageItem2
{
    private BaseMessage message;
    
    public MessageItem2(BaseMessage message)
    {
        this.message = message;
    }
    
    public final BaseMessage getMessage()
    {
        return this.message;
    }
}
