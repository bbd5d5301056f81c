package com.huawei.rcs.call;

/**
 * The delayed local ring of an outgoing call: posted by scheduleLocalRing after the stack's local
 * ring delay and removed again when the call alerts first. It starts the local ringback.
 */
final class UrlLoaderTask implements Runnable
{
    @Override
    public final void run()
    {
        CallApi2.startRingbackTone();
        CallApi2.markRingbackPlaying();
    }
}
