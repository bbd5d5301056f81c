/*
 * Dispatches list events to the base fragment by intent action. Portrait clicks go to
 * handlePortraitClick, button clicks to onItemCheckChanged and child item clicks to
 * onItemSelected. Intents with any other action are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

class ContactsBaseEventListener implements IntentListener
{

    @Override
    public void onIntentReceived(Intent intent)
    {
        String action = intent.getAction();
        if ("event_portrait_click".equals(action))
            baseFragment.handlePortraitClick(intent);
        else if ("event_button_click".equals(action))
            baseFragment.onItemCheckChanged(intent);
        else if ("event_child_item_click".equals(action))
            baseFragment.onItemSelected(intent);
    }

    ContactsBaseEventListener(FRA_ContactsBase fragment)
    {
        baseFragment = fragment;
    }
    final FRA_ContactsBase baseFragment;
}
