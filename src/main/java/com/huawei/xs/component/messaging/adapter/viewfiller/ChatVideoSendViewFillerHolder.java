/*
 * Creates the single ChatVideoSendViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatVideoSendViewFillerHolder
{
    static final ChatVideoSendViewFiller instance = new ChatVideoSendViewFiller((byte) 0);
}
