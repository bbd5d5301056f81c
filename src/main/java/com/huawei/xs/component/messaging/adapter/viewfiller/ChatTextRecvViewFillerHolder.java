/*
 * Creates the single ChatTextRecvViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatTextRecvViewFillerHolder
{
    static final ChatTextRecvViewFiller instance = new ChatTextRecvViewFiller((byte) 0);
}
