/*
 * Keeps the speaker in step with Bluetooth SCO audio for ACT_UCMeetingBase. When SCO connects and
 * AudioManager does not report Bluetooth SCO as on, the speaker is turned off. When SCO
 * disconnects, and the activity wants the speaker but the phone has speakerphone off, the speaker
 * is turned on again. Each broadcast ends with registerCallListener.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class BluetoothScoReceiver extends BroadcastReceiver
{
    final ACT_UCMeetingBase base;
    
    BluetoothScoReceiver(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // SCO audio state: 1 = connected, 0 = disconnected
        final int extra = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", 0);
        final AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        
        // A missing extra reads as 0 and takes the disconnect branch. Any other state skips both
        // branches and only re-registers the call listener.
        if (extra == 1)
        {
            if (!audioManager.isBluetoothScoOn())
            {
                this.base.turnSpeakerOff();
            }
        }
        else if (extra == 0)
        {
            if (this.base.isSpeakerOn() && !audioManager.isSpeakerphoneOn())
            {
                this.base.turnSpeakerOn();
            }
        }
        
        this.base.registerCallListener();
    }
}
