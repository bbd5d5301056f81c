package com.huawei.sci;

public class SciCapq
{

    public static int batchSetBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] a0, boolean a1)
    {
        return 0;
    }

    public static int batchSetContactInfo(SciCapqCb.CAP_READ_NUMBERS_INFO[] a0, boolean a1)
    {
        return 0;
    }

    public static int buddyTaskDealBuddyLoad()
    {
        return 0;
    }

    public static int buddyTaskDealPres()
    {
        return 0;
    }

    public static int buddyTaskWriteDb(boolean a0)
    {
        return 0;
    }

    public static int capqInital()
    {
        return 0;
    }

    public static boolean getDispControl(int a0)
    {
        return false;
    }

    public static int getServicesNumber(String[] a0)
    {
        return 0;
    }

    public static int notifyCsCallState(String a0, int a1)
    {
        return 0;
    }

    public static int optionQuery(long a0, String a1)
    {
        return 0;
    }

    public static int query(int a0, String a1, boolean a2)
    {
        return 0;
    }

    public static int setBuddyNickName(int a0, String a1, String a2, String a3)
    {
        return 0;
    }

    public static int setCfgValue(int a0, int a1, String a2)
    {
        return 0;
    }

    public static int setWaitRspTmrLen(long a0)
    {
        return 0;
    }

    public static int startBatRcsUserDiscovery()
    {
        return 0;
    }

    public static boolean supportCabDiscovery()
    {
        return false;
    }

    public static int uploadMyInfo(long a0, String a1)
    {
        return 0;
    }
}
