package com.huawei.sci;

/**
 * Stand-in for the native stack's client-upgrade API. The stand-in upgrade server has no newer
 * version: a check is answered, posted, with check result 0 and no package to describe.
 */
public class SciUpgrade
{
    /** Asks the upgrade server for a newer version; the answer comes as a check notification. */
    public static int check()
    {
        checkAnswered(0);
        return 0;
    }

    /** Called by the stand-in device-management module when the server has answered a check. */
    public static void checkAnswered(final int result)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciUpgradeCb.sCallback != null)
                {
                    SciUpgradeCb.sCallback.sciUpgradeCbUpgradeCheckNotify(result);
                }
            }
        });
    }

    /** Description of the offered package; 1, as no package is offered. */
    public static int getUpgradePackageInfo(String lang, String regionCode, String[] version,
                                            String[] size, String[] desc)
    {
        return 1;
    }

    public static int initDmCfg()
    {
        return 0;
    }
}
