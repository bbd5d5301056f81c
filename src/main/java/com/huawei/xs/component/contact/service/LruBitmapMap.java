/*
 * Access-ordered LinkedHashMap that serves as BitmapCache's hard tier. When it grows too large, it
 * moves its least recently used bitmap into the shared soft tier.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.rcs.log.LogHelper;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapMap extends LinkedHashMap
{

    private static final long serialVersionUID = -7476745920650223726L;
    final BitmapCache cache;

    LruBitmapMap(BitmapCache bitmapCache, int capacity, float loadFactor, boolean accessOrder)
    {
        // Access order is on, so each get or put moves that entry to the newest end and the eldest
        // entry is the least recently used.
        super(30, 0.5F, true);
        cache = bitmapCache;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry eldestEntry)
    {
        boolean evict;
        // Checked after each insertion: with 14 entries, adding a 15th evicts the eldest, so the
        // map keeps at most 14.
        if (size() >= 15)
        {
            // The soft reference lets the garbage collector reclaim the evicted bitmap;
            // BitmapCache.get can still recover it until then.
            BitmapCache.softCache.put(eldestEntry.getKey(), new SoftReference(eldestEntry.getValue()));
            LogHelper.logDebug(BitmapCache.TAG, "\u5C06\u6570\u636E\u4ECEHardCache\u79FB\u5230SoftCache\uFF0Curl=");
            evict = true;
        } else
        {
            evict = false;
        }
        return evict;
    }
}
