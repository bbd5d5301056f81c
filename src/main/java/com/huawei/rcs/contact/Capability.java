/*
 * Holds a snapshot of one contact's RCS capabilities: an address, two integer statuses, a type
 * code, a last check time and sixteen per-service support flags. It is filled from one of two SCI
 * callback payloads, a presence notification or a capability query result. copyOf makes an
 * independent duplicate, which ContactEntry relies on so that each entry owns its own instance.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciLog;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so default Java serialization covers the whole state.
 */
public final class Capability implements Serializable
{
   
   
   /*
    * 联系人RCS能力，包括状态和服务能力
    */
  private String onlyNumber;
  /**
   * Set from the notification's buddy URI in updateFromPresInfo, but from the caller's argument in
   * updateFromCapInfo.
   */
  private String  buddyUri;
  /**
   * Raw integer code copied from SCI. ContactCache passes it on as the subtype, and uses 255 in
   * its place when no capability exists.
   */
  private int     activeStatus;
  /**
   * Only updateFromPresInfo writes this field. ContactCache forwards it as the raw type.
   */
  private int     realStatus;
  /**
   * ContactCache forwards this code as the visibility value.
   */
  private int     rcsType;
  private long    lastCheckTime;
  /**
   * Each support flag mirrors one bIsSupt flag of the SCI stCap structure. All flags stay false
   * until one of the update methods runs.
   */
  private boolean supportsIm;
  private boolean supportsFt;
  private boolean supportsIs;
  private boolean supportsVs;
  private boolean supportsSp;
  private boolean supportsDp;
  private boolean supportsMt;
  private boolean supportsCs;
  private boolean supportsAc;
  private boolean supportsVc;
  private boolean supportsSms;
  private boolean supportsLs;
  private boolean supportsNab;
  private boolean supportsPs;
  private boolean supportsFtHttp;
  private boolean supportsBarCycle;
  
  /**
   * onlyNumber has no getter, so its value only travels through copyOf and serialization.
   */
  public void setOnlyNumber(String number)
  {
      onlyNumber = number;
  }
  
  public void setBuddyUri(String uri)
  {
      buddyUri = uri;
  }
  
  public String getBuddyUri()
    {
        return buddyUri;
    }


    public void setActiveStatus(int status)
    {
        activeStatus = status;
    }


    public int getActiveStatus()
    {
        return activeStatus;
    }


    public void setRealStatus(int status)
    {
        realStatus = status;
    }


    public int getRealStatus()
    {
        return realStatus;
    }


    public void setRcsType(int status)
    {
        rcsType = status;
    }


    public int getRcsType()
    {
        return rcsType;
    }


    public void setLastCheckTime(long seconds)
    {
        lastCheckTime = seconds;
    }


    public long getLastCheckTime()
    {
        return lastCheckTime;
    }


    public void setSupportsIm(boolean status)
    {
        supportsIm = status;
    }


    public boolean getSupportsIm()
    {
        return supportsIm;
    }


    public void setSupportsFt(boolean status)
    {
        supportsFt = status;
    }


    public boolean getSupportsFt()
    {
        return supportsFt;
    }


    public void setSupportsFtHttp(boolean status)
    {
        supportsFtHttp = status;
    }


    public boolean getSupportsFtHttp()
    {
        return supportsFtHttp;
    }


    public void setSupportsIs(boolean status)
    {
        supportsIs = status;
    }


    public boolean getSupportsIs()
    {
        return supportsIs;
    }


    public void setSupportsVs(boolean status)
    {
        supportsVs = status;
    }


    public boolean getSupportsVs()
    {
        return supportsVs;
    }


    public void setSupportsSp(boolean status)
    {
        supportsSp = status;
    }


    public boolean getSupportsSp()
    {
        return supportsSp;
    }


    public void setSupportsDp(boolean status)
    {
        supportsDp = status;
    }


    public boolean getSupportsDp()
    {
        return supportsDp;
    }


    public void setSupportsMt(boolean status)
    {
        supportsMt = status;
    }


    public boolean getSupportsMt()
    {
        return supportsMt;
    }


    public void setSupportsCs(boolean status)
    {
        supportsCs = status;
    }


    public boolean getSupportsCs()
    {
        return supportsCs;
    }


    public void setSupportsAc(boolean status)
    {
        supportsAc = status;
    }


    public boolean getSupportsAc()
    {
        return supportsAc;
    }


    public void setSupportsVc(boolean status)
    {
        supportsVc = status;
    }


    public boolean getSupportsVc()
    {
        return supportsVc;
    }


    public void setSupportsSms(boolean status)
    {
        supportsSms = status;
    }


    public boolean getSupportsSms()
    {
        return supportsSms;
    }


    public void setSupportsLs(boolean status)
    {
        supportsLs = status;
    }


    public boolean getSupportsLs()
    {
        return supportsLs;
    }


    public void setSupportsNab(boolean status)
    {
        supportsNab = status;
    }


    public boolean getSupportsNab()
    {
        return supportsNab;
    }


    public void setSupportsPs(boolean status)
    {
        supportsPs = status;
    }


    public boolean getSupportsPs()
    {
        return supportsPs;
    }


    public void setSupportsBarCycle(boolean status)
    {
        supportsBarCycle = status;
    }


    public boolean getSupportsBarCycle()
    {
        return supportsBarCycle;
    }
    
