/*
 * Reads CPU facts from the Linux sysfs tree and caches them in static fields, so later calls skip
 * the file system. getCpuCount counts the entries that CpuFileFilter accepts under
 * /sys/devices/system/cpu/. getMaxCpuFreq takes the highest frequency in cpu0's time_in_state
 * stats that has nonzero time. Each result is cached only once it is positive, and read failures
 * fall back to fixed values.
 */
package com.huawei.xs.component.base.util;

import com.huawei.rcs.log.LogHelper;

import java.io.File;
import java.io.RandomAccessFile;

public final class CpuInfo {
    private static int cachedCoreCount = 0;
    private static int cachedMaxFreq = 0;

    public static int getCpuCount() {
        if (cachedCoreCount > 0) {
            return cachedCoreCount;
        }
        cachedCoreCount = countCpuCores();
        return cachedCoreCount;
    }

    private static int countCpuCores() {
        int count;
        try {
            File[] files = new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter());
            // A null listing, when the directory cannot be read, gives 1, and an empty one gives
            // 0. getCpuCount does not cache 0, so the scan repeats on every call.
            count = files != null ? files.length == 0 ? 0 : files.length : 1;
            return count;
        } catch (Exception e) {
            count = 1;
            return count;
        }
    }

    public static int getMaxCpuFreq() {
        if (cachedMaxFreq > 0) {
            return cachedMaxFreq;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state", "r");
            while (true) {
                String line = randomAccessFile.readLine();
                if (line == null) {
                    break;
                }
                // Each line is "<frequency> <time spent>"; only frequencies actually used count.
                String[] parts = line.split("\\s+");
                // Lines "300000 0" and "1200000 57" leave 1200000. A line without two fields makes
                // parts[1] throw, and the catch then replaces any partial maximum with the
                // default.
                if (Integer.parseInt(parts[1]) > 0) {
                    int freq = Integer.parseInt(parts[0]);
                    if (freq > cachedMaxFreq) {
                        cachedMaxFreq = freq;
                    }
                }
            }
            // If no line has nonzero time, the maximum stays 0. Replacing it makes the cache check
            // at the top succeed on later calls.
            if (cachedMaxFreq == 0) {
                cachedMaxFreq = 800000;
            }
        } catch (Exception e) {
            // Fall back to a default frequency when the stats can't be read.
            cachedMaxFreq = 800000;
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception e) {
                    LogHelper.logDebug("debug", e.getMessage());
                }
            }
        }
        return cachedMaxFreq;
    }
}
