package com.huawei.rcs.call;

/**
 * Ends the call-wait tone of an add-video request after callWaitDelay.
 */
final class CallWaitToneTask implements Runnable
{
    @Override
    public final void run()
    {
        CallApi2.stopCallWaitTone();
    }
}
