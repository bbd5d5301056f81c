/*
 * Builds a display thumbnail for one file message. It runs away from the UI thread and uses the
 * message's own thumbnail, or for an image message its thumbnail bitmap. The bitmap goes through
 * the loader's blur and scale steps, then is stored in the loader's image cache under the md5 key.
 * The outcome is posted to the loader's handler as what 1 (ok) or what 2 (fail), with obj holding
 * the key, the target view and the message type.
 */
package com.huawei.xs.component.messaging.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;

final class BitmapLoadRunnable implements Runnable {
    final FileMessage message;
    final String md5;
    final ImageView bitmapView;
    final FileMessageLoader loader;

    /**
     * BitmapLoadRunnable
     * 
     * @param loader
     * @param message
     * @param md5
     * @param bitmapView
     */
    BitmapLoadRunnable(FileMessageLoader loader, FileMessage message, String md5, ImageView bitmapView) {
        this.loader = loader;
        this.message = message;
        this.md5 = md5;
        this.bitmapView = bitmapView;
    }

    @Override
    public final void run() {
        LogHelper.logDebug("FileMessageLoader", "loadBitmapRunnable start!");
        Bitmap bitmap = message.loadThumbnail();
        // The ImageMessage thumbnail is used only when loadThumbnail yields nothing.
        if (bitmap == null && message instanceof ImageMessage) {
            bitmap = ((ImageMessage) message).getThumbnailBitmap();
        }
        // With no source bitmap the fail message is posted at once.
        if (bitmap == null) {
            LogHelper.logDebug("FileMessageLoader", "Get preview image from SDK is NULL!");
            loader.handler.obtainMessage(2, new Object[] { md5, bitmapView, message.getMessageType() }).sendToTarget();
            return;
        }
        bitmap = loader.blurBitmap(bitmap);
        bitmap = loader.scaleBitmap(bitmap);

        Object[] params = new Object[] { md5, bitmapView, message.getMessageType() };
        // The blurred and scaled result is checked again, so a null or recycled bitmap never
        // enters the cache.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.loader.imageCache.putBitmap(md5, bitmap);
            // The bitmap is cached before its key is recorded, and cacheKeys is changed only while
            // holding its own monitor.
            synchronized (this.loader.cacheKeys) {
                loader.cacheKeys.add(md5);
            }
            LogHelper.logDebug("FileMessageLoader", "loadMessageBitmap thread load ok");
            // Only the key travels with the message; the handler reads the bitmap back from
            // imageCache.
            loader.handler.obtainMessage(1, params).sendToTarget();

        } else {
            LogHelper.logDebug("FileMessageLoader", "loadMessageBitmap thread load fail");
            loader.handler.obtainMessage(2, params).sendToTarget();
        }
    }

}
