package com.huawei.xs.widget.base.service;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * This page is for cache manager for String, Bitmap and byte[].
 */
public final class CacheManager {
    /** Here we provide four caches, keep it reasonable **/
    private LruCache primaryStringCache, // Cache of "primary" String data, e.g.
                                         // body content of a single message
            secondaryStringCache, // Cache of "secondary" String data, e.g.
                                  // words of story title
            bitmapCache, // Cache of Bitmap data
            dataCache; // Cache of byte[]

    /**
     * Get instance
     * 
     * @return
     */
    public static CacheManager getInstance() {
        // CacheHolder is initialized on its first access, so the single CacheManager is created on
        // the first call and guarded by class initialization.
        return CacheHolder.instance;
    }

    /**
     * Constructor
     */
    CacheManager() {
        // create cache size
        int cacheSize = (int) Runtime.getRuntime().maxMemory();

        // create string cache
        this.primaryStringCache = new LruCache(cacheSize / 1024);
        // The plain LruCaches count entries, not bytes. With a maxMemory of 256 MiB each string
        // cache holds 262144 entries. The bitmap and byte caches below use byte sizes, giving 16
        // MiB and 8 MiB.
        this.secondaryStringCache = new LruCache(cacheSize / (1024));
        
        // create Bitmap cache
        this.bitmapCache = new BitmapCache(this, cacheSize / 16);

        // create byte array cache
        this.dataCache = new ByteArrayCache(this, cacheSize / 32);
    }

    /**
     * The only way to get a string from primary string cache.
     * 
     * @param key
     * @return
     */
    public final String getString(String key) {
        String ret = null;
        if (key != null) {
            // LruCache rejects null keys, so a null key returns null instead.
            ret = (String) this.primaryStringCache.get(key);
        }
        return ret;
    }

    /**
     * Remove a string from primary string cache.
     * 
     * @param key
     * @return
     */
    public final String removeString(String key) {
    	String ret = null;
		if (key != null) {
			// This returns the removed value, or null if the key was absent.
			ret = (String) this.primaryStringCache.remove(key);
		}
		return ret;
    }

    /**
     * The only way to put something into primary string cache.
     * 
     * @param key
     * @param value
     */
    public final void putString(String key, String value) {
        if (key != null && value != null) {
            // A null key or value is ignored, because LruCache.put() rejects nulls.
            this.primaryStringCache.put(key, value);
        }
    }

    /**
     * The only way to get a string from secondary string cache.
     * 
     * @param key
     * @return
     */
    public final String getSecondaryString(String key) {
        String ret = null;
        if (key != null) {
            ret = (String) this.secondaryStringCache.get(key);
        }
        return ret;
    }

    /**
     * The only way to put something into secondary string cache.
     * 
     * @param key
     * @param value
     */
    public final void putSecondaryString(String key, String value) {
        if (key != null && value != null) {
            this.secondaryStringCache.put(key, value);
        }
    }

    /**
     * The only way to get a Bitmap from bitmap cache.
     * 
     * @param key
     * @return
     */
    public final Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        if (key != null) {
            bitmap = (Bitmap) this.bitmapCache.get(key);
        }
        return bitmap;
    }

    /**
     * The only way to remove a Bitmap from bitmap cache.
     * 
     * @param key
     * @return
     */
    public final Bitmap removeBitmap(String key) {
        Bitmap ret = null;
        if (key != null) {
            ret = (Bitmap) this.bitmapCache.remove(key);
        }
        return ret;
    }

    /**
     * The only way to put something into bitmap cache.
     * 
     * @param key
     * @param bitmap
     */
    public final void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            this.bitmapCache.put(key, bitmap);
        }
    }

    /**
     * Clear all memories in cache.
     */
    public final void clearAll() {
        // This evicts all four caches, including the byte array cache.
        this.primaryStringCache.evictAll();
        this.secondaryStringCache.evictAll();
        this.bitmapCache.evictAll();
        this.dataCache.evictAll();
    }

    /**
     * Clear primary String cache.
     */
    public final void clearPrimaryString() {
        this.primaryStringCache.evictAll();
    }
}
