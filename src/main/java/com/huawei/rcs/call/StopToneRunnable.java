/*
 * Task posted with a delay after a termination tone starts; it calls ConferenceApi.stopTone to end
 * the tone.
 */
package com.huawei.rcs.call;

final class StopToneRunnable implements Runnable {
    @Override
    public final void run() {
        ConferenceApi.stopTone();
    }
}
