package com.huawei.rcs.call;

/**
 * Turns the microphone back on after a DTMF tone was sent with it muted.
 */
final class MicUnmuteTask implements Runnable
{
    @Override
    public final void run()
    {
        CallApi2.audioManager.setMicrophoneMute(false);
    }
}
