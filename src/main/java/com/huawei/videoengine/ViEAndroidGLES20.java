/*
 * Draws an OpenGL ES 2 surface that is its own renderer: the constructor picks the EGL context and
 * config, then the GLSurfaceView callbacks set an opaque black clear colour, fit the viewport to
 * the surface size and clear each frame.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 2 surface of the video engine: an RGB 5-6-5 context from EglConfigChooser and
 * EglContextFactory. Frames come from the native engine; without it the surface is cleared to black.
 */
public class ViEAndroidGLES20 extends GLSurfaceView implements GLSurfaceView.Renderer {
    private static final String TAG = "hme-video";

    public ViEAndroidGLES20(Context context) {
        super(context);
        // The context factory and config chooser must be set before setRenderer, since
        // GLSurfaceView rejects them afterwards.
        setEGLContextFactory(new EglContextFactory((byte) 0));
        setEGLConfigChooser(new EglConfigChooser(5, 6, 5, 0, 0, 0));
        setRenderer(this);
        // This must come after setRenderer; a frame is then drawn only on requestRender or a
        // surface change.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public static void checkEglError(String prompt, EGL10 egl) {
        int error;
        // Each eglGetError call returns and clears one pending error, so the loop drains them all,
        // logging only when logcat logging is on.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            if (LogFile.g_bOpenLogcat) {
                Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
