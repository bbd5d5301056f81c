package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.widget.base.util.ViewUtils;

/**
 * Resets the capture screen for a new take. Restores the timer views, hides the preview and
 * playback controls, then starts recording again.
 */
final class RetakeVideoClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    RetakeVideoClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void onClick(View view) {
        activity.alertDialog.dismissDialog();
        // 0 is View.VISIBLE and 8 is View.GONE.
        activity.timeText.setVisibility(0);
        activity.timeFlagImage.setVisibility(0);
        activity.timerLayout.setVisibility(0);
        ViewUtils.setVisibility(activity.previewImage, 8);
        activity.previewImage.setVisibility(View.GONE);
        activity.rerecordButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.GONE);
        activity.startButton.setVisibility(View.VISIBLE);
        activity.sendButton.setVisibility(View.GONE);

        // The preview player is released and set to null, so later null checks see no player.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        activity.cancelProgressTimer();
        activity.startRecording();
    }
}
