package com.huawei.xs.component.messaging.adapter.viewfiller;

/**
 * an IoDH holder for {@link ChatLocationSendBinder}
 * 
 */
final class ChatFillerSingletonHolder
{
    /**
     * Created once, on the first access to this holder class.
     */
    static final ChatLocationSendBinder instance = new ChatLocationSendBinder((byte) 0);
}
