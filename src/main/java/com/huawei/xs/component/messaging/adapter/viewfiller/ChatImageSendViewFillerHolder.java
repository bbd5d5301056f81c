package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * 发送图片信息写入initialization 
 * 
 */
final class ChatImageSendViewFillerHolder 
{
    /** ChatImageSendViewFiller 单例 */
    static final ChatImageSendViewFiller instance = new ChatImageSendViewFiller((byte)0);
}
