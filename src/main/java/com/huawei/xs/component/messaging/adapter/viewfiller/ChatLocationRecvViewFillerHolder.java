package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * chat location recvice fill with data
 * 
 */
final class ChatLocationRecvViewFillerHolder
{
    /** ChatLocationRecvViewFiller 单例 */
    static final ChatLocationRecvViewFiller instance = new ChatLocationRecvViewFiller((byte)0);
}
