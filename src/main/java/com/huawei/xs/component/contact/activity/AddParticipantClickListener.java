/*
 * Click handler that opens the participant search fragment of ACT_AddParticipantInMeeting and then
 * hides the activity's title layout.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class AddParticipantClickListener implements View.OnClickListener {
    final ACT_AddParticipantInMeeting activity;

    AddParticipantClickListener(ACT_AddParticipantInMeeting activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ACT_AddParticipantInMeeting.showSearchFragment(this.activity);
        ACT_AddParticipantInMeeting.hideTitleLayout(this.activity);
    }
}
