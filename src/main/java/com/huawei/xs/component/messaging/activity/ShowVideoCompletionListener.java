/*
 * When ACT_UCShowVideo's playback completes, this listener resets the screen for another play. It
 * turns auto-play off, shows the play button, stops the progress timer and resets the time label
 * to the full clip length.
 */
package com.huawei.xs.component.messaging.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.xs.widget.base.util.TimeFormatUtil;

final class ShowVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ACT_UCShowVideo activity;

    ShowVideoCompletionListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        ACT_UCShowVideo.disableAutoPlay(activity, false);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.stopProgressTimer();

        // The length, treated as seconds, comes from the message when one exists and otherwise
        // from the activity's duration field. For example, 95 gives minutes 1 and seconds 35.
        if (activity.message != null) {
            activity.minutes = (int) activity.message.getDuration() / 60;
            activity.seconds = (int) activity.message.getDuration() % 60;
        } else {
            activity.minutes = activity.duration / 60;
            activity.seconds = activity.duration % 60;
        }
        activity.timeView.setText(activity.minutes + ":"
                + TimeFormatUtil.padTwoDigits(activity.seconds));
    }
}
