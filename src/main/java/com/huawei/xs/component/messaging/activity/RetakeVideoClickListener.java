/*
 * Click handler for the retake choice of ACT_UCTakeVideo's dialog. It dismisses the dialog and
 * restores the recording layout, with the time views, timer and start button shown and the
 * preview, retake, play and send views hidden. It then releases any player, cancels the progress
 * timer and starts recording again.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.widget.base.util.ViewUtils;

final class RetakeVideoClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    RetakeVideoClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void onClick(View view) {
        activity.alertDialog.dismissDialog();
        activity.timeText.setVisibility(View.VISIBLE);
        activity.timeFlagImage.setVisibility(View.VISIBLE);
        activity.timerLayout.setVisibility(View.VISIBLE);
        ViewUtils.setVisibility(activity.previewImage, View.GONE);
        activity.previewImage.setVisibility(View.GONE);
        activity.rerecordButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.GONE);
        activity.startButton.setVisibility(View.VISIBLE);
        activity.sendButton.setVisibility(View.GONE);

        // Nulling the released player keeps later null checks, such as SendVideoClickListener's,
        // from touching it.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        activity.cancelProgressTimer();
        activity.startRecording();
    }
}
