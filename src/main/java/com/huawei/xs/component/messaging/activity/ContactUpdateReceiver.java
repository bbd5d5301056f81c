/*
 * Reacts to a contact-update broadcast by turning off the add button of the settings screen's
 * avatar grid when the updated contact matches the first listed member.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;

final class ContactUpdateReceiver extends BroadcastReceiver {

    ContactUpdateReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String contactUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        int contactState = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 1);
        // All three tests must hold: result code 0 (a missing extra counts as 1 and fails), a
        // cached display name for the URI, and that contact's numbers containing the first entry
        // of memberList.
        if (contactState == 0 && ContactCache.getInstance().getDisplayName(contactUri) != null
                && new UcContact(null, contactUri).getNumbers().contains(chatSetting.memberList.get(0)))
        {
            // refreshAdapter follows setEnableAdd so the grid redraws with the new flag.
            chatSetting.avatarGrid.setEnableAdd(false);
            chatSetting.avatarGrid.refreshAdapter();
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
