package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for its client-upgrade events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciUpgradeCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        void sciUpgradeCbUpgradeNotify(String newVerName, String fullPkgDownURL, String fullPkgMD5, String deltaPkgDownURL, String deltaPkgMD5, int isForceUpgrade);
        void sciUpgradeCbUpgradeCheckNotify(int iResult);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
