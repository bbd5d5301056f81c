/*
 * Click handler that pauses ACT_UCShowVideo's player only while it is playing, then shows the play
 * button and stops the progress timer. Clicks while paused do nothing.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class VideoPauseClickListener implements View.OnClickListener {
    final ACT_UCShowVideo activity;

    VideoPauseClickListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void onClick(View view) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playButton.setVisibility(View.VISIBLE);
            activity.stopProgressTimer();
        }
    }
}
