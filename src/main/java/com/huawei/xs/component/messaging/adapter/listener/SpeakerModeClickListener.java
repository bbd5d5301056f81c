/*
 * Toggles the isSpeakerMode flag in the PLAY_MODE_PREF preferences that PttLongClickListener reads
 * for its menu label. It then shows a long toast naming the new mode, broadcasts
 * refreash_play_mode through LocalBroadcastManager and closes the dialog through the dismiss
 * callback.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;

public final class SpeakerModeClickListener implements OnClickListener {

    private Context context;
    private ActionCallback dismissCallback;

    public SpeakerModeClickListener(Context context, ActionCallback dismissCallback) {
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sp = context.getSharedPreferences("PLAY_MODE_PREF", Context.MODE_PRIVATE);
        // A missing flag reads as true, so the first tap with no stored value switches to receiver
        // mode.
        boolean isSpeakerMode = sp.getBoolean("isSpeakerMode",true);
        if(isSpeakerMode) {
            Editor editor = sp.edit();
            editor.putBoolean("isSpeakerMode", false);
            // commit writes the new value before the broadcast below is sent, so a receiver that
            // reads the preference sees it.
            editor.commit();
            Toast.makeText(context, context.getString(ComponentResourceIds.has_been_receiver_mode), Toast.LENGTH_LONG).show();
        } else {
            Editor editor = sp.edit();
            editor.putBoolean("isSpeakerMode", true);
            editor.commit();
            Toast.makeText(context, context.getString(ComponentResourceIds.has_been_speaker_mode), Toast.LENGTH_LONG).show();
        }
        Context applicationContext = context.getApplicationContext();
        // Sent on the application context's LocalBroadcastManager, so only receivers registered
        // there in this process get it.
        Intent intent = new Intent("refreash_play_mode");
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
        if (this.dismissCallback != null) {
            this.dismissCallback.execute();
        }
    }
}
