/*
 * Routes clicks on the meeting video screen's small views and switch buttons to the matching video
 * action, chosen by view id. Clicks on views with any other id do nothing.
 */
package com.huawei.xs.component.meeting.widget;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ResourceIds;

final class VideoClickListener implements View.OnClickListener {
	final XSPMeetingShowVideo video;

	VideoClickListener(final XSPMeetingShowVideo video) {
		this.video = video;
	}

	@Override
	public final void onClick(final View v) {
		LogHelper.logError("XSPMeetingShowVideo", "cycle--->" + "isAllSmallHidden==" + video.dataViewHidden);
		// While dataViewHidden is true, every click is dropped before its id is checked, so none
		// of the actions below run.
		if (video.dataViewHidden) {
			return;
		}
		final int id = v.getId();
		if (id == ResourceIds.btn_switch_view) {
			video.actionSmallView();
		} else if (id == ResourceIds.rl_remote_video_small_container) {
			video.actionBigRemoteVideo();
		} else if (id == ResourceIds.rl_data_smail) {
			video.actionSmallRemoteVideo();
		} else if (id == ResourceIds.rl_assitant_smail) {
			XSPMeetingShowVideo.actionBigAssitantView(video);
		} else if (id == ResourceIds.btn_switch_view_assitant) {
			XSPMeetingShowVideo.switchAssitantSmallView(video);
		}
	}
}
