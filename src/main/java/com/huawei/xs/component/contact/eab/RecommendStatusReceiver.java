/*
 * Restarts the recommended list from its first page whenever a status broadcast carries new_status
 * 1. Other values, and the -1 read when the extra is missing, are ignored.
 */
package com.huawei.xs.component.contact.eab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecommendStatusReceiver extends BroadcastReceiver {
    public RecommendStatusReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        int status = intent.getIntExtra("new_status", -1);
        if (1 == status) {
            RecommendedContacts.refresh();
        }
    }

}
