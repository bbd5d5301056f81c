package com.huawei.sci;

/**
 * Stand-in for the native stack's TLS set-up (loading the default certificates): the stand-in
 * stack opens no TLS connection, so there is nothing to load.
 */
public class SciDefaultTls
{
    public static int load()
    {
        return 0;
    }
}
