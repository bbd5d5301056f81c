/*
 * Reacts to a broadcast carrying a call session. It declines that session's added assistant video
 * and returns the meeting video screen to its no-assistant layout: the assistant switch is reset
 * to off, the assistant data pane is hidden, the container is put back to the small remote layout
 * and the small view is hidden.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;

final class RemoveAssistantReceiver extends BroadcastReceiver {
	final XSPMeetingShowVideo video;
	RemoveAssistantReceiver(final XSPMeetingShowVideo video) {
		this.video = video;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		LogHelper.logError("XSPMeetingShowVideo", "assitant--->remove assitant receiver.");
		// The sender must put a CallSession in the call_session extra, as it is used without a
		// null check.
		final CallSession cs = (CallSession) intent.getSerializableExtra("call_session");
		LogHelper.logDebug("XSPMeetingShowVideo", "receive--->removeAssitantReceiver broadcast sessionId: " + cs.getCallId());
		cs.disagreeAddAssistantVideo();
		// If the assistant stream fills the big view, it is swapped back first and the small
		// slot's type is cleared to NULL.
		if (video.assitantBigView) {
			video.restoreAssitantView();
			video.smallViewType = ShowType.NULL;
		}
		video.assitantSwitchButton.setImageResource(DrawableResourceIds.meeting_selector_003_cut_off);
		video.assitantSwitchButton.setSelected(false);
		video.assitantCutOn = false;
		video.assitantDataSmallLayout.setVisibility(View.GONE);
		video.assitantsView.updateViewLayout(video.assitantsContainer, video.smallRemoteLayoutParams);
		video.setSmallViewVisible(false);
		// Cleared last, after every view has been reset.
		video.assitantAdded = false;
		final ShowViewListener listener = video.xspObserver;
	}
}
