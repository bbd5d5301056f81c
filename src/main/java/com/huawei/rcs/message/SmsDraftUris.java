package com.huawei.rcs.message;

import android.net.Uri;

/**
 * Draft uri of the SMS store in use; set by SmsUriConfig.initSmsUris.
 */
public final class SmsDraftUris {
    public static Uri draftUri = Uri.parse("content://sms/draft");
}
