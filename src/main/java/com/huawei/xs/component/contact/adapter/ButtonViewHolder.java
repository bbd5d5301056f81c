package com.huawei.xs.component.contact.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The constructor is private, so only this class can create instances.
 */
final class ButtonViewHolder extends ContactViewHolder
{
    private ButtonViewHolder(AddContactAdapter owner)
    {
        super(owner);
    }

    public ImageButton button;
    public TextView text;
}
