/*
 * A Runnable that, when run, updates the instant-meeting title on the meeting main activity it was
 * built with.
 */
package com.huawei.xs.component.meeting.activity;

final class DelayedRefreshTask implements Runnable
{
    final ACT_UCMeetingMain activity;

    DelayedRefreshTask(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void run()
    {
        activity.updateInstantMeetingTitle();
    }

}
