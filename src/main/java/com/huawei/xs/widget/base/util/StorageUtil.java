package com.huawei.xs.widget.base.util;

import android.os.Environment;

/**
 * Whether the external storage (SD card) is mounted for reading and writing.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isExternalStorageAvailable();
    }
}
