/*
 * Shows thumbnails of file messages in image views, backed by the shared CacheManager bitmap
 * cache. loadImage builds a key from the message and, if a live bitmap is cached under it, sets
 * that bitmap directly and resizes the view to the thumbnail bounds. Otherwise it shows a
 * placeholder or hands the message, key and view to a BitmapLoadRunnable on a lazily created pool
 * of four threads. scaleBitmap and blurBitmap transform a bitmap, recycling the input whenever
 * they produce a new one. release stops the pool and recycles the cached bitmaps whose keys are
 * listed in cacheKeys.
 */
package com.huawei.xs.component.messaging.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.huawei.rcs.core.ImageCompressor;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.service.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the thumbnails of file messages into image views, using the bitmap cache.
 */
public class FileMessageLoader {

    Handler handler = new FileMessageHandler(this);

    /**
     * Thumbnail bounds, set to a quarter of the screen width and height; loadImage fits a cached
     * bitmap to one of them.
     */
    int thumbWidth;

    int thumbHeight;

    /**
     * 图片占位符资源
     */
    static int imagePlaceholderRes;

    /**
     * 文件占位符资源
     */
    static int filePlaceholderRes;

    private Context context;

    /**
     * Shared singleton cache; release recycles only the bitmaps whose keys appear in cacheKeys,
     * and it holds that list's monitor while iterating it.
     */
    CacheManager imageCache;

    /**
     * 存储附件缩略图的key的列表
     */
    List cacheKeys;
    /**
     * Created on the first background load and again after release nulls it or it terminates;
     * release calls shutdownNow, which tries to interrupt running tasks.
     */
    private ExecutorService threadPool;

    /**
     * Instantiates a new file message loader.
     *
     * @param context the context
     */
    public FileMessageLoader(Context context) {
        this.context = context;
        imageCache = CacheManager.getInstance();
        cacheKeys = new ArrayList();

        // get screen width and height
        WindowManager mWm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWm.getDefaultDisplay().getWidth();
        screenHeight = mWm.getDefaultDisplay().getHeight();

        // calculate thumbnail width and height
        thumbWidth = screenWidth / 4;
        // On a 1080x1920 screen, for example, thumbnails are bounded to 270x480.
        thumbHeight = screenHeight / 4;
    }

    /**
     * Shuts down the thread pool and recycles the cached thumbnails
     */
    public final void release() {
        LogHelper.logDebug("FileMessageLoader", "releaseResoure");
        if (threadPool != null) {
            threadPool.shutdownNow();
            threadPool = null;
        }
        Bitmap bmTemp;
        String key;
        synchronized (cacheKeys) {
            for (Iterator iterator = cacheKeys.iterator(); iterator.hasNext();) {
                key = (String) iterator.next();
                // Each bitmap is taken out of the cache before it is recycled, so a later lookup
                // by that key finds nothing rather than a recycled bitmap.
                bmTemp = imageCache.removeBitmap(key);
                if (bmTemp != null) {
                    bmTemp.recycle();
                }
            }
        }
    }

    /**
     * Add a thumbnail image to the ImageView
     *
     * @param imageView the destination view
     * @param item      the item containing the image thumbnails
     * @return true if the image was set or its loading was started, false otherwise
     */
    public final boolean loadImage(ImageView imageView, FileMessage item) {
        boolean isLoadSync;
        Bitmap bitmap;
        if (imageView == null || item == null) {
            return false;
        }

        String key = buildCacheKey(item);
        // The view is tagged with the message before any load starts, so it records which message
        // it was last asked to show.
        imageView.setTag(item);

        // A missing entry and an already recycled entry take the same path: the view is cleared
        // and a load is attempted. A recycled entry is also evicted so that the key can be filled
        // again.
        if ((bitmap = imageCache.getBitmap(key)) == null) {
            imageView.setImageBitmap(null);
            isLoadSync = loadFileBitmap(imageView, key, item);
        } else if (bitmap.isRecycled()) {
            imageCache.removeBitmap(key);
            imageView.setImageBitmap(null);
            isLoadSync = loadFileBitmap(imageView, key, item);
        } else {
            isLoadSync = true;
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            int actualW = bitmap.getWidth(), actualH = bitmap.getHeight();
            // Landscape bitmaps are fitted to thumbWidth and all others, including square ones, to
            // thumbHeight, keeping the aspect ratio. With 270x480 bounds, 540x300 becomes 270x150
            // and 300x960 becomes 150x480.
            if (actualW > actualH) {
                float ratio = (float) thumbWidth / actualW;
                para.width = thumbWidth;
                para.height = (int) (actualH * ratio);
            } else {
                float ratio = (float) thumbHeight / actualH;
                para.width = (int) (actualW * ratio);
                para.height = thumbHeight;
            }

            imageView.setImageBitmap(bitmap);
        }
        return isLoadSync;
    }

