package com.huawei.sci;

/**
 * Stand-in for the native media engine's audio set-up: there is no audio engine to start.
 */
public class SciHmeAudio
{
    public static int setup()
    {
        return 0;
    }
}
