/*
 * Picks an EGL config for a GLSurfaceView. EGL first lists the configs that have at least 4 bits
 * per colour channel and can render OpenGL ES 2. The first of these whose depth and stencil meet
 * the minimum fields, and whose red, green, blue and alpha sizes equal theirs exactly, is
 * returned, which with the defaults means a 5/6/5 config with no alpha.
 */
package com.huawei.videoengine;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private static int EGL_OPENGL_ES2_BIT = 4;
    /**
     * Sizes here are lower bounds, so 8-bit configs come back too and are filtered out afterwards.
     */
    private static int[] mConfigSpec = {EGL14.EGL_RED_SIZE, 4, EGL14.EGL_GREEN_SIZE, 4,
            EGL14.EGL_BLUE_SIZE, 4, EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
    private int[] attribValue = new int[1];

    protected int redSize = 5;
    protected int greenSize = 6;
    protected int blueSize = 5;
    protected int alphaSize = 0;
    protected int depthSize = 0;
    protected int stencilSize = 0;

    public EglConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eGLDisplay) {
        int[] iArr = new int[1];
        // This call passes no array and only learns the match count in iArr[0]; the second call
        // fills an array of that size.
        egl10.eglChooseConfig(eGLDisplay, mConfigSpec, null, 0, iArr);
        int i = iArr[0];
        if (i <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        EGLConfig[] eGLConfigArr = new EGLConfig[i];
        egl10.eglChooseConfig(eGLDisplay, mConfigSpec, eGLConfigArr, i, iArr);
        return chooseMatchingConfig(egl10, eGLDisplay, eGLConfigArr);
    }

    private EGLConfig chooseMatchingConfig(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig[] eGLConfigArr) {
        for (EGLConfig eGLConfig : eGLConfigArr) {
            int configAttrib = getConfigAttrib(egl10, eGLDisplay, eGLConfig,
                    EGL14.EGL_DEPTH_SIZE, 0);
            int configAttrib2 = getConfigAttrib(egl10, eGLDisplay, eGLConfig,
                    EGL14.EGL_STENCIL_SIZE, 0);
            if (configAttrib >= this.depthSize && configAttrib2 >= this.stencilSize) {
                if (getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL14.EGL_RED_SIZE, 0) == this.redSize
                        && getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL14.EGL_GREEN_SIZE, 0) == this.greenSize
                        && getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL14.EGL_BLUE_SIZE, 0) == this.blueSize
                        && getConfigAttrib(egl10, eGLDisplay, eGLConfig, EGL14.EGL_ALPHA_SIZE, 0) == this.alphaSize) {
                    return eGLConfig;
                }
            }
        }
        // Null when nothing matches exactly, for example on a device that lists only 8-bit
        // channels under the 5/6/5 defaults.
        return null;
    }

    private int getConfigAttrib(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int i, int i2) {
        // An attribute that EGL cannot report reads as 0.
        return egl10.eglGetConfigAttrib(eGLDisplay, eGLConfig, i, this.attribValue)
                ? this.attribValue[0] : 0;
    }
}
