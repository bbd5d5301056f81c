/*
 * Forwards a tap to the owning XSMeetingNoRecordAdapter's actionListener as onStateChanged(1). The
 * listener is read at click time, so a null listener makes the tap a no-op.
 */
package com.huawei.xs.component.meeting.adapter;

import android.view.View;

final class NoRecordAttendClickListener implements View.OnClickListener {
    NoRecordAttendClickListener(XSMeetingNoRecordAdapter adapter) {
        this.owner = adapter;
    }

    final XSMeetingNoRecordAdapter owner;
    @Override
    public final void onClick(View view) {
        if (this.owner.actionListener != null) {
            this.owner.actionListener.onStateChanged(1);
        }
    }

}
