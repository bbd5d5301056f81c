package com.huawei.xs.component.messaging.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

/**
 * Shows thumbnails on the view passed in a message. msg.obj must be an Object[] of {cache key,
 * view, Integer message type}, which is the order BitmapLoadRunnable builds. what 1 means the load
 * succeeded and 2 means it failed.
 */
final class FileMessageHandler extends Handler {
    final FileMessageLoader loader;

    /**
     * FileMessageHandler
     *
     * @param loader the loader whose images this handler shows
     */
    FileMessageHandler(FileMessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg) {
        Object[] params = (Object[]) msg.obj;
        String keyMd5 = (String) params[0];

        // show in the image view or text view
        View uiView;
        // Only ImageView and TextView are accepted. Any other view is logged and dropped.
        if (params[1] instanceof ImageView) {
            uiView = (ImageView) params[1];
        } else if (params[1] instanceof TextView) {
            uiView = (TextView) params[1];
        } else {
            LogHelper.logDebug("FileMessageLoader",
                    "handleMessage key_View_Type[1] is not instanceof ImageView or TextView");
            return;
        }

        Integer fileType = (Integer) params[2];
        Object fileMsg = uiView.getTag();
        // A row reused for another message while this load ran is left to that message's load.
        Object shown = (fileMsg instanceof MessageItem) ? ((MessageItem) fileMsg).message : fileMsg;
        if (shown instanceof BaseMessage && !keyMd5.equals(FileMessageLoader.buildCacheKey((BaseMessage) shown))) {
            return;
        }
        Bitmap bitmap = this.loader.imageCache.getBitmap(keyMd5);
        switch (msg.what) {
            case 1:
                LogHelper.logDebug("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK: " + keyMd5);

                // The cache may have evicted or recycled the bitmap between the put and this
                // message, so it is checked again here.
                if (bitmap != null && !bitmap.isRecycled()) {
                    LogHelper.logDebug("FileMessageLoader",
                            "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK setImageBitmap bitmap.isRecycled()"
                                    + bitmap.isRecycled());
                    ViewGroup.LayoutParams layoutParmas = ((ImageView) uiView).getLayoutParams();
                    if (bitmap != null) {
                        layoutParmas.height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // layoutted by width
                        if (width > height) {
                            float scaleWidth = (float) (this.loader.thumbWidth) / width;
                            layoutParmas.width = this.loader.thumbWidth;
                            layoutParmas.height = (int) (scaleWidth * height);
                        } else {
                            // layoutted by height
                            float scaleHeight = (float) (this.loader.thumbHeight) / height;
                            layoutParmas.width = (int) (scaleHeight * width);
                            layoutParmas.height = this.loader.thumbHeight;
                        }
                    }
                    ((ImageView) uiView).setLayoutParams(layoutParmas);
                    ((ImageView)uiView).setImageBitmap(bitmap);
                } else if (fileMsg instanceof FileMessage) {
                    // think now, if the view tag is null, means the view was out-dated, so do not do any thing.
                    this.loader.loadImage((ImageView)uiView, (FileMessage) fileMsg);
                    // the bitmap is not in cache any more, so add it to cache again.
                } else {
                    LogHelper.logDebug("FileMessageLoader",
                            "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK tag not instanceof FileMessage");

                }
                break;

            case 2:
                LogHelper.logDebug("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_FAIL: " + keyMd5);
                // type 5 shows the image placeholder, any other type the file placeholder
                int resId = (fileType.intValue() == 5) ? FileMessageLoader.imagePlaceholderRes
                        : FileMessageLoader.filePlaceholderRes;
                ((ImageView) uiView).setImageResource(resId);
                break;

            default:
                break;
        }
    }
}
