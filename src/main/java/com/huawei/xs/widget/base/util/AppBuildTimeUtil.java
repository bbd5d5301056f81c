/*
 * Finds a build time for the running app by opening its installed APK as a zip archive and reading
 * the modification time of the classes.dex entry. That time is formatted as a medium-style
 * date-time string. Callers get null when the archive has no such entry, and an empty string when
 * any exception occurs.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.huawei.rcs.log.LogHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AppBuildTimeUtil {
    /** Uses the time of the classes.dex entry in the installed APK as the build time. */
    public static String getBuildTime(Context context) {
        // Null stays the result when classes.dex is absent, so callers must handle null as well as
        // the empty string.
        String buildTime = null;
        ZipFile apkFile = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0);
            apkFile = new ZipFile(appInfo.sourceDir);
            ZipEntry dexEntry = apkFile.getEntry("classes.dex");
            if (dexEntry != null) {
                long dexTime = dexEntry.getTime();
                // Formatting uses the device's default locale and time zone, so the same APK can
                // show different text on different devices.
                buildTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date(dexTime));
            }
        } catch (Exception e) {
            LogHelper.logDebug("XSAppVersionUtil", "getBuildTime get Exception: " + ExceptionFormatter.format(e));
            // Any failure is reported as an empty string, which callers can tell apart from null.
            buildTime = "";
        } finally {
            // Closing in finally releases the archive even after an exception; a failed close is
            // only logged and leaves the result unchanged.
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    LogHelper.logDebug("XSAppVersionUtil",
                            "getBuildTime get IOException: " + ExceptionFormatter.format(e));
                    LogHelper.logDebug("XSAppVersionUtil", e.getMessage());
                }
            }
        }
        return buildTime;
    }
}
