/*
 * Broadcast receiver that reloads the meeting contact list whenever it receives any broadcast,
 * since it does not check the intent's action.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class LocalContactReceiver extends BroadcastReceiver {
    final FRA_UCMeetingUCContact fragment;

    LocalContactReceiver(FRA_UCMeetingUCContact fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Logged at error level, although it only traces the reload.
        LogHelper.logError("FRA_UCMeetingUCContact", "contact--->localContactReveiver");
        this.fragment.loadContacts();
    }
}
