package com.huawei.xs.widget.push.service;

import android.app.IntentService;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

/**
 * Takes the GCM message GcmBroadcastReceiver passed on. The receiver has already refreshed the
 * push registration or the login, so the message only has to be released here, which lets the
 * device sleep again.
 */
public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogHelper.logDebug("GcmIntentService", "push message handled");
        if (intent != null) {
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
