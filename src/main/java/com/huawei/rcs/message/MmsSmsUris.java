package com.huawei.rcs.message;

import android.net.Uri;

/**
 * Base uri of the system's combined MMS/SMS store.
 */
public final class MmsSmsUris {
    public static final Uri mmsSmsUri = Uri.parse("content://mms-sms/");
}
