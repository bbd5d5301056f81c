package com.huawei.xs.widget.base.service;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache {
    /** Which cache manager this class belongs to **/
    final CacheManager owner;

    /**
     * Constructor
     * @param owner
     * @param maxSize
     */
    BitmapCache(CacheManager owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * Count size of a Bitmap
     */
    @Override
    protected final int sizeOf(Object key, Object item) {
        Bitmap bitmap = (Bitmap)item;
        // The size is in bytes, to match maxSize. A 100x100 ARGB_8888 bitmap has 400 row bytes x
        // 100 rows = 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
