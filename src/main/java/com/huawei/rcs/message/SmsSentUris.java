package com.huawei.rcs.message;

import android.net.Uri;

/**
 * Sent-box uri of the SMS store in use; set by SmsUriConfig.initSmsUris.
 */
public final class SmsSentUris {
    public static Uri sentUri = Uri.parse("content://sms/sent");
}
