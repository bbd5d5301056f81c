/*
 * Receives changes to the selected-contact list. Additions go through the manager's setter.
 * Removals replace the list directly, refresh the view with false and pass the new list to the
 * selection callback.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.xs.component.contact.service.ContactListCallback;

final class SelectedContactsCallback implements ContactListCallback {
    final FRA_UCSelectedContactsManager manager;

    SelectedContactsCallback(FRA_UCSelectedContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdded(ArrayList contacts) {
        this.manager.setSelectedContacts(contacts);
    }

    @Override
    public final void onRemoved(ArrayList contacts) {
        this.manager.selectedContacts = contacts;
        FRA_UCSelectedContactsManager.notifyContactsChanged(this.manager, false);
        // The callback is optional, so a null callback skips notification.
        if (this.manager.selectionCallback != null) {
            this.manager.selectionCallback.onSelectionChanged(contacts);
        }
    }
}
