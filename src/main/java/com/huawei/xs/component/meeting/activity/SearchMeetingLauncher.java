/*
 * Completion listener for the history meeting list. When the awaited work completes, it opens the
 * search-meeting activity with an empty bundle and then hides the list's title bar.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.util.ActivityNavigator;

final class SearchMeetingLauncher implements CompleteListener
{
    final ACT_UCHistoryMeetingList activity;

    SearchMeetingLauncher(ACT_UCHistoryMeetingList list)
    {
        activity = list;
    }

    @Override
    public final void onComplete()
    {
        Bundle bundle = new Bundle();
        ActivityNavigator.launchActivity(activity, ACT_UCSearchMeeting.class, bundle);
        ACT_UCHistoryMeetingList.hideTitleBar(activity);
    }
}
