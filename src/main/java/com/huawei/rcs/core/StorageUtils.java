package com.huawei.rcs.core;

import android.os.Environment;

/**
 * State and free space of the external storage that recordings are written to.
 */
public final class StorageUtils
{
    public static boolean isSdCardMounted()
    {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Free bytes on the largest available volume, 0 when none is mounted.
     */
    public static long getSdCardFreeSpace()
    {
        return FileUtils2.getMaxAvailableSpace();
    }
}
