package com.huawei.sci;

public class SciUportal
{

    public static int getStatus()
    {
        return 0;
    }

    public static int initial()
    {
        return 0;
    }

    public static int parseHttpUrl(String a0, String[] a1)
    {
        return 0;
    }

    public static int setLoginStatus(int a0)
    {
        return 0;
    }
}
