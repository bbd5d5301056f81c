/*
 * Cancels the data fragment's wait dialog if it exists and is showing; in any other case the
 * runnable does nothing.
 */
package com.huawei.xs.component.meeting.activity;

final class DialogCancelRunnable implements Runnable
{
    final FRA_UCMeetingData data;

    DialogCancelRunnable(FRA_UCMeetingData dataFragment)
    {
        data = dataFragment;
    }

    @Override
    public final void run()
    {
        if (data.waitDialog != null && data.waitDialog.isShowing())
            data.waitDialog.cancel();
    }
}
