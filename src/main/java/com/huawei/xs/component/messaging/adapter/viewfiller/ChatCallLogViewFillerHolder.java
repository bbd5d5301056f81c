package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * ChatCallLogViewFiller 单例持有类
 * 
 */
final class ChatCallLogViewFillerHolder 
{
    /** ChatCallLogViewFiller 单例 */
    static final ChatCallLogViewFiller instance = new ChatCallLogViewFiller((byte)0);
}
