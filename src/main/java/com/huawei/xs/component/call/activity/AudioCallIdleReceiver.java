/*
 * Broadcast receiver tied to an audio call screen whose onReceive takes no action, so a broadcast
 * it gets leaves the call unchanged.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AudioCallIdleReceiver ignores the broadcasts it receives.
 */
final class AudioCallIdleReceiver extends BroadcastReceiver
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallIdleReceiver(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Do nothing.
    }
    
}
