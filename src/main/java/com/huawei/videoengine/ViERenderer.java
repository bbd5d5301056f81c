package com.huawei.videoengine;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Creates the views the video engine renders into: an OpenGL surface (ViEAndroidGLES20) or a
 * plain SurfaceView, and the local preview surface of the camera.
 */
public class ViERenderer {
    private static SurfaceHolder localRenderer;

    public static SurfaceView createRenderer(Context context, boolean useOpenGLES2) {
        if (useOpenGLES2) {
            return new ViEAndroidGLES20(context);
        }
        return new SurfaceView(context);
    }

    public static SurfaceView createLocalRenderer(Context context) {
        SurfaceView localView = new SurfaceView(context);
        localRenderer = localView.getHolder();
        return localView;
    }

    public static void freeLocalRenderResource() {
        localRenderer = null;
    }

    public static void setSurfaceNull(SurfaceView view) {
        if (view != null && localRenderer == view.getHolder()) {
            localRenderer = null;
        }
    }
}
