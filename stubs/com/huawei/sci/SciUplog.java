package com.huawei.sci;

public class SciUplog
{

    public static int fixupXLogFile(String a0, String a1)
    {
        return 0;
    }

    public static int getFlushLog()
    {
        return 0;
    }

    public static int getUrl(String[] a0)
    {
        return 0;
    }

    public static int result(int a0)
    {
        return 0;
    }

    public static int setLogNtyErrCode(boolean a0)
    {
        return 0;
    }

    public static int upload(String a0, String a1)
    {
        return 0;
    }
}
