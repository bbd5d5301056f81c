package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.service.Refreshable;

class ContactsBaseRefreshCallback implements Refreshable
{

    @Override
    public void refresh()
    {
        // A refresh request only lets the next scroll load the portraits again.
        baseFragment.needsInitialLoad = true;
    }

    final FRA_ContactsBase baseFragment;

    ContactsBaseRefreshCallback(FRA_ContactsBase fragment)
    {
        baseFragment = fragment;
    }
}