    /**
     * 根据message的信息，拼接一个String，用来唯一标识message，作为缓存图片的key
     *
     * @param message the message
     * @return the string
     */
    static String buildCacheKey(BaseMessage message) {
        // Joins the key id and chat type with an underscore, e.g. 42 and 1 give "42_1", so the
        // same id under another chat type gets its own entry; evictFromCache relies on this same
        // format.
        return message.getKeyId() + "_" + message.getChatType();
    }

    /**
     * 使用线程加载图片
     *
     * @param mImageView the image view
     * @param key        the key
     * @param item       the item
     * @return true, if successful
     */
    private boolean loadFileBitmap(ImageView mImageView, String key, FileMessage item) {

        int defaultImg = filePlaceholderRes;
        // message type 5 uses the image placeholder
        if (item.getMessageType() == 5) {
            defaultImg = imagePlaceholderRes;
        }
        boolean ret = false;
        // A task is queued only when the file path and the thumbnail path are both non-empty and
        // external storage is mounted; otherwise the placeholder is set synchronously and false is
        // returned.
        if (TextUtils.isEmpty(item.getFilePath()) || TextUtils.isEmpty(item.getThumbnailPath())) {
            LogHelper.logDebug("FileMessageLoader", "loadBitmap() no file or previewFile");
            mImageView.setImageResource(defaultImg);
        } else {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                LogHelper.logDebug("FileMessageLoader", "loadBitmap() no sdcard");
                mImageView.setImageResource(defaultImg);
            } else {
                // A terminated pool cannot accept work, so a fresh four-thread pool replaces it;
                // this also lets loading resume after release.
                if (threadPool == null || threadPool.isTerminated()) {
                    threadPool = Executors.newFixedThreadPool(4);
                }
                BitmapLoadRunnable task = new BitmapLoadRunnable(this, item, key, mImageView);
                threadPool.execute(task);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 对生成的图片进行缩放
     *
     * @param sampBitmap 待缩放的图片
     */
    protected final Bitmap scaleBitmap(Bitmap sampBitmap) {
        if (sampBitmap == null) {
            return null;
        }

        int preWidth = sampBitmap.getWidth();
        int preHeight = sampBitmap.getHeight();
        float scaleRatio = 1.0f;
        boolean needScale = false;
        // Bitmaps under 90 pixels on either side always scale up, by 2.48 on XXHIGH screens and by
        // 1.74 otherwise; larger ones scale by 1.74 only on XXHIGH. An 80x60 bitmap becomes
        // 198x149 on XXHIGH or 139x104 elsewhere; a 200x100 one becomes 348x174 on XXHIGH or is
        // returned unchanged.
        if ((preWidth < 90) || (preHeight < 90)) {
            needScale = true;
            scaleRatio = 2.48f;
            if (!isHighDensity()) {
                scaleRatio = 1.74f;
            }
        } else {
            scaleRatio = 1.74f;
            if (isHighDensity()) {
                needScale = true;
            }
        }

        Bitmap outbitmap = null;
        if (needScale) {
            LogHelper.logDebug("FileMessageLoader", "getScaredBitmap preWidth = " + preWidth + "preHeight = "
                    + preHeight);
            outbitmap = Bitmap.createScaledBitmap(sampBitmap, Math.round(preWidth * scaleRatio),
                    Math.round(preHeight * scaleRatio), true);
        }

        // The input is recycled only when a scaled copy exists, so callers must use the returned
        // bitmap and not the argument afterwards.
        if ((outbitmap != null)) {
            sampBitmap.recycle();
            sampBitmap = outbitmap;
        }

        return sampBitmap;
    }

    /**
     * 该函数实现对收到图片的缩略图的模糊化
     *
     * @param sampBitmap 需要模糊化的图片
     * @return 返回模糊化过的图片
     */
    protected final Bitmap blurBitmap(Bitmap sampBitmap) {
        Bitmap filBitmap;
        // The corner radius is 12 on XXHIGH screens and 6 otherwise; if ImageCompressor returns
        // null, the input is returned unrecycled.
        float round = isHighDensity() ? 12.0f : 6.0f;
        // filter the bitmap
        if ((filBitmap = ImageCompressor.roundedCornerBitmap(sampBitmap, round)) != null) {
            sampBitmap.recycle();
            sampBitmap = filBitmap;
        }
        return sampBitmap;
    }

    /**
     * 获取屏幕宽度和高度*
     */
    private int screenWidth, screenHeight;

    /**
     * 当前使用的设备是高清晰屏还是低清晰屏*
     */
    private boolean isHighDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = ((Activity) context).getResources().getDisplayMetrics();
        // Only DENSITY_XXHIGH counts as high density; every other density returns false. The
        // context must be an Activity for the cast.
        if (DisplayMetrics.DENSITY_XXHIGH == dm.densityDpi) {
            return true;
        }
        
        return false;
    }

    /**
     * Drops the message's cached thumbnail without recycling it, unlike release; a null message is
     * ignored.
     */
    public final void evictFromCache(BaseMessage message) {
        if (message != null) {
            String key;
            key = buildCacheKey(message);

            imageCache.removeBitmap(key);
        }
    }
}
