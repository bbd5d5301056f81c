/*
 * Click handler shared by ACT_UCShowVideo's play and send views, which it tells apart by view id.
 * It acts only when external storage is mounted. The play view hides the play button and starts
 * the player and progress timer, while the send view calls onClick_Send. Exceptions from either
 * path are logged and dropped.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Environment;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ResourceIds;

final class VideoPlayClickListener implements View.OnClickListener {
    final ACT_UCShowVideo activity;

    VideoPlayClickListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the single-argument one.
     */
    VideoPlayClickListener(ACT_UCShowVideo video, byte b) {
        this(video);
    }

    public final void onClick(View view) {
        LogHelper.logDebug("PlayerActivity", "ButtonClickListener");
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                if (view.getId() == ResourceIds.videoplay) {
                    activity.playButton.setVisibility(View.GONE);
                    activity.mediaPlayer.start();
                    activity.startProgressTimer();
                } else if (view.getId() == ResourceIds.preview_send_video) {
                    activity.onClick_Send(view);
                }
            } catch (Exception e) {
                LogHelper.logError("PlayerActivity", e.toString());
            }
        }
    }
}
