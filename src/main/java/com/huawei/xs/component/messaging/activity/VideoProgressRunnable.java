/*
 * Runnable tied to a VideoProgressTimerTask that writes the remaining play time of that task's
 * page player into progressText, but only while the player exists and is playing.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.xs.widget.base.util.TimeFormatUtil;

final class VideoProgressRunnable implements Runnable {
    final VideoProgressTimerTask parent;

    VideoProgressRunnable(VideoProgressTimerTask task) {
        this.parent = task;
    }

    public final void run() {
        if (parent.page.mediaPlayer != null && parent.page.mediaPlayer.isPlaying()) {
            // The remaining milliseconds are split by 60000 and 1000. For example, duration 95000
            // at position 20000 leaves 75000, giving minutes 1 and seconds 15.
            int minutes = (parent.page.mediaPlayer.getDuration() - parent.page.mediaPlayer
                    .getCurrentPosition()) / 60000;
            int seconds = (parent.page.mediaPlayer.getDuration() - parent.page.mediaPlayer
                    .getCurrentPosition()) % 60000 / 1000;
            
            parent.page.progressText.setText(minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
        }
    }
}
