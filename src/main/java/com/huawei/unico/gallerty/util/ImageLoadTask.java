/*
 * Loads one bitmap per task in the background for a weakly held ImageView. It tries the loader's
 * disk cache first, then processBitmap, and stores fresh results in the cache. Work waits on
 * pauseLock while the loader's pauseWork flag is set. Each step checks for cancellation, the
 * exitTasksEarly flag, and whether the view still belongs to this task. Back on the UI thread, the
 * bitmap goes to the loader only if the same checks still pass.
 */
package com.huawei.unico.gallerty.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

final class ImageLoadTask extends BaseAsyncTask {
    final ImageLoader loader;
    private final WeakReference viewRef;
    Object url;

    public ImageLoadTask(ImageLoader caller, ImageView view) {
        super();

        this.loader = caller;
        this.viewRef = new WeakReference<ImageView>(view);
    }

    private ImageView getAttachedView()
    {
        // Returns the view only while ImageLoader still maps it to this task, so a view reused for
        // another image never receives this result.
        ImageView view = (ImageView) this.viewRef.get();
        if(this== ImageLoader.getLoadTask(view)){
            return view;
        }

        return null;
    }
    private Bitmap loadBitmap(Object... url)
    {
        Bitmap photo = null;
        this.url=url[0];
        String urlString=String.valueOf(this.url);
        synchronized(this.loader.pauseLock) {
            // The condition is rechecked after every wake-up; the notifyAll in onCancelled lets a
            // cancelled task leave the loop.
            while (this.loader.pauseWork&& (!isCancelled())) {
                try {
                    this.loader.pauseLock.wait();
                } catch (InterruptedException ignored) {}
            }
        }

        if ((photo == null) && (!isCancelled()) && (getAttachedView() != null)
                && (!this.loader.exitTasksEarly)) {
            // Try the cache first
            if (this.loader.diskCache != null) {
                photo = (loader.diskCache).get(urlString);
            }

            // If the bitmap was not found in the cache, load it from its source
            if ((photo == null) && (!isCancelled())
                    && (getAttachedView() != null)
                    && (!this.loader.exitTasksEarly)) {
                photo = this.loader.processBitmap(url[0]);
            }
            if ((photo != null) && (this.loader.diskCache != null)) {
                (this.loader.diskCache).put(urlString, photo);
            }
        }
        return photo;
    }

    @Override
    protected final Object doInBackground(Object[] url){
        return loadBitmap(url);
    }


    @Override
    protected final void onPostExecute(Object result) {
        Bitmap photo = (Bitmap) result;
        if ((isCancelled()) || (this.loader .exitTasksEarly)) {
            photo = null;
        }

        ImageView view = getAttachedView();
        if ((photo != null) && (view != null)) {
            this.loader.setImageBitmap(view, photo);
        }
    }

    @Override
    protected final void onCancelled(Object result)
    {
        super.onCancelled((Bitmap) result);
        synchronized (this.loader.pauseLock) {
            this.loader.pauseLock.notifyAll();
        }
    }

}
