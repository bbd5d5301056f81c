/*
 * Holds one BaseMessage given at construction; getMessage returns it, and nothing in the class
 * replaces it.
 */
package com.huawei.xs.component.messaging.adapter;

import com.huawei.rcs.message.BaseMessage;

/**
 * This is the base of the Messages
 */
public class NotificationItem
{
    private BaseMessage message;
    
    public NotificationItem(BaseMessage message)
    {
        this.message = message;
    }
    
    public final BaseMessage getMessage()
    {
        return this.message;
    }
}
