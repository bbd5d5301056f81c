/*
 * Row holder stored as the view tag by SelectedContactsAdapter, so a recycled row's portrait view
 * is found without another lookup.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.ImageView;

final class SelectedContactViewHolder {
    final FRA_UCSelectedContactsManager manager;
    ImageView portrait;

    SelectedContactViewHolder(FRA_UCSelectedContactsManager manager) {
        this.manager = manager;
    }
}
