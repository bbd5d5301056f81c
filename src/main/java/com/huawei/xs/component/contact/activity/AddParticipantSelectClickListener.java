/*
 * Click handler bound to ACT_AddParticipantInMeeting that drives the activity only through its
 * static helpers, passing the activity explicitly.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Shows the add-by-number fragment, then hides the title layout.
 */
final class AddParticipantSelectClickListener implements
        View.OnClickListener {
    final ACT_AddParticipantInMeeting activity;

    AddParticipantSelectClickListener(ACT_AddParticipantInMeeting activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is shown before the title is hidden, the same order the search button's
        // listener uses.
        ACT_AddParticipantInMeeting.showAddParticipantFragment(this.activity);
        ACT_AddParticipantInMeeting.hideTitleLayout(this.activity);
    }
}
