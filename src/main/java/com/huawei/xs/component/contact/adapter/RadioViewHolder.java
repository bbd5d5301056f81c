/*
 * Adds the CheckedTextView that shows a row's radio state to the shared contact holder.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.CheckedTextView;

public final class RadioViewHolder extends UcContactViewHolder
{
    protected RadioViewHolder(RadioContactAdapter owner)
    {
        super(owner);
    }

    public CheckedTextView checkedText;
}
