/*
 * Creates the single ChatPttSendViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatPttSendViewFillerHolder
{
    static final ChatPttSendViewFiller instance = new ChatPttSendViewFiller((byte) 0);
}
