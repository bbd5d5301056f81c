/*
 * Creates the single ChatPttRecvViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatPttRecvViewFillerHolder
{
    static final ChatPttRecvViewFiller instance = new ChatPttRecvViewFiller((byte) 0);
}