    /*
     * 将指定的 capability拷贝出一个新对象返回，如果 capability 为null，那么返回null
     */
    public static Capability copyOf(Capability capability)
    {
        
        // A null source gives null rather than an empty object, so callers such as
        // ContactEntry.setCapability can clear a field by passing null.
        if (capability == null )
        {
            return null;
        }
        
         // Every field is copied, and none of them is a mutable object, so the copy shares no
         // state with the source.
         Capability copy = new  Capability();

         copy.onlyNumber = capability.onlyNumber;
         copy.buddyUri = capability.buddyUri;
         copy.activeStatus = capability.activeStatus;
         copy.realStatus = capability.realStatus;
         copy.rcsType = capability.rcsType;
         copy.lastCheckTime = capability.lastCheckTime;
         copy.supportsIm = capability.supportsIm;
         copy.supportsFt = capability.supportsFt;
         copy.supportsIs= capability.supportsIs;
         copy.supportsVs = capability.supportsVs;
         copy.supportsSp = capability.supportsSp;
         copy.supportsDp = capability.supportsDp;
         copy.supportsMt = capability.supportsMt;
         copy.supportsCs = capability.supportsCs;
         copy.supportsAc = capability.supportsAc;
         copy.supportsVc = capability.supportsVc;
         copy.supportsSms = capability.supportsSms;
         copy.supportsLs = capability.supportsLs;
         copy.supportsNab = capability.supportsNab;
         copy.supportsPs = capability.supportsPs;
         copy.supportsFtHttp = capability.supportsFtHttp;
         copy.supportsBarCycle = capability.supportsBarCycle;
         
         return copy;
    }
    
    /**
     * Overwrites every field, realStatus included, from a presence notification. A null
     * notification leaves this object unchanged and only logs.
     */
    public void updateFromPresInfo(String onlyNumber, SciCapqCb.BUDDY_PRES_NTY_INFO presInfo)
    {
        if (presInfo == null)
        {
            SciLog.d(TAG, "updataCapabilityByPresInfo capability is null.");
            return;
        }
        // The number comes from the argument, not from the notification.
        setOnlyNumber(onlyNumber);
        setBuddyUri(presInfo.pcBuddyURI);
        setActiveStatus(presInfo.iActiveStatus);
        setRealStatus(presInfo.iRealStatus);
        setRcsType(presInfo.iRCSType);
        setLastCheckTime(presInfo.iLastCheckTime);
        setSupportsIm(presInfo.stCap.bIsSuptIm);
        setSupportsFt(presInfo.stCap.bIsSuptFt);
        setSupportsIs(presInfo.stCap.bIsSuptIs);
        setSupportsVs(presInfo.stCap.bIsSuptVs);
        setSupportsSp(presInfo.stCap.bIsSuptSp);
        setSupportsDp(presInfo.stCap.bIsSuptDp);
        setSupportsMt(presInfo.stCap.bIsSuptMt);
        setSupportsCs(presInfo.stCap.bIsSuptCs);
        setSupportsAc(presInfo.stCap.bIsSuptAc);
        setSupportsVc(presInfo.stCap.bIsSuptVc);
        setSupportsSms(presInfo.stCap.bIsSuptSms);
        setSupportsLs(presInfo.stCap.bIsSuptLs);
        setSupportsNab(presInfo.stCap.bIsSuptNab);
        setSupportsPs(presInfo.stCap.bIsSuptPs);
        // The FTvHTTP flag of the SCI structure feeds supportsFtHttp.
        setSupportsFtHttp(presInfo.stCap.bIsSuptFTvHTTP);
        setSupportsBarCycle(presInfo.stCap.bIsSuptBarCycle);

        SciLog.i(TAG, "updataCapabilityByPresInfo only_number : " + onlyNumber);
        SciLog.i(TAG, "updataCapabilityByPresInfo iRealStatus : " + presInfo.iRealStatus);
    }

    /**
     * Unlike updateFromPresInfo, this leaves realStatus untouched, so it keeps the value from an
     * earlier presence update or the default of 0. A null capInfo changes nothing.
     */
    public void updateFromCapInfo(String onlyNumber, String buddyUri, SciCapqCb.CAP_INFO capInfo)
    {
        if (capInfo == null)
        {
            SciLog.d(TAG, "updataCapabilityByCapInfo capability is null.");
            return;
        }
        setOnlyNumber(onlyNumber);
        // The URI is taken from the caller because this payload is not read for one.
        setBuddyUri(buddyUri);
        setActiveStatus(capInfo.iActiveStatus);
        setRcsType(capInfo.iRCSType);
        setLastCheckTime(capInfo.iLastCheckTime);
        setSupportsIm(capInfo.stCap.bIsSuptIm);
        setSupportsFt(capInfo.stCap.bIsSuptFt);
        setSupportsIs(capInfo.stCap.bIsSuptIs);
        setSupportsVs(capInfo.stCap.bIsSuptVs);
        setSupportsSp(capInfo.stCap.bIsSuptSp);
        setSupportsDp(capInfo.stCap.bIsSuptDp);
        setSupportsMt(capInfo.stCap.bIsSuptMt);
        setSupportsCs(capInfo.stCap.bIsSuptCs);
        setSupportsAc(capInfo.stCap.bIsSuptAc);
        setSupportsVc(capInfo.stCap.bIsSuptVc);
        setSupportsSms(capInfo.stCap.bIsSuptSms);
        setSupportsLs(capInfo.stCap.bIsSuptLs);
        setSupportsNab(capInfo.stCap.bIsSuptNab);
        setSupportsPs(capInfo.stCap.bIsSuptPs);
        setSupportsFtHttp(capInfo.stCap.bIsSuptFTvHTTP);
        setSupportsBarCycle(capInfo.stCap.bIsSuptBarCycle);
    }
    
    /**
     * Log tag for the two update methods.
     */
    private static final String TAG = "Contact_BO_Capability";
}
