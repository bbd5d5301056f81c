/*
 * Close button for the meeting search screen; it hides the keyboard before finishing the activity.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class SearchCloseClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCSearchMeeting search;

    SearchCloseClickListener(ACT_UCSearchMeeting searchActivity)
    {
        search = searchActivity;
    }

    @Override
    public final void onClick(View view)
    {
        search.hideKeyboard();
        search.finish();
    }
}
