/*
 * When the sliding drawer opens, sets the manager's drawer icon state to false and notifies
 * contact-change handling with false; SelectAllAction passes true on close.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.OnDrawerOpenListener;

final class DeselectAllAction implements OnDrawerOpenListener {
    final FRA_UCSelectedContactsManager manager;

    DeselectAllAction(FRA_UCSelectedContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDrawerOpen() {
        FRA_UCSelectedContactsManager.setDrawerIconState(this.manager, false);
        FRA_UCSelectedContactsManager.notifyContactsChanged(this.manager, false);
    }
}
