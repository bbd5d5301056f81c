/*
 * Reacts to each edit of the search text. Empty text restores the normal content and any other
 * text shows the mask layer. The text is then passed to the search fragment when one exists.
 */
package com.huawei.xs.component.meeting.activity;

import android.text.TextUtils;

import com.huawei.xs.component.base.widget.TextChangeListener;

final class SearchTextListener
    implements TextChangeListener
{
    final ACT_UCSearchMeeting search;

    SearchTextListener(ACT_UCSearchMeeting searchActivity)
    {
        search = searchActivity;
    }

    @Override
    public final void onTextChanged(String text)
    {
        if (TextUtils.isEmpty(text))
        {
            search.showContent();
        } else
        {
            ACT_UCSearchMeeting.showMaskLayer(search);
        }
        // searchFragment may be null, in which case only the visibility changes.
        if (search.searchFragment != null)
        {
            search.searchFragment.search(text);
        }
    }
}
