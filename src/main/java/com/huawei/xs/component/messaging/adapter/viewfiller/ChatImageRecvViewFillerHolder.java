package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * 接收方图片内容显示 
 * 
 */
final class ChatImageRecvViewFillerHolder 
{
    /** ChatImageRecvViewFiller 单例 */
    static final ChatImageRecvViewFiller instance = new ChatImageRecvViewFiller((byte)0);
}
