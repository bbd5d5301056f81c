package com.huawei.sci;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native stack's capability and presence API and the presence server behind it.
 * On start the stack loads the client's stored contacts and buddies (DealBuddyLoadTask asks the
 * client, which hands them back through batchSetContactInfo / batchSetBuddyInfo). A capability
 * query, single or for all contacts, is answered from the user base (the accounts the stand-in
 * login server accepted, SciLogin.accounts): such a peer is an RCS user with every service, online
 * only while it is the logged-in account; any other peer is no RCS user (DealPresTask). The
 * capabilities are reported and given to the client to store. A buddy's remark name is kept,
 * confirmed (operation 6) and written back to the client (WriteDbTask).
 */
public class SciCapq
{
    /** RCS type of a full RCS user and of a peer who is none; active status online, offline. */
    private static final int RCS_TYPE_RCS = 0;
    private static final int RCS_TYPE_NONE = 255;
    private static final int STATUS_ONLINE = 0;
    private static final int STATUS_OFFLINE = 4;

    /** Operation the server confirms for a remark name (set nickname). */
    private static final long OPER_SET_NICKNAME = 6;

    private static final Map<String, SciCapqCb.BUDDY_PRES_DB_INFO> BUDDIES =
        new LinkedHashMap<String, SciCapqCb.BUDDY_PRES_DB_INFO>();

    private static final List<String> CONTACTS = new ArrayList<String>();

    /** Queries waiting for their answer: {cookie, URI}. */
    private static final List<Object[]> PENDING = new ArrayList<Object[]>();

    private static final List<SciCapqCb.BUDDY_PRES_DB_INFO> DIRTY =
        new ArrayList<SciCapqCb.BUDDY_PRES_DB_INFO>();

    public static int capqInital()
    {
        SciStack.post(new DealBuddyLoadTask());
        return 0;
    }

    /** Asks the client for its stored contacts and buddies. */
    static void buddyTaskDealBuddyLoad()
    {
        SciCapqCb.Callback cb = SciCapqCb.sCallback;
        if (cb != null)
        {
            cb.sciCapqDbReadAllContactInfo();
            cb.sciCapqDbReadAllBuddyInfo();
        }
    }

    public static int batchSetContactInfo(SciCapqCb.CAP_READ_NUMBERS_INFO[] infos, boolean last)
    {
        synchronized (CONTACTS)
        {
            for (SciCapqCb.CAP_READ_NUMBERS_INFO info : infos)
            {
                if (info != null && info.acNumbers != null && !CONTACTS.contains(info.acNumbers))
                {
                    CONTACTS.add(info.acNumbers);
                }
            }
        }
        return 0;
    }

    public static int batchSetBuddyInfo(SciCapqCb.BUDDY_PRES_DB_INFO[] infos, boolean last)
    {
        synchronized (BUDDIES)
        {
            for (SciCapqCb.BUDDY_PRES_DB_INFO info : infos)
            {
                if (info != null && info.pcBuddyURI != null)
                {
                    BUDDIES.put(info.pcBuddyURI, info);
                }
            }
        }
        return 0;
    }

    public static int query(int cookie, String number, boolean force)
    {
        return ask(cookie, number);
    }

    public static int optionQuery(long cookie, String uri)
    {
        return ask(cookie, uri);
    }

