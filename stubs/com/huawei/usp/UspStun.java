package com.huawei.usp;

/**
 * Stand-in for the native stack's module of the same name: starting it and adding it to login
 * only succeed; the stand-in stack has no wire protocol to run.
 */
public class UspStun
{

    public static int initial()
    {
        return 0;
    }

    public static int loginAddPlugin(int priority)
    {
        return 0;
    }
}
