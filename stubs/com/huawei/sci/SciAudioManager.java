package com.huawei.sci;

public class SciAudioManager
{

    public static int clearSdkCfg(android.content.Context a0)
    {
        return 0;
    }

    public static int restoreSysCfg(android.content.Context a0)
    {
        return 0;
    }

    public static int saveSdkCfg(android.content.Context a0)
    {
        return 0;
    }

    public static int saveSysCfg(android.content.Context a0)
    {
        return 0;
    }
}
