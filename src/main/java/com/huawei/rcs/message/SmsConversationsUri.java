/*
 * Holds the conversations URI, which SmsUriConfig.initSmsUris reassigns for the provider in use.
 */
package com.huawei.rcs.message;

import android.net.Uri;

public final class SmsConversationsUri {
    static Uri conversationsUri = Uri.parse("content://sms/conversations");
}
