/*
 * Creates the single ChatSmsSendViewFiller when this class first loads.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

final class ChatSmsSendViewFillerHolder
{
    static final ChatSmsSendViewFiller instance = new ChatSmsSendViewFiller((byte) 0);
}
