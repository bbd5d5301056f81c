/*
 * Logs memory figures: system totals parsed from /proc/meminfo beside the current process's heap
 * use from Runtime. readMemInfo turns the file into a key-to-byte-count map, printSysMemInfo
 * formats it with the heap numbers into one info log line, and startMemInfoTask schedules
 * SysMemInfoTask on a daemon Timer to repeat that every five minutes. The static timer is the
 * shared state, and nothing here clears it. Formatting failures are logged and give empty strings
 * rather than exceptions.
 */
package com.huawei.rcs.utils;

import android.os.Build;

import com.huawei.sci.SciLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Timer;

public final class SysInfo
{
    /**
     * Package-visible so SysMemInfoTask logs under the same tag.
     */
    static String tag = "SysInfoUtil";
    
    private static Timer sysInfoTimer = null;
    
    private static DecimalFormat percentFormat = new DecimalFormat("0.00");
    
    /**
     * Default-locale formatter with digit grouping, so 1048576 prints as "1,048,576" in an English
     * locale.
     */
    private static NumberFormat numberFormat = NumberFormat.getInstance();
    
    private static String formatLong(long value)
    {
        String ret = "";
        try
        {
            ret = numberFormat.format(value);
        }
        catch (ArithmeticException e)
        {
            SciLog.e(tag, "Format value failed, value=" + value);
        }
        return ret;
    }
    
    /**
     * A null or non-numeric string yields "", so a key missing from the map prints as an empty
     * value.
     */
    private static String formatLongString(String str)
    {
        if (null == str)
        {
            return "";
        }
        String ret = "";
        try
        {
            long value = Long.parseLong(str);
            ret = formatLong(value);
        }
        catch (NumberFormatException e)
        {
            SciLog.e(tag, "Format string failed, str=" + str);
        }
        return ret;
    }
    
    private static HashMap readMemInfo()
    {
        HashMap memInfo = new HashMap();
        BufferedReader reader = null;
        try
        {
            FileReader fileReader = new FileReader("/proc/meminfo");
            reader = new BufferedReader(fileReader,4096);
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                String[] meminfoTokens = line.split("\\s+");
                // A line such as "MemTotal:   2048 kB" splits into three tokens. Lines without a
                // unit have two tokens and are skipped.
                if (3 == meminfoTokens.length)
                {
                    // Drops the trailing colon, giving the key "MemTotal".
                    String key = meminfoTokens[0].substring(0, meminfoTokens[0].length() - 1);
                    int valueInt = Integer.valueOf(meminfoTokens[1]).intValue();
                    // kB to bytes
                    long value = (long)valueInt << 10;
                    // Stored as a decimal byte string: 2048 kB shifted left by 10 gives "2097152".
                    // Widening to long before the shift keeps 2 GiB and more from overflowing int.
                    memInfo.put(key, String.valueOf(value));
                }
            }
        }
        catch (IOException e)
        {
            SciLog.e(tag, "Read file error: " + e.getMessage());
        }
        finally 
        { 
            // reader stays null if opening the file failed. On an IOException the map returned
            // holds only the lines read so far, possibly none.
            if (reader != null) 
            {  
                try 
                {  
                    reader.close();  
                }
                catch(IOException e) 
                {  
                    SciLog.e(tag, "close file error: " + e.getMessage());
                }  
            } 
        } 
        return memInfo;
    }
    
    public static void printSysMemInfo()
    {
        Runtime runtime = Runtime.getRuntime();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        long totalMemory = runtime.totalMemory();
        // Heap in use as a percent of the max heap. With total 64 MB, free 16 MB and max 256 MB,
        // this is 48 * 100 / 256 = 18.75.
        double rate = (totalMemory - freeMemory) * 100d / maxMemory;
        HashMap memInfo = readMemInfo();
        String total = formatLongString((String)memInfo.get("MemTotal"));
        String free = formatLongString((String)memInfo.get("MemFree"));
        StringBuffer buf = new StringBuffer();
        buf.append("Memory info of system<");
        buf.append("MemTotal=").append(total).append(", ");
        buf.append("MemFree=").append(free).append(">; ");
        buf.append("Memory info of process<");
        buf.append("MemMax=").append(formatLong(maxMemory)).append(", ");
        buf.append("MemRate=").append(percentFormat.format(rate)).append(">.");
        SciLog.i(tag, buf.toString());
    }
    
    public static synchronized boolean startMemInfoTask()
    {
        boolean isStart = false;
        // A later call returns false and schedules nothing.
        if (null != sysInfoTimer)
        {
            SciLog.i(tag, "The task is started.");
            return isStart;
        }
        SciLog.i(tag, "Start to print system mem info circularly.");
        // Daemon thread, so the timer does not keep the JVM alive.
        sysInfoTimer = new Timer(true);
        long delay = 0l;
        long period = 300000l;//5 minutes
        // First run immediately, then every 300000 ms.
        sysInfoTimer.schedule(new SysMemInfoTask(), delay, period);
        isStart = true;
        return isStart;
    }
    
    public static boolean isSdkAboveJellyBean()
    {
        // True from API level 19 on, newer than JELLY_BEAN_MR2.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
