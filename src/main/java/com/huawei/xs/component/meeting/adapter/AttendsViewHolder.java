/*
 * Groups the portrait, name and time views of one row with the ADA_UCMeetingAttendsAdapter that
 * owns it. The view fields are package-private and left for package code to fill.
 */
package com.huawei.xs.component.meeting.adapter;

import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

public final class AttendsViewHolder {
    XSWPortraitViewSmall portrait;
    TextView nameView;
    TextView timeView;
    final ADA_UCMeetingAttendsAdapter myAdapter;

    public AttendsViewHolder(ADA_UCMeetingAttendsAdapter adapter) {
        this.myAdapter = adapter;
    }
}
