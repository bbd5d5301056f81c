package com.huawei.rcs.message;

import android.net.Uri;

/**
 * Outbox uri of the SMS store in use; set by SmsUriConfig.initSmsUris.
 */
public final class SmsOutboxUris {
    public static Uri outboxUri = Uri.parse("content://sms/outbox");
}
