package com.huawei.sci;

import android.view.SurfaceView;

/**
 * Stand-in for the native media engine's video set-up and renderers: there is no video engine to
 * start and no decoded video to draw into the views given for rendering.
 */
public class SciHmeVideo
{
    public static int setup()
    {
        return 0;
    }

    public static int createHMERender(SurfaceView view)
    {
        return 0;
    }

    public static int createAssistantHMERender(SurfaceView view)
    {
        return 0;
    }
}
