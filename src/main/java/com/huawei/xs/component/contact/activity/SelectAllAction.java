/*
 * When the sliding drawer closes, sets the manager's drawer icon state to true and notifies
 * contact-change handling with true, mirroring DeselectAllAction.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.OnDrawerCloseListener;

final class SelectAllAction implements OnDrawerCloseListener {
    final FRA_UCSelectedContactsManager manager;

    SelectAllAction(FRA_UCSelectedContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDrawerClose() {
        FRA_UCSelectedContactsManager.setDrawerIconState(this.manager, true);
        FRA_UCSelectedContactsManager.notifyContactsChanged(this.manager, true);
    }
}
