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
    public static String getBuildTime(Context paramContext) {
        // Stays null when the APK has no classes.dex entry. Becomes "" on any exception.
        Object localObject1 = null;
        ZipFile localZipFile = null;
        try {
            ApplicationInfo localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(
                    paramContext.getPackageName(), 0);
            localZipFile = new ZipFile(localApplicationInfo.sourceDir);
            ZipEntry localZipEntry = localZipFile.getEntry("classes.dex");
            if (localZipEntry != null) {
                long localLong = localZipEntry.getTime();
                // Formats with medium date and time styles in the default locale and time zone.
                localObject1 = DateFormat.getDateTimeInstance(2, 2).format(new Date(localLong));
            }
        } catch (Exception localException) {
            LogHelper.logDebug("XSAppVersionUtil", "getBuildTime get Exception: " + ExceptionFormatter.format(localException));
            localObject1 = "";
        } finally {
            // The zip is closed whether or not reading succeeded. A close failure is only logged
            // and leaves the result unchanged.
            if (localZipFile != null) {
                try {
                    localZipFile.close();
                } catch (IOException localIOException3) {
                    LogHelper.logDebug("XSAppVersionUtil",
                            "getBuildTime get IOException: " + ExceptionFormatter.format(localIOException3));
                    LogHelper.logDebug("XSAppVersionUtil", localIOException3.getMessage());
                }
            }
        }
        return (String) localObject1;
    }
}
