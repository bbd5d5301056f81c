package com.huawei.xs.component.contact.adapter;

import android.widget.ImageButton;

/**
 * Adds the image button, which ImageButtonContactAdapter.bindViews fills in.
 */
public final class ImageButtonViewHolder extends ContactViewHolder {
    public               ImageButton button;
    final ImageButtonContactAdapter adapter5;

    protected ImageButtonViewHolder(final ImageButtonContactAdapter imagebuttoncontactadapter) {
        super(imagebuttoncontactadapter);
        adapter5 = imagebuttoncontactadapter;
    }
}
