/*
 * Manages the data fragment's waitDialog field, which DialogCancelRunnable also reads and cancels.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.widget.XSWMeetingBaseDialog;

/**
 * Shows the wait dialog, creating it on first use.
 */
final class DialogShowRunnable implements Runnable
{
    final FRA_UCMeetingData data;

    DialogShowRunnable(FRA_UCMeetingData dataFragment)
    {
        data = dataFragment;
    }

    @Override
    public final void run()
    {
        // The dialog is built with the fragment's activity and kept in waitDialog, so later runs
        // reuse the same instance.
        if (data.waitDialog == null)
            data.waitDialog = new XSWMeetingBaseDialog(data.getActivity());
        // The isShowing check keeps repeated runs from calling show on a dialog that is already
        // visible.
        if (!data.waitDialog.isShowing())
            data.waitDialog.show();
    }
}
