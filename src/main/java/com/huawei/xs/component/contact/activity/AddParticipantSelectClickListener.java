package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Enters search mode first, then refreshes so the results match the new mode.
 */
final class AddParticipantSelectClickListener implements
        View.OnClickListener {
    final ACT_AddParticipantInMeeting activity;

    AddParticipantSelectClickListener(ACT_AddParticipantInMeeting activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ACT_AddParticipantInMeeting.openSearchMode(this.activity);
        ACT_AddParticipantInMeeting.refreshSearchResults(this.activity);
    }
}
