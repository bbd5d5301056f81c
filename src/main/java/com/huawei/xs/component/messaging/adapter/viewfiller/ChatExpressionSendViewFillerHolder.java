package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * chat expression send fill with data 
 * 
 */
final class ChatExpressionSendViewFillerHolder 
{
    /** ChatExpressionSendViewFiller 单例 */
    static final ChatExpressionSendViewFiller instance = new ChatExpressionSendViewFiller((byte)0);
}
