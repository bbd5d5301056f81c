package com.huawei.rcs.message;

import android.net.Uri;

/**
 * Thread uris of the SMS store in use; set by SmsUriConfig.initSmsUris.
 */
public final class MmsSmsThreadUris {
    public static Uri threadIdUri = Uri.parse("content://mms-sms/threadID");
    public static Uri conversationsUri = Uri.withAppendedPath(MmsSmsUris.mmsSmsUri, "conversations");
    public static Uri obsoleteUri = Uri.withAppendedPath(conversationsUri, "obsolete");
}
