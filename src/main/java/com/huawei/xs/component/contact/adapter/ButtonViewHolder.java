package com.huawei.xs.component.contact.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holder of a button row, created by AddContactAdapter.
 */
final class ButtonViewHolder extends ContactViewHolder
{
    ButtonViewHolder(AddContactAdapter owner)
    {
        super(owner);
    }

    public ImageButton button;
    public TextView text;
}
