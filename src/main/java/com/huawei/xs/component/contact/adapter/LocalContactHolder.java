/*
 * Caches the portrait, name, number and check views of one local-contact row for
 * ADA_UCMeetingLocalContact, plus a per-row selected flag.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

public final class LocalContactHolder
{
    final ADA_UCMeetingLocalContact contact;
    XSWPortraitViewSmall portrait;
    TextView nameText;
    TextView numberText;
    ImageView checkIcon;
    boolean selected;

    public LocalContactHolder(ADA_UCMeetingLocalContact contact)
    {
        this.contact = contact;
    }
}
