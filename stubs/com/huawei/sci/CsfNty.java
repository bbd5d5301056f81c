package com.huawei.sci;

public class CsfNty
{

    public static int ntyFilter(long a0)
    {
        return 0;
    }

    public static int registerReceiver(INotifyReceiver a0, String a1)
    {
        return 0;
    }
}
