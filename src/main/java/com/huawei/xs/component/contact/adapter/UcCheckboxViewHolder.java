/*
 * Holds the checked text view of a UC checkbox row, keeping a typed reference to the adapter that
 * made the row.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.CheckedTextView;

public final class UcCheckboxViewHolder extends UcContactViewHolder
{

    protected UcCheckboxViewHolder(UcCheckboxContactAdapter adapter)
    {
        super(adapter);
        owner = adapter;
    }

    final UcCheckboxContactAdapter owner;

    public CheckedTextView checkedView;
}
