/*
 * Two-level bitmap cache keyed by string. Recent bitmaps sit in the access-ordered hardCache map,
 * and bitmaps pushed out of it move into the static softCache as soft references that the garbage
 * collector may clear. get looks in hardCache first, then moves a still-live soft entry back into
 * hardCache; a cleared reference is dropped and null is returned.
 */
package com.huawei.xs.component.contact.service;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

class BitmapCache
{

    private HashMap hardCache;
    /**
     * Static, so every BitmapCache instance shares one soft tier; LruBitmapMap fills it whenever
     * it evicts its eldest entry.
     */
    static final ConcurrentHashMap softCache = new ConcurrentHashMap(15);
    static final String TAG;

    public BitmapCache()
    {
        hardCache = new LruBitmapMap(this, 30, 0.5F, true);
    }

    public final void put(String key, Bitmap bitmap)
    {
        // A null bitmap is silently ignored, so get can never return a stored null.
        if (bitmap != null)
        {
            synchronized (hardCache)
            {
                hardCache.put(key, bitmap);
            }
        }
    }

    public final Bitmap get(String key)
    {
        Bitmap bitmap;
        synchronized (hardCache)
        {
            bitmap = (Bitmap) hardCache.get(key);
            if (bitmap != null)
            {
                // re-insert so the entry becomes the most recently used one
                hardCache.remove(key);
                hardCache.put(key, bitmap);
                return bitmap;
            }
        }
        SoftReference sref = (SoftReference) softCache.get(key);
        if (sref != null)
        {
            bitmap = (Bitmap) sref.get();
            if (bitmap != null)
            {
                // promote the still reachable bitmap back into the hard cache
                synchronized (hardCache)
                {
                    hardCache.put(key, bitmap);
                }
                softCache.remove(key);
                return bitmap;
            }
            // The referent was already collected, so the empty reference is discarded and the
            // lookup misses.
            softCache.remove(key);
        }
        return null;
    }

    static 
    {
        TAG = BitmapCache.class.getName();
    }
}
