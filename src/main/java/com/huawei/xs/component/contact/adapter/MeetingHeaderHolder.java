/*
 * Keeps the header view of ADA_SearchUCContactAndNativeInMeeting.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class MeetingHeaderHolder
{
    final ADA_SearchUCContactAndNativeInMeeting meetingActivity;
    View view;

    private MeetingHeaderHolder(ADA_SearchUCContactAndNativeInMeeting activity)
    {
        this.meetingActivity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one reachable from the
     * package.
     */
    MeetingHeaderHolder(ADA_SearchUCContactAndNativeInMeeting activity, byte unused)
    {
        this(activity);
    }
}
