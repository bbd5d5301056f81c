/*
 * Callback that receives a loaded contact list, passed as a raw List.
 */
package com.huawei.xs.component.contact.activity;

import java.util.List;

public interface ContactsLoadedListener {
    void onContactsLoaded(List contacts);
}
