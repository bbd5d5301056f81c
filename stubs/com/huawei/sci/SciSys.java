package com.huawei.sci;

import android.content.Context;

import com.huawei.usp.UspLogin;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the native stack's system API: start and stop, server login status (set by the
 * stand-in login module), network and screen state, log paths, keep-alive interval, the client
 * version given at start and the data transform used for stored names (hex of the UTF-8 bytes,
 * reversible by decryptData).
 */
public class SciSys
{
    /** Keep-alive interval the stand-in server asks for, in seconds. */
    private static final long KEEP_ALIVE_TIMER_LEN = 600;

    private static final String VERSION = "1.0.0";

    private static final String BUILD_TIME = "2026-12-16";

    private static volatile int sServerLoginStatus;

    private static String sLogPath;

    private static String sWorkPath;

    /** The client's version, handed over at start (the devId of init). */
    private static String sClientVersion;

    public static int init(Context context, String devId, SciLogCfg logCfg, int flags)
    {
        if (context == null)
        {
            return 1;
        }
        SciStore.open(context);
        sClientVersion = devId;
        sServerLoginStatus = 0;
        SciCall.reset();
        sWorkPath = context.getFilesDir().getAbsolutePath() + File.separator;
        sLogPath = (logCfg != null && logCfg.filePath != null) ? logCfg.filePath
                                                               : sWorkPath + "log" + File.separator;
        new File(sLogPath).mkdirs();
        return 0;
    }

    /** The client version the stack was started with; null before the first start. */
    public static String getClientVersion()
    {
        return sClientVersion;
    }

    public static int destory()
    {
        sServerLoginStatus = 0;
        return 0;
    }

    /** The content-delivery service needs no start-up in the stand-in. */
    public static int initCds()
    {
        return 0;
    }

    /** 1 when logged in to the server, 0 otherwise. */
    public static int getServerLoginStatus()
    {
        return sServerLoginStatus;
    }

    /** Set by the stand-in login module (com.huawei.usp.UspLogin) as the server answers. */
    public static void setServerLoginStatus(int status)
    {
        sServerLoginStatus = status;
    }

    public static long getKeepAliveTimerLen()
    {
        return KEEP_ALIVE_TIMER_LEN;
    }

    /** A keep-alive to the server: answered while logged in (a lost network or a logout ends it). */
    public static int keepAlive()
    {
        return (sServerLoginStatus == 1) ? 0 : 1;
    }

    public static int notifyNetConnect(int netType, String ip, String ssid, String apn)
    {
        SciStore.put("cfg.netType", String.valueOf(netType));
        UspLogin.networkBack();
        return 0;
    }

    public static int notifyNetDisconnect()
    {
        UspLogin.networkLost();
        return 0;
    }

    public static int setAppOnForeGround(boolean onForeground)
    {
        return 0;
    }

    public static int setScreenUnLock(boolean unlocked)
    {
        return 0;
    }

    public static String getVersion()
    {
        return VERSION;
    }

    public static String getBuildTime()
    {
        return BUILD_TIME;
    }

    public static String getCurLogPath()
    {
        return sLogPath;
    }

    public static String getCurLogQoePath()
    {
        return sLogPath;
    }

    public static String getLogPathInWorkPath()
    {
        // the stack's own work folder, apart from the app's log folder that logs are archived to
        return (sWorkPath != null) ? sWorkPath + "stack" + File.separator + "log" + File.separator : null;
    }

    public static String getDMParamConfig(String name)
    {
        return SciStore.get("dm." + name);
    }

    public static String encryptData(String data)
    {
        if (data == null)
        {
            return null;
        }
        try
        {
            byte[] bytes = data.getBytes("UTF-8");
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes)
            {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }

    public static String decryptData(String data)
    {
        if (data == null || data.length() % 2 != 0)
        {
            return null;
        }
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++)
        {
            int hi = Character.digit(data.charAt(2 * i), 16);
            int lo = Character.digit(data.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
            {
                return null;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        try
        {
            return new String(bytes, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }

    /** Runs one queued work item of the stack (posted by SciStack to DriveSciHandler). */
    public static int driveSci(long handle)
    {
        return SciStack.drive(handle);
    }

    /** The SDK side's drive and the stack's timer ticks: the stand-in has no work queued there. */
    public static int driveSdk(long handle)
    {
        return 0;
    }

    public static int zpandModDriveMsg()
    {
        return 0;
    }

    public static int zpandTimerActive()
    {
        return 0;
    }
}
