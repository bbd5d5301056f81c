/*
 * Broadcast receiver tied to an audio call screen whose onReceive has an empty body, so receiving
 * through it changes neither the screen nor the call.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * AudioCallNoopReceiver is used to do nothing.
 */
final class AudioCallNoopReceiver extends BroadcastReceiver
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallNoopReceiver(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Do nothing.
    }
}
