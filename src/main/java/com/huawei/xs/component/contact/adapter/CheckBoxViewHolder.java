/*
 * Caches a checkable row's checkbox on top of the shared contact row holder fields.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.CheckBox;

public class CheckBoxViewHolder extends ContactViewHolder
{
    protected CheckBoxViewHolder(CheckableListAdapter owner)
    {
        super(owner);
    }

    public CheckBox checkBox;
}
