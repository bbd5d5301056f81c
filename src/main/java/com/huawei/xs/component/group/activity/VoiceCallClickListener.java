/*
 * Shows the pre-call tips dialog for a voice call on the group detail screen.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.ComponentResourceIds;

final class VoiceCallClickListener implements OnClickListener {
    final ACT_UCGroupDetail detail;

    VoiceCallClickListener(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        // CallType.VOICE (2) goes with the audio pre-call message, which is read from the
        // activity's resources at click time.
        this.detail.showTipsDialog(CallType.VOICE, this.detail.activity.getString(ComponentResourceIds.str_messaging_audio_before_call_018_001));
    }
}
