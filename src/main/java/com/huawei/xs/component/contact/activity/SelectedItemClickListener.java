/*
 * Item click listener that toggles the manager's sliding drawer on any row click, ignoring which
 * row was clicked.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.AdapterView;

final class SelectedItemClickListener implements AdapterView.OnItemClickListener {
    final FRA_UCSelectedContactsManager manager;

    SelectedItemClickListener(FRA_UCSelectedContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.manager.slidingDrawer.toggle();
    }
}
