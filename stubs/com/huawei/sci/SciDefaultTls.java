package com.huawei.sci;

public class SciDefaultTls
{

    public static int load()
    {
        return 0;
    }
}
