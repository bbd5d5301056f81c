/*
 * Turns gestures on the meeting video into actions: a double tap swaps the big and small views,
 * and a confirmed single tap reports tap 0 to the event listener, if one is set.
 */
package com.huawei.xs.component.meeting.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
	final XSPMeetingShowVideo video;

	VideoGestureListener(final XSPMeetingShowVideo video) {
		this.video = video;
	}

	@Override
	public final boolean onDoubleTap(final MotionEvent e) {
		video.switchBigSmall();
		return true;
	}

	@Override
	public final boolean onDown(final MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent e) {
		if (video.eventListener != null) {
			video.eventListener.onTapped(0);
		}
		return true;
	}
}
