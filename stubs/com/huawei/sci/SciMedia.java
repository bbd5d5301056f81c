package com.huawei.sci;

public class SciMedia
{

    public static int getCamPos()
    {
        return 0;
    }

    public static int getCameraCount()
    {
        return 0;
    }

    public static int getCameraRotateByID(int a0)
    {
        return 0;
    }

    public static int switchCam()
    {
        return 0;
    }

    public static int switchSpkToX(int a0)
    {
        return 0;
    }
}
