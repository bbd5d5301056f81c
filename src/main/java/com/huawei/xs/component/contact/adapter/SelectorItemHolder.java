/*
 * Caches the portrait, name, info and check views of one row in ADA_UCMeetingSelector.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

public final class SelectorItemHolder
{
    final ADA_UCMeetingSelector selector;
    XSWPortraitViewSmall portrait;
    TextView nameText;
    TextView infoText;
    ImageView checkIcon;

    public SelectorItemHolder(ADA_UCMeetingSelector selector)
    {
        this.selector = selector;
    }
}
