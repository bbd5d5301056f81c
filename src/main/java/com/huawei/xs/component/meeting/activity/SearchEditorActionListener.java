/*
 * Runs a search with the field's current text when the keyboard's search action is used.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{
    final ACT_UCSearchMeeting search;

    SearchEditorActionListener(ACT_UCSearchMeeting searchActivity)
    {
        search = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent event)
    {
        // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED, which a hardware
        // Enter key reports. Returning true consumes the action.
        if (i == 3 || i == 0)
        {
            search.searchFragment.onSearch(view.getText().toString());
            return true;
        } else
        {
            return false;
        }
    }
}
