/*
 * Creates the single ChatTextSendViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatTextSendViewFillerHolder
{
    static final ChatTextSendViewFiller instance = new ChatTextSendViewFiller((byte) 0);
}
