/*
 * On each orientation event, compares the display rotation with the one the activity has stored.
 * When it has changed, it releases the virtual display, closes the image reader and then has the
 * activity create a new virtual display.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.view.OrientationEventListener;

final class RotationListener extends OrientationEventListener {
    /**
     * Must be set before the listener is enabled, because onOrientationChanged dereferences it.
     */
    ScreenCaptureImageActivity activity = null;

    protected RotationListener(Context context) {
        super(context);
    }

    @Override
    public final void onOrientationChanged(int i) {
        synchronized (this) {
            int rotation = ScreenCaptureImageActivity.mDisplay.getRotation();
            if (rotation != this.activity.mRotation) {
                this.activity.mRotation = rotation;
                try {
                    if (this.activity.mVirtualDisplay != null) {
                        this.activity.mVirtualDisplay.release();
                    }
                    if (this.activity.mImageReader != null) {
                        this.activity.mImageReader.setOnImageAvailableListener(null, null);
                        this.activity.mImageReader.close();
                    }
                    this.activity.createVirtualDisplay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
