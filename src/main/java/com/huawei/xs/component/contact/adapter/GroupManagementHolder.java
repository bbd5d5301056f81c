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
     * The constructor is private, so only this class can create holders.
     */
    private GroupManagementHolder(ADA_GroupManagement owner)
    {
        super(owner);
        this.owner = owner;
    }
}
