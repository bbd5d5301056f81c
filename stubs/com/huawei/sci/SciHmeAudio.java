package com.huawei.sci;

public class SciHmeAudio
{

    public static int setup()
    {
        return 0;
    }
}
