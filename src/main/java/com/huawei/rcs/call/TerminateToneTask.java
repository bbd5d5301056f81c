package com.huawei.rcs.call;

/**
 * Ends the termination tone after terminateDelay and then releases the call audio, which
 * receiveCallSessionTerminated left to this tone path.
 */
final class TerminateToneTask implements Runnable
{
    @Override
    public final void run()
    {
        CallApi2.stopTerminateTone();
        CallApi2.releaseCallAudio();
    }
}
