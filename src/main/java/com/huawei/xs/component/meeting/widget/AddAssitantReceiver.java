/*
 * Handles the local broadcast that announces an assistant video. It takes the call session carried
 * in the intent and accepts the assistant video on it. If nothing occupies the small slot yet, it
 * places the assistant frame there at its larger small size. In every case it clears the
 * assistant's big-view flag and marks the assistant as added. It writes the package-private fields
 * of the shared XSPMeetingShowVideo directly.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;

final class AddAssitantReceiver extends BroadcastReceiver {

    final XSPMeetingShowVideo video;

    AddAssitantReceiver(final XSPMeetingShowVideo video) {
        this.video = video;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.logError("XSPMeetingShowVideo", "assitant--->add assitant receiver.");
        // The session comes from the Serializable extra stored under the key call_session.
        CallSession callSession = (CallSession) intent.getSerializableExtra("call_session");
        LogHelper.logDebug("XSPMeetingShowVideo", "receive--->addAssitantReceiver broadcast sessionId: " + callSession.getCallId());
        callSession.agreeAddAssistantVideo();

        // The small slot is claimed only when it is free. If a remote video, desktop or document
        // thumbnail already sits there, the assistant views keep their current state and only the
        // flags below change.
        if (video.smallViewType == ShowType.NULL) {
            XSPMeetingShowVideo.showAssitantViews(video, true);
            video.smallViewType = ShowType.ASSITANT_TYPE;
            video.assitantDataSmallLayout.setVisibility(View.VISIBLE);
            // A true value means the frame is at its larger small size. The next tap on the switch
            // button then shrinks it to tiny size through switchAssitantSmallView.
            video.assitantCutOn = true;
            video.assitantsView.updateViewLayout(video.assitantsContainer, video.smallRemoteLayoutParams);
            video.assitantSwitchButton.setImageResource(DrawableResourceIds.meeting_selector_003_cut_off);
            video.assitantSwitchButton.setSelected(false);
        }

        LogHelper.logError("XSPMeetingShowVideo", "assitant--->add assitant receiver.small type == " + String.valueOf(video.smallViewType));
        // This only clears the big-view flag, so the next actionBigAssitantView call swaps the
        // assistant into the big frame instead of restoring it.
        XSPMeetingShowVideo.resetAssitantBigView(video, false);
        video.assitantAdded = true;
        ShowViewListener observer = video.xspObserver;
    }

}
