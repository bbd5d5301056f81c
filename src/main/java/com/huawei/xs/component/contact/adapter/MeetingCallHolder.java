/*
 * Holder for call rows of ADA_EnterpriseStructureInMeeting, holding the icon, portrait, name,
 * subtitle and call button views. It also keeps a second reference to the owning adapter besides
 * the one in MeetingHolderBase.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

public final class MeetingCallHolder
    extends MeetingHolderBase
{
    public ImageView icon;
    public XSWPortraitViewSmall portrait;
    public TextView nameText;
    public TextView subtitle;
    public Button callButton;
    final ADA_EnterpriseStructureInMeeting meeting;

    public MeetingCallHolder(
        ADA_EnterpriseStructureInMeeting owner)
    {
        super(owner);
        this.meeting = owner;
    }
}
