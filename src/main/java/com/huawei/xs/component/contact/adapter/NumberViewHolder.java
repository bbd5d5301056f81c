/*
 * Caches the checkbox, number label and divider of one row in SingleSelectNumberAdapter; bindView
 * later puts the row's number in the checkbox tag.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;

final class NumberViewHolder extends ViewHolder
{
    final SingleSelectNumberAdapter ownerAdapter;
    public CheckBox checkBox;
    public TextView numberText;
    public View underline;

    NumberViewHolder(SingleSelectNumberAdapter adapter)
    {
        super(adapter);
        this.ownerAdapter = adapter;
    }
}
