/*
 * Timer task that works only while ACT_UCShowVideo's player is playing. Each run, it first asks
 * the handler to redraw the time and then counts the remaining minutes and seconds down by one
 * second.
 */
package com.huawei.xs.component.messaging.activity;

import java.util.TimerTask;

import com.huawei.rcs.log.LogHelper;

final class VideoCountdownTask extends TimerTask {
    final ACT_UCShowVideo activity;

    VideoCountdownTask(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void run() {
        LogHelper.logDebug("", "startTimer run");
        if (activity.mediaPlayer.isPlaying()) {
            if (activity.handler != null) {
                activity.handler.sendEmptyMessage(1);
            }
            // Seconds drop while above zero. At zero, a minute is borrowed, so 2:00 becomes 1:59.
            // When both are 0, nothing changes.
            if (activity.seconds > 0 && activity.minutes > 0) {
                activity.seconds--;
            } else if (activity.seconds > 0 && activity.minutes == 0) {
                activity.seconds--;
            } else if (activity.seconds == 0 && activity.minutes > 0) {
                activity.minutes--;
                activity.seconds = 59;
            }
        }
    }
}
