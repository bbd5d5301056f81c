package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * 接收文件信息写入initialization 
 * 
 */
final class ChatFileRecvViewFillerHolder 
{
    /** ChatFileRecvViewFiller 单例 */
    static final ChatFileRecvViewFiller instance = new ChatFileRecvViewFiller((byte)0);
}
