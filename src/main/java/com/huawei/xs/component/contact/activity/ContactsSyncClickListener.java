/*
 * A click calls notifyCallback on the CallbackManager singleton, so whatever callbacks it holds
 * run; nothing in the fragment changes directly.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.service.CallbackManager;

class ContactsSyncClickListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        CallbackManager.getInstance().notifyCallback();
    }

    ContactsSyncClickListener(FRA_ContactsBase fragment)
    {
        baseFragment = fragment;
    }
    final FRA_ContactsBase baseFragment;
}
