/*
 * Creates the single ChatVcardSendViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatVcardSendViewFillerHolder
{
    static final ChatVcardSendViewFiller instance = new ChatVcardSendViewFiller((byte) 0);
}
