/*
 * Bitmap LRU cache whose size is counted in kilobytes; bitmaps pushed out to make room are
 * recycled.
 */
package com.huawei.xs.component.messaging.adapter_showimage;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ShowImageCache extends LruCache
{
    public ShowImageCache(int maxSize)
    {
        super(maxSize);
    }
    
    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue)
    {
        Bitmap bitmap = (Bitmap)oldValue;
        // Only evictions recycle the bitmap; a value replaced by put or removed by remove is left
        // alone.
        if (evicted)
        {
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
            }
        }
    }
    
	@Override
    protected int sizeOf(Object key, Object value) {
        // Integer kilobytes: for example, 4320 row bytes times 1920 rows, divided by 1024, gives
        // 8100.
        return ((Bitmap)value).getRowBytes() * ((Bitmap)value).getHeight() / 1024;
    }
}
