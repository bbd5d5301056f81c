package com.huawei.sci;

/**
 * Stand-in for the native stack's per-user login settings (1 = on, 0 = off), kept by SciCfg/SciLogin.
 */
public class SciCfgLogin
{
    public long autoLogin;
    public long remPass;
    public long verified;
}
