/*
 * Caches two views, a name label and a state icon for one row in ADA_UCMeetingUCContact, with a
 * per-row selected flag.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class UcContactHolder
{
    final ADA_UCMeetingUCContact contact;
    View firstView;
    View secondView;
    TextView nameText;
    ImageView stateIcon;
    boolean selected;

    private UcContactHolder(ADA_UCMeetingUCContact contact)
    {
        this.contact = contact;
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one reachable from the
     * package.
     */
    UcContactHolder(ADA_UCMeetingUCContact contact, byte unused)
    {
        this(contact);
    }
}
