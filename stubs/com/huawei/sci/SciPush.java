package com.huawei.sci;

public class SciPush
{

    public static int disablePush(int a0, String a1)
    {
        return 0;
    }

    public static int enablePush(int a0, String a1)
    {
        return 0;
    }

    public static boolean getIsSupportPush()
    {
        return false;
    }

    public static int initial()
    {
        return 0;
    }

    public static int setCfgValue(int a0, int a1, String a2)
    {
        return 0;
    }
}
