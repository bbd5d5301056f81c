package com.huawei.unico.gallerty.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads bitmaps into image views off the UI thread, through a memory cache. Each view is bound to
 * its latest task; a view that is reused for other data cancels the earlier task. Subclasses say
 * how a bitmap is made from the data.
 */
public abstract class ImageLoader {
    private static final Map<ImageView, ImageLoadTask> TASKS = new WeakHashMap<ImageView, ImageLoadTask>();

    final Object pauseLock = new Object();

    boolean pauseWork = false;

    boolean exitTasksEarly = false;

    LruCache<String, Bitmap> diskCache;

    protected final Resources resources;

    private int loadingImageId;

    private boolean fadeInEnabled = true;

    protected ImageLoader(Context context) {
        this.resources = context.getResources();
    }

    /**
     * Shows the cached bitmap at once; otherwise shows the loading image and starts a task, unless
     * the view already loads the same data.
     */
    public void loadImage(Object data, ImageView imageView) {
        if (data == null) {
            return;
        }
        Bitmap cached = diskCache == null ? null : diskCache.get(String.valueOf(data));
        if (cached != null) {
            cancelWork(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        ImageLoadTask current = getLoadTask(imageView);
        if (current != null) {
            if (data.equals(current.url)) {
                return;
            }
            current.cancel(true);
        }
        ImageLoadTask task = new ImageLoadTask(this, imageView);
        task.url = data;
        synchronized (TASKS) {
            TASKS.put(imageView, task);
        }
        if (loadingImageId != 0) {
            imageView.setImageResource(loadingImageId);
        }
        task.executeOnExecutor(BaseAsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    static ImageLoadTask getLoadTask(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        synchronized (TASKS) {
            return TASKS.get(imageView);
        }
    }

    public static void cancelWork(ImageView imageView) {
        ImageLoadTask task = getLoadTask(imageView);
        if (task != null) {
            task.cancel(true);
            synchronized (TASKS) {
                TASKS.remove(imageView);
            }
        }
    }

    public void setLoadingImage(int resId) {
        loadingImageId = resId;
    }

    public void setImageCache(FragmentManager fragmentManager, ImageCacheParams params) {
        diskCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public void setFadeInEnabled(boolean enabled) {
        fadeInEnabled = enabled;
    }

    /** Holds the tasks back while true; false lets them go on. */
    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            pauseWork = pause;
            if (!pause) {
                pauseLock.notifyAll();
            }
        }
    }

    void pause() {
        setPauseWork(true);
    }

    void resume() {
        setPauseWork(false);
    }

    /** The cache lives in memory only: flushing trims it to its size. */
    public void flushCache() {
        if (diskCache != null) {
            diskCache.trimToSize(diskCache.maxSize());
        }
    }

    public void closeCache() {
        if (diskCache != null) {
            diskCache.evictAll();
        }
    }

    final void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        synchronized (TASKS) {
            TASKS.remove(imageView);
        }
        if (fadeInEnabled) {
            TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                new ColorDrawable(0x00000000), new BitmapDrawable(resources, bitmap) });
            imageView.setImageDrawable(fade);
            fade.startTransition(200);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** Makes the bitmap for the data; runs on a background thread. */
    protected abstract Bitmap processBitmap(Object data);
}
