/*
 * Creates the single ChatVcardRecvViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatVcardRecvViewFillerHolder
{
    static final ChatVcardRecvViewFiller instance = new ChatVcardRecvViewFiller((byte) 0);
}
