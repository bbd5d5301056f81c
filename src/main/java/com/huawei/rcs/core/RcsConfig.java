/*
 * Exposes SCI native settings and version data through thin static wrappers over SciCfg and
 * SciSys, and fixes the RCS storage directories when the class is first initialized.
 */
package com.huawei.rcs.core;

import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

public class RcsConfig
{
	/**
	 * Log tag shared with KeepAliveManager and KeepAliveReceiver.
	 */
	static final String TAG;
	static final String COMPRESSED_DIR;
	public static final String ROOT_DIR;
    static
    {
        TAG = RcsConfig.class.getSimpleName();
        String[] itfsSearchPrefix = new String[] {"ccmni", "cc2mni", "eth", "ppp", "rmnet"};
        // Both paths come from FileUtils2.getRcsDirPath during class initialization, so they
        // reflect storage state at first use; COMPRESSED_DIR adds /Compressed/, e.g.
        // /mnt/emmc/RCS/Compressed/.
        COMPRESSED_DIR = FileUtils2.getRcsDirPath() + "/Compressed/";
        ROOT_DIR = FileUtils2.getRcsDirPath();
    }
    
    static int setIpAddress(String ipAddress)
    {
        return SciCfg.SetIpAddress(ipAddress);
    }
    
    static boolean isIpv6Scene()
    {
        return SciCfg.getIpv6Scene();
    }
    
    static String getLocalIp()
    {
        return SciCfg.getLocalIP();
    }
    
    // Resets the IP type to its default (0).
    static int resetIpType()
    {
        return SciCfg.SetIpType(0);
    }
    
    public static int getValue(ValueProvider paramValueProvider)
    {
        return paramValueProvider.getValue();
    }
    
    public static int getValue(IntProvider paramIntProvider)
    {
        return paramIntProvider.getValue();
    }
    
    public static boolean isDbShare()
    {
        return SciCfg.getIsDbShare();
    }
    
    public static boolean isRcsEa()
    {
        return SciCfg.getIsRCSEA();
    }
    
    public static String getVersion()
    {
        return SciSys.getVersion();
    }
    
    public static int setLogLevel(int logLevel)
    {
        return SciCfg.setLogLevel(logLevel);
    }
    
    public static int setLogEncrypt(boolean encrypt)
    {
        return SciCfg.setLogEncrypt(1);
    }
    
    public static int setDmVersion(DmVersion version)
    {
        // Passes the raw version field, which is null until it is set.
        return SciCfg.setDmCurVersion(version.version);
    }
    
    public static String getBuildTime()
    {
        return SciSys.getBuildTime();
    }
    
    public static String getDmConfig(String paramString)
    {
        String configStr;
        // These two parameter names are read through SciCfg.getDmLargeParam; every other name goes
        // to SciSys.getDMParamConfig.
        if (!"./HuaweiExt/MSG/message".equals(paramString) && !"./HuaweiExt/OpenApi/DevCfgParam".equals(paramString))
            configStr = SciSys.getDMParamConfig(paramString);
        else
            configStr =  SciCfg.getDmLargeParam(paramString);
        SciLog.d(TAG, "getDMConfig parmNameStr = " + paramString);
        return configStr;
    }
}
