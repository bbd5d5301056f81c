/*
 * Creates the single ChatNoticeViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatNoticeViewFillerHolder
{
    static final ChatNoticeViewFiller instance = new ChatNoticeViewFiller((byte) 0);
}
