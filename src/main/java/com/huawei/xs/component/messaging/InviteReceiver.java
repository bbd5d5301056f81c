/*
 * Schedules the delayed notification ring for group invite, member-deleted, group-dismissed and
 * contact-added broadcasts registered by MessagingApp, unless the ringer is silent; no
 * notification is posted here.
 */
package com.huawei.xs.component.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.huawei.rcs.log.LogHelper;

final class InviteReceiver extends BroadcastReceiver {
    final MessagingApp app;
    
	InviteReceiver(final MessagingApp messagingApp) {
        app = messagingApp;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        LogHelper.logDebug("APP_Messaging",
				"receiver--->group or addfriend invite notifiy");
        final AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) 
        {
            // Skipped when a ring is already pending, so several events within notifyDelay give
            // one ring and vibration.
            if (!app.handler.hasMessages(0)) 
            {
                app.handler.sendEmptyMessageDelayed(0, app.notifyDelay);
            }
        }
    }
}
