/*
 * Creates and destroys the EGL contexts of a GLSurfaceView, asking for an OpenGL ES 2 context that
 * shares with no other context.
 */
package com.huawei.videoengine;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    private static int EGL_CONTEXT_CLIENT_VERSION = 12440;

    private EglContextFactory() {
    }

    EglContextFactory(byte unused) {
        this();
    }

    @Override
    public final EGLContext createContext(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig) {
        // Client version 2 matches the ES2 renderable bit that the config chooser requires, and
        // EGL_NONE ends the list.
        int[] iArr = new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext eglCreateContext = egl10.eglCreateContext(eGLDisplay, eGLConfig, EGL10.EGL_NO_CONTEXT, iArr);
        // The check runs right after creation, so any error is reported under this call's label.
        ViEAndroidGLES20.checkEglError("ContextFactory eglCreateContext", egl10);
        return eglCreateContext;
    }

    @Override
    public final void destroyContext(EGL10 egl10, EGLDisplay eGLDisplay, EGLContext eGLContext) {
        egl10.eglDestroyContext(eGLDisplay, eGLContext);
    }
}
