/*
 * Closes ACT_AddParticipantInMeeting when the attached view is clicked, by calling finish on the
 * held activity.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ACT_AddParticipantInMeeting activity;

    CloseClickListener(ACT_AddParticipantInMeeting activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
