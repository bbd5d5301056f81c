package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * 发送文件信息写入initialization
 * 
 */
final class ChatFileSendViewFillerHolder
{
    /** ChatFileSendViewFiller 单例 */
    static final ChatFileSendViewFiller instance = new ChatFileSendViewFiller((byte)0);
}
