/*
 * Surface callback that ties ACT_UCShowVideo's playback to its surface. On creation, it starts
 * playback through playVideo; when a saved position above zero and a file path exist, it also
 * seeks there. On destruction, it releases the player only if it is playing. IOExceptions from
 * playVideo and any exception during release are only logged.
 */
package com.huawei.xs.component.messaging.activity;

import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.huawei.rcs.log.LogHelper;

import java.io.IOException;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final ACT_UCShowVideo activity;

    VideoSurfaceCallback(ACT_UCShowVideo video) {
        this.activity = video;
    }

    VideoSurfaceCallback(ACT_UCShowVideo video, byte b) {
        this(video);
    }

    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogHelper.logDebug("PlayerActivity", "surfaceCreated position = "
                + activity.playPosition);
        if (activity.playPosition > 0 && !TextUtils.isEmpty(activity.filePath)) {
            try {
                ACT_UCShowVideo.playVideo(activity);
                // The seek comes after playVideo. The saved position is then reset to 0, so a
                // later surfaceCreated takes the other branch and plays without seeking.
                activity.mediaPlayer.seekTo(activity.playPosition);
                ACT_UCShowVideo.resetPlayPosition(activity, 0);
            } catch (IOException e) {
                LogHelper.logError("PlayerActivity",
                        e.toString());
            }
        } else {
            try {
                ACT_UCShowVideo.playVideo(activity);
            } catch (IOException e) {
                LogHelper.logDebug("PlayerActivity", e.getMessage());
            }
        }
    }

    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format,
            int width, int height) {
    }

    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogHelper.logDebug("PlayerActivity", "mediaPlayer = "
                + String.valueOf(activity.mediaPlayer));
        try {
            // A paused or stopped player is left unreleased here.
            if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                activity.releasePlayer();
            }
        } catch (Exception e) {
            LogHelper.logDebug("debug", e.getMessage());
        }
    }
}
