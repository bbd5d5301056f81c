/*
 * A MediaProjection callback that holds the screen capture activity but overrides no callback; the
 * byte-argument constructor only forwards to the private one.
 */
package com.huawei.videoengine;

import android.media.projection.MediaProjection;

final class ProjectionCallback extends MediaProjection.Callback {
    final ScreenCaptureImageActivity activity;

    private ProjectionCallback(ScreenCaptureImageActivity screenCaptureImageActivity) {
        super();
        this.activity = screenCaptureImageActivity;
    }

    ProjectionCallback(ScreenCaptureImageActivity screenCaptureImageActivity, byte unused) {
        this(screenCaptureImageActivity);
    }
}
