/*
 * Click handler that stops ACT_UCTakeVideo's player only if one exists and is playing, then hands
 * over to the activity's onClick_Send.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class SendVideoClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    SendVideoClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }

    public final void onClick(View view) {
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.onClick_Send();
    }
}
