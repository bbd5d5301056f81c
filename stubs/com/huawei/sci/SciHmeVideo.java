package com.huawei.sci;

public class SciHmeVideo
{

    public static int createAssistantHMERender(android.view.SurfaceView a0)
    {
        return 0;
    }

    public static int createHMERender(android.view.SurfaceView a0)
    {
        return 0;
    }

    public static int setup()
    {
        return 0;
    }
}
