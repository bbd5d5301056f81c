/*
 * Feeds every touch on the video view into the shared gesture detector and returns its result, so
 * a touch counts as consumed only when the detector says so.
 */
package com.huawei.xs.component.meeting.widget;

import android.view.MotionEvent;
import android.view.View;

final class VideoTouchListener implements View.OnTouchListener {
	final XSPMeetingShowVideo video;

	VideoTouchListener(final XSPMeetingShowVideo video) {
		this.video = video;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		return video.gestureDetector.onTouchEvent(event);
	}
}
