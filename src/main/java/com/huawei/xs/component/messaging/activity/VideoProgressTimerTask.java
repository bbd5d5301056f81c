/*
 * Timer task that, on each run, posts a VideoProgressRunnable to the video page's handler while
 * the page's media player exists and is playing, moving the progress work off the timer thread.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.rcs.log.LogHelper;

import java.util.TimerTask;

final class VideoProgressTimerTask extends TimerTask {
	VideoProgressTimerTask(ACT_UCBaseVideo videoplaying) {
		page = videoplaying;
	}
	
	@Override
	public void run() {
		LogHelper.logDebug("", "startTimer run");
		if(page.mediaPlayer != null && page.mediaPlayer.isPlaying())
            page.handler.post(new VideoProgressRunnable(this));
	}

	final ACT_UCBaseVideo page;
}
