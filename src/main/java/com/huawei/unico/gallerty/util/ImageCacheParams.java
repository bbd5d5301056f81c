package com.huawei.unico.gallerty.util;

import android.content.Context;

/**
 * Size of a loader's memory cache, as a share of the app's memory, under a name that keeps the
 * caches of the gallery screens apart.
 */
public final class ImageCacheParams {
    final String uniqueName;

    int memCacheSize = 5 * 1024;

    public ImageCacheParams(Context context, String name) {
        this.uniqueName = name;
    }

    /**
     * Share of the maximum heap, in kilobytes; the share must be between 0.01 and 0.8.
     */
    public void setMemCacheSizePercent(float percent) {
        if (percent < 0.01f || percent > 0.8f) {
            throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8");
        }
        memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
    }
}
