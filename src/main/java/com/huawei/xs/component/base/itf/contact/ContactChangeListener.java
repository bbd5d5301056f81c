/*
 * Callbacks that ContactListenerManager fires when contacts load, change or are removed.
 */
package com.huawei.xs.component.base.itf.contact;

public interface ContactChangeListener {
    public void onContactsLoaded();
    public void onContactsUpdated();
    public void onContactsRemoved();
}
