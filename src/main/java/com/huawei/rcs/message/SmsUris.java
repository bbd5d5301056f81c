package com.huawei.rcs.message;

import android.net.Uri;

/**
 * Inbox uri of the SMS store in use; SmsUriConfig.initSmsUris points it at the system or the
 * provider's store.
 */
public final class SmsUris {
    public static Uri inboxUri = Uri.parse("content://sms/inbox");
}
