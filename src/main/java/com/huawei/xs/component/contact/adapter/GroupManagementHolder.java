/*
 * Row holder for ADA_GroupManagement that keeps the owning adapter together with a name label, two
 * further views and an ImageButton stored as checkBox.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;

final class GroupManagementHolder
        extends ViewHolder
{
    final ADA_GroupManagement owner;

    public TextView nameText;

    public View firstView;

    public View secondView;

    public ImageButton checkBox;

    /**
     * Created by ADA_GroupManagement for each new row view.
     */
    GroupManagementHolder(ADA_GroupManagement owner)
    {
        super(owner);
        this.owner = owner;
    }
}
