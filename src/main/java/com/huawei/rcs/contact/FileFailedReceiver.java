/*
 * When a message-failure broadcast names a peer URI, asks SciCapq to run an options query for that
 * peer with 0 as the first argument; broadcasts without the extra, or with an empty one, are
 * ignored.
 */
package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.sci.SciCapq;
import com.huawei.sci.SciLog;

final class FileFailedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String peerUri = intent.getStringExtra("com.huawei.rcs.MESSAGE_FAILED_PEERURI");
        SciLog.d("Contact_CapabilityApi", "mFileFailedReceiver peerUri = " + peerUri);
        if (!TextUtils.isEmpty(peerUri)) {
            SciCapq.optionQuery(0L, peerUri);
        }
    }
}