    /** Queries every stored contact, then reports the batch finished. */
    public static int startBatRcsUserDiscovery()
    {
        List<String> numbers;
        synchronized (CONTACTS)
        {
            numbers = new ArrayList<String>(CONTACTS);
        }
        for (String number : numbers)
        {
            ask(0, number);
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCapqCb.sCallback != null)
                {
                    SciCapqCb.sCallback.sciCapqCbBatFinishNty();
                }
            }
        });
        return 0;
    }

    private static int ask(long cookie, String uri)
    {
        if (uri == null)
        {
            return 1;
        }
        synchronized (PENDING)
        {
            PENDING.add(new Object[] {Long.valueOf(cookie), uri});
        }
        SciStack.post(new DealPresTask());
        return 0;
    }

    /** Answers the waiting queries from the user base. */
    static void buddyTaskDealPres()
    {
        List<Object[]> answered;
        synchronized (PENDING)
        {
            answered = new ArrayList<Object[]>(PENDING);
            PENDING.clear();
        }
        SciCapqCb.Callback cb = SciCapqCb.sCallback;
        if (cb == null)
        {
            return;
        }
        for (Object[] q : answered)
        {
            long cookie = ((Long) q[0]).longValue();
            String uri = (String) q[1];
            SciCapqCb.CAP_INFO info = capInfo(uri);
            cb.sciCapqCbNtyPeerCapInfo(cookie, uri, info);
            cb.sciCapqDbWriteCapInfo(cookie, uri, info);
        }
    }

    /**
     * A user of the user base is an RCS user with every service, online while logged in here; any
     * other peer is no RCS user and offline, with no service.
     */
    private static SciCapqCb.CAP_INFO capInfo(String uri)
    {
        String account = SciLogin.accountOf(uri);
        SciCapqCb.CAP_INFO info = new SciCapqCb.CAP_INFO();
        info.iLastCheckTime = System.currentTimeMillis() / 1000L;
        info.iRCSType = (account != null) ? RCS_TYPE_RCS : RCS_TYPE_NONE;
        boolean online = account != null && SciSys.getServerLoginStatus() == 1
            && account.equals(SciStore.get("login.userName"));
        info.iActiveStatus = online ? STATUS_ONLINE : STATUS_OFFLINE;
        SciCapqCb.CAP cap = new SciCapqCb.CAP();
        info.stCap = cap;
        if (account == null)
        {
            return info;
        }
        cap.bIsSuptIm = true;
        cap.bIsSuptFt = true;
        cap.bIsSuptFTvHTTP = true;
        cap.bIsSuptIs = true;
        cap.bIsSuptVs = true;
        cap.bIsSuptSp = true;
        cap.bIsSuptDp = true;
        cap.bIsSuptMt = true;
        cap.bIsSuptCs = true;
        cap.bIsSuptAc = true;
        cap.bIsSuptVc = true;
        cap.bIsSuptSms = true;
        cap.bIsSuptLs = true;
        cap.bIsSuptNab = true;
        cap.bIsSuptPs = true;
        cap.bIsSuptBarCycle = true;
        return info;
    }

    /**
     * Sets the remark name of a buddy: the server confirms it (operation 6, status 0) and the
     * change is written back to the client's store.
     */
    public static int setBuddyNickName(final int cookie, final String group, final String number,
                                       String name)
    {
        SciCapqCb.BUDDY_PRES_DB_INFO info;
        synchronized (BUDDIES)
        {
            info = BUDDIES.get(number);
            if (info == null)
            {
                info = new SciCapqCb.BUDDY_PRES_DB_INFO();
                info.pcBuddyURI = number;
                info.iRCSType = 255;
                BUDDIES.put(number, info);
            }
            info.pcGrpName = group;
            info.pcLocalNickName = name;
        }
        synchronized (DIRTY)
        {
            DIRTY.add(info);
        }
        SciStack.post(new WriteDbTask(false));
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCapqCb.sCallback != null)
                {
                    SciCapqCb.sCallback.sciCapqCbPresOperRst(cookie, OPER_SET_NICKNAME, number,
                                                             group, 0);
                }
            }
        });
        return 0;
    }

    /** Writes the changed buddies to the client's store. */
    static void buddyTaskWriteDb(boolean force)
    {
        SciCapqCb.BUDDY_PRES_DB_INFO[] changed;
        synchronized (DIRTY)
        {
            changed = DIRTY.toArray(new SciCapqCb.BUDDY_PRES_DB_INFO[DIRTY.size()]);
            DIRTY.clear();
        }
        if ((changed.length > 0 || force) && SciCapqCb.sCallback != null)
        {
            SciCapqCb.sCallback.sciCapqDbWriteBuddyInfo(changed);
        }
    }

    /** Operation type the server reports for each item of the user's own info (0 to 4). */
    private static final long[] MY_INFO_OPERATIONS = {14, 11, 12, 13, 15};

    /**
     * Publishes one item of the user's own presence (nickname, note, icon ...); the server
     * confirms the change through sciCapqCbPresOperRst with status 0.
     */
    public static int uploadMyInfo(long type, String value)
    {
        SciStore.put("capq.my." + type, value);
        if (type >= 0 && type < MY_INFO_OPERATIONS.length)
        {
            final long operation = MY_INFO_OPERATIONS[(int) type];
            SciStack.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (SciCapqCb.sCallback != null)
                    {
                        SciCapqCb.sCallback.sciCapqCbPresOperRst(0, operation, null, null, 0);
                    }
                }
            });
        }
        return 0;
    }

    public static int getServicesNumber(String[] out)
    {
        return SciLogin.getServicesNumber(out);
    }

    /** Whether a capability is shown in the UI; the stand-in server shows every one. */
    public static boolean getDispControl(int cap)
    {
        return true;
    }

    public static boolean supportCabDiscovery()
    {
        return true;
    }

    public static int setCfgValue(int major, int minor, String value)
    {
        SciStore.put("capq." + major + "." + minor, value);
        return 0;
    }

    public static int setWaitRspTmrLen(long length)
    {
        SciStore.put("capq.waitRspTmrLen", String.valueOf(length));
        return 0;
    }

    /** The circuit-switched call state of a contact; it changes no capability here. */
    public static int notifyCsCallState(String number, int state)
    {
        return 0;
    }
}
