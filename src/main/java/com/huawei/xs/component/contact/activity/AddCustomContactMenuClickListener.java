/*
 * Opens the custom-contact screen from the contacts menu, then closes that menu.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 添加自定义成员点击事件监听
 */
final class AddCustomContactMenuClickListener implements View.OnClickListener {
    /**
     * Host fragment that supplies the Activity used for the launch and the menu that gets
     * dismissed.
     */
    final FRA_UCMainContacts contacts;

    AddCustomContactMenuClickListener(FRA_UCMainContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = contacts.getActivity();
        Intent intent = new Intent();
        intent.putExtra(".modules.contacts.CUSTOM_CONTACT_OPERATE_TYPE", 12);
        intent.setClass(activity, ACT_AddCustomContact.class);
        activity.startActivity(intent);

        // The menu is dismissed only after the launch request has been made.
        contacts.contactMenu.dismiss();
    }
}
