package com.huawei.xs.widget.base.service;

import android.support.v4.util.LruCache;

final class ByteArrayCache extends LruCache {
    /** Which cache manager this class belongs to **/
    final CacheManager owner;

    ByteArrayCache(CacheManager owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * Count size of a byte array
     */
    @Override
    protected final int sizeOf(Object key, Object item) {
        // The size in bytes is the array length, matching the byte-based maxSize. An empty array
        // counts as 0.
        return ((byte[]) item).length;
    }
}
