/*
 * Creates the single ChatVideoRecvViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatVideoRecvViewFillerHolder
{
    static final ChatVideoRecvViewFiller instance = new ChatVideoRecvViewFiller((byte) 0);
}
