/*
 * Holds the search activity to satisfy the CallListener interface and adds no behaviour of its
 * own.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.itf.call.CallListener;

final class SearchEmptyListener
    implements CallListener
{
    final ACT_UCSearchMeeting search;

    SearchEmptyListener(ACT_UCSearchMeeting searchActivity)
    {
        search = searchActivity;
    }
}
