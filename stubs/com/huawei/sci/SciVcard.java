package com.huawei.sci;

public class SciVcard
{

    public static int create(long[] a0)
    {
        return 0;
    }

    public static int delete(long a0)
    {
        return 0;
    }

    public static String getInfo(long a0, int a1, String a2)
    {
        return null;
    }

    public static int loadFile(long[] a0, String a1)
    {
        return 0;
    }

    public static int saveFile(long a0, String a1)
    {
        return 0;
    }

    public static int setInfo(long a0, int a1, String a2, String a3)
    {
        return 0;
    }
}
