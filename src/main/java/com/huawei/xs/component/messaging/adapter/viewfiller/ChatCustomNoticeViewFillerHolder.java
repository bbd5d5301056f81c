package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * ChatCustomNoticeViewFiller 单例持有类
 * 
 */
final class ChatCustomNoticeViewFillerHolder 
{
    /** ChatCustomNoticeViewFiller 单例 */
    static final ChatCustomNoticeViewFiller instance = new ChatCustomNoticeViewFiller((byte)0);
}
