/*
 * Caches the portrait, name, info, time, state, call and video views of one detailed contact row
 * in ADA_UCMeetingUCContact, with a per-row selected flag.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

final class UcContactDetailHolder
{
    final ADA_UCMeetingUCContact contact;
    XSWPortraitViewSmall portrait;
    TextView nameText;
    TextView infoText;
    TextView timeText;
    ImageView stateIcon;
    ImageView callIcon;
    ImageView videoIcon;
    boolean selected;

    private UcContactDetailHolder(ADA_UCMeetingUCContact contact)
    {
        this.contact = contact;
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one reachable from the
     * package.
     */
    UcContactDetailHolder(ADA_UCMeetingUCContact contact, byte unused)
    {
        this(contact);
    }
}
