package com.huawei.sci;

/**
 * Stand-in for the native stack's push API and the push server behind it: enabling or disabling
 * push with a token is accepted and confirmed, posted, through SciPushCb with state 0.
 */
public class SciPush
{
    public static int initial()
    {
        return 0;
    }

    public static boolean getIsSupportPush()
    {
        return true;
    }

    public static int setCfgValue(int major, int minor, String value)
    {
        SciStore.put("push." + major + "." + minor, value);
        return 0;
    }

    public static int enablePush(int type, String token)
    {
        SciStore.put("push.token", token);
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciPushCb.sCallback != null)
                {
                    SciPushCb.sCallback.sciPushCbSetPush(0);
                }
            }
        });
        return 0;
    }

    public static int disablePush(int type, String token)
    {
        SciStore.put("push.token", null);
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciPushCb.sCallback != null)
                {
                    SciPushCb.sCallback.sciPushCbSetUnPush(0);
                }
            }
        });
        return 0;
    }
}
