/*
 * Row holder for ImageButtonContactAdapter: the adapter's bindViews fills button, and the bind
 * methods then attach the click listener to it.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.ImageButton;

public final class ImageButtonViewHolder extends ContactViewHolder {
    public               ImageButton button;
    final ImageButtonContactAdapter imageButtonAdapter;

    protected ImageButtonViewHolder(final ImageButtonContactAdapter adapter) {
        super(adapter);
        imageButtonAdapter = adapter;
    }
}
