package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * chat expression receive fill with data 
 * 
 */
final class ChatExpressionRecvViewFillerHolder
{
    /** ChatExpressionRecvViewFiller 单例 */
    static final ChatExpressionRecvViewFiller instance = new ChatExpressionRecvViewFiller((byte)0);
}
