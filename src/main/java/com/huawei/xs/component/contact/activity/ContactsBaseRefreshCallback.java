package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.service.Refreshable;

class ContactsBaseRefreshCallback implements Refreshable
{

    @Override
    public void refresh()
    {
        // A refresh request only marks the fragment as refreshing; it loads nothing itself.
        FRA_ContactsBase.setRefreshing(baseFragment, true);
    }

    final FRA_ContactsBase baseFragment;

    ContactsBaseRefreshCallback(FRA_ContactsBase fra_contactsbase)
    {
        baseFragment = fra_contactsbase;
    }
}
