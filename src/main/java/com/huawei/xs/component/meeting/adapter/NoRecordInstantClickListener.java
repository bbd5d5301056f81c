/*
 * Forwards a tap to the owning XSMeetingNoRecordAdapter's actionListener as onStateChanged(3). The
 * listener is read at click time, so a null listener makes the tap a no-op.
 */
package com.huawei.xs.component.meeting.adapter;

import android.view.View;

final class NoRecordInstantClickListener implements View.OnClickListener {
    NoRecordInstantClickListener(XSMeetingNoRecordAdapter adapter) {
        this.owner = adapter;
    }

    final XSMeetingNoRecordAdapter owner;

    @Override
    public final void onClick(View view) {
        if (this.owner.actionListener != null) {
            this.owner.actionListener.onStateChanged(3);
        }
    }

}
