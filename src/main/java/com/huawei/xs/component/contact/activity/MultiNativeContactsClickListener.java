/*
 * Click handler that calls display() on the meeting activity's alertDialog, whatever view was
 * clicked. The dialog must exist before any click.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class MultiNativeContactsClickListener
    implements android.view.View.OnClickListener
{

    final ACT_UCSelectMultiNativeContactsInMeeting meetingActivity;

    MultiNativeContactsClickListener(ACT_UCSelectMultiNativeContactsInMeeting act)
    {
        meetingActivity = act;
    }

    public final void onClick(View view)
    {
        meetingActivity.alertDialog.display();
    }
}
