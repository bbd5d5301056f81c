package com.huawei.unico.gallerty.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads image files (the data is a file path) scaled down to about the requested size.
 */
public class ImageFetcher extends ImageLoader {
    private int imageWidth;

    private int imageHeight;

    public ImageFetcher(Context context, int imageSize) {
        super(context);
        setImageSize(imageSize);
    }

    public void setImageSize(int size) {
        imageWidth = size;
        imageHeight = size;
    }

    @Override
    protected Bitmap processBitmap(Object data) {
        String path = String.valueOf(data);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, imageWidth, imageHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The largest power of two that keeps both sides at least the requested size. */
    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
