/*
 * Receives frames from the activity's ImageReader, copies the first plane of the latest image into
 * a byte array and hands it to the activity's ProvideScreenFrame, closing the image afterwards.
 */
package com.huawei.videoengine;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class ScreenImageListener implements ImageReader.OnImageAvailableListener {
    final ScreenCaptureImageActivity activity;

    private ScreenImageListener(ScreenCaptureImageActivity screenCaptureImageActivity) {
        activity = screenCaptureImageActivity;
    }

    ScreenImageListener(ScreenCaptureImageActivity screenCaptureImageActivity, byte unused) {
        this(screenCaptureImageActivity);
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Image image = null;
        try {
            // Reads from the activity's reader, not from the imageReader argument;
            // acquireLatestImage skips older queued frames.
            image = this.activity.mImageReader.acquireLatestImage();
            if (image != null) {
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                // row stride may include padding beyond the visible width
                int width = (planes[0].getRowStride() - (this.activity.mWidth * pixelStride)) /
                        pixelStride + this.activity.mWidth;
                // Example: mWidth 720, pixelStride 4 and rowStride 3072 give (3072 - 2880) / 4 +
                // 720 = 768, so 768 × mHeight × 4 bytes are copied, row padding included.
                byte[] bytes = new byte[((width * this.activity.mHeight) * 4)];
                buffer.order(ByteOrder.LITTLE_ENDIAN).get(bytes);
                this.activity.ProvideScreenFrame(bytes, bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (image != null) {
                image.close();
            }
        }
    }
}
