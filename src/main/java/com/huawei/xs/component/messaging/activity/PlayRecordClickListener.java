/*
 * Click handler for ACT_UCTakeVideo that plays back the recorded clip. It shows the time views,
 * hides the preview, play button and timer, shows the progress text, and toggles playback from the
 * video file's path. If togglePlayback throws an IOException, the preview comes back, the progress
 * text hides and the path is logged.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;

import java.io.IOException;

final class PlayRecordClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    PlayRecordClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void onClick(View view) {
        // Clearing capturing first stops RecordTimerHandler from counting recording seconds during
        // playback.
        activity.capturing = false;
        activity.timeText.setVisibility(View.VISIBLE);
        activity.timeFlagImage.setVisibility(View.VISIBLE);
        activity.timerLayout
                .setVisibility(View.GONE);
        activity.filePath = activity.videoFile.getAbsolutePath();
        try {
        	activity.previewImage.setVisibility(View.GONE);
        	activity.playButton.setVisibility(View.GONE);
        	activity.timerLayout
                .setVisibility(View.GONE);
        	activity.progressText.setVisibility(View.VISIBLE);
        	activity.togglePlayback();
        } catch (IOException e) {
        	activity.previewImage.setVisibility(View.VISIBLE);
        	activity.progressText.setVisibility(View.GONE);
            LogHelper.logError(ACT_UCTakeVideo.TAG, "play record error, file path: " + activity.filePath);
        }
    }
}
