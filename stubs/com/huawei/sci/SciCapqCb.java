/*
 * Holds the record types the stack and the client pass for capability and presence events, and one
 * static listener slot that setCallback fills, replacing any listener set before.
 */
package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the capability and presence events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciCapqCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciCapqDbClear();
        int sciCapqDbReadCapInfo(long paramLong, String paramString, CAP_INFO[] paramArrayOfCAP_INFO);
        int sciCapqDbWriteCapInfo(long paramLong, String paramString, CAP_INFO paramCAP_INFO);
        int sciCapqDbReadAllContactInfo();
        int sciCapqDbReadAllBuddyInfo();
        int sciCapqDbReadBuddyInfo(BUDDY_PRES_DB_INFO[] paramArrayOfBUDDY_PRES_DB_INFO);
        int sciCapqDbWriteBuddyInfo(BUDDY_PRES_DB_INFO[] paramArrayOfBUDDY_PRES_DB_INFO);
        int sciCapqDbWriteMyInfo(String paramString, MY_PRES_DB_INFO paramMY_PRES_DB_INFO);
        int sciCapqDbReadMyInfo(String paramString, MY_PRES_DB_INFO[] paramArrayOfMY_PRES_DB_INFO);
        int sciCapqDbRefreshOffline();
        int sciCapqCbNtyClear();
        int sciCapqCbNtyPeerCapInfo(long paramLong, String paramString, CAP_INFO paramCAP_INFO);
        int sciCapqCbBatFinishNty();
        int sciCapqCbNtyGetPhotoResult(long paramLong1, long paramLong2, String paramString1, String paramString2);
        int sciCapqCbNtyUserDataOperResult(long paramLong1, long paramLong2, String paramString1, String paramString2, long paramLong3);
        int sciCapqCbNtyBuddyInfo(BUDDY_PRES_NTY_INFO[] paramArrayOfBUDDY_PRES_NTY_INFO);
        int sciCapqCbNtyMyInfo(MY_PRES_NTY_INFO paramMY_PRES_NTY_INFO);
        boolean sciCapqCbFindIfInContact(String paramString, String[] paramArrayOfString);
        int sciCapqCbPresOperRst(long paramLong1, long paramLong2, String paramString1, String paramString2, long paramLong3);
        int sciCapqCbRcvAddBuddyReq(String paramString1, String paramString2);
        int sciCapqCbRcvLoutTimestamp(String paramString);
        int sciCapqCbPresenceRulesOperRst(long paramLong1, int paramInt, long paramLong2, long paramLong3);
        int sciCapqDbWriteUserInfo(long paramLong, String paramString, USER_INFO paramUSER_INFO, CAP_INFO paramCAP_INFO);
        int sciCapqCbNtyPeerUserInfo(long paramLong, String paramString, USER_INFO paramUSER_INFO, CAP_INFO paramCAP_INFO);
        int sciCapqCbNtyRefreshOffline();
    }

    public static class BUDDY_PRES_DB_INFO
    {
        public int iActiveStatus;
        public int iAutoDiscoveryFlag;
        public int iDeviceType;
        public int iFriendRelation;
        public long iLastCheckTime;
        public int iRCSType;
        public String pcBuddyURI;
        public String pcEtag;
        public String pcGrpName;
        public String pcHDEtag;
        public String pcHDIconPath;
        public String pcHomePage;
        public String pcIconPath;
        public String pcLocalNickName;
        public String pcMD5;
        public String pcNickName;
        public String pcSelfNote;
        public String pcSocialNetwork;
        public CAP stCap;
    }

    public static class BUDDY_PRES_NTY_INFO
    {
        public int iActiveStatus;
        public int iDeviceType;
        public int iFriendRelation;
        public long iLastCheckTime;
        public int iRCSType;
        public int iRealStatus;
        public String pcBuddyURI;
        public String pcGrpName;
        public String pcHDIconPath;
        public String pcHomePage;
        public String pcIconPath;
        public String pcLocalNickName;
        public String pcMD5;
        public String pcNickName;
        public String pcSelfNote;
        public String pcSocialNetwork;
        public CAP stCap;
    }

    public static class CAP
    {
        public boolean bIsSuptAc;
        public boolean bIsSuptBarCycle;
        public boolean bIsSuptCs;
        public boolean bIsSuptDp;
        public boolean bIsSuptFTvHTTP;
        public boolean bIsSuptFt;
        public boolean bIsSuptIm;
        public boolean bIsSuptIs;
        public boolean bIsSuptLs;
        public boolean bIsSuptMt;
        public boolean bIsSuptNab;
        public boolean bIsSuptPs;
        public boolean bIsSuptSms;
        public boolean bIsSuptSp;
        public boolean bIsSuptVc;
        public boolean bIsSuptVs;
    }

    public static class CAP_INFO
    {
        public int iActiveStatus;
        public long iLastCheckTime;
        public int iRCSType;
        public CAP stCap;
    }

    public static class CAP_READ_NUMBERS_INFO
    {
        public String acNumbers;
        public long dwCookie;
        public long iLastCheckTime;
        public int iRCSType;
    }

    public static class MY_PRES_DB_INFO
    {
        public int iActiveStatus;
        public String pcEtag;
        public String pcHDEtag;
        public String pcHDIconPath;
        public String pcHomePage;
        public String pcIconPath;
        public String pcMyURI;
        public String pcNickName;
        public String pcSelfNote;
        public String pcSocialNetwork;
    }

    public static class MY_PRES_NTY_INFO
    {
        public int iActiveStatus;
        public String pcHomePage;
        public String pcIconPath;
        public String pcNickName;
        public String pcSelfNote;
        public String pcSocialNetwork;
    }

    public static class USER_INFO
    {
        public int iUserType;
        public String pcNickName;
        public String pcRelNumber1;
        public String pcRelNumber2;
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
