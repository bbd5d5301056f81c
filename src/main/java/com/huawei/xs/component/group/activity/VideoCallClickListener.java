/*
 * Shows the pre-call tips dialog for a video call on the group detail screen.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.ComponentResourceIds;

final class VideoCallClickListener implements OnClickListener {
    final ACT_UCGroupDetail detail;

    VideoCallClickListener(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        // The message is read from resources at click time. CallType.VIDEO (1) tells
        // showTipsDialog that this is a video call, not a voice call.
        this.detail.showTipsDialog(CallType.VIDEO, this.detail.activity.getString(ComponentResourceIds.str_messaging_video_before_call_019_001));
    }
}
