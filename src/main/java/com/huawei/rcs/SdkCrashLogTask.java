/*
 * Saves recent logcat output to a file in the background; RCSApplication.onCreate submits it to a
 * single-thread executor. It starts logcat in dump mode with a line limit, keeping the DEBUG tag
 * at Info and above, MyApp at Debug, and silencing every other tag. It then chooses a "hrslog"
 * directory, creates a "temp" file there and passes the reader to RCSApplication.writeCrashLog,
 * which keeps the file only when it holds enough lines.
 */
package com.huawei.rcs;

import android.util.Log;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.sci.SciLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

final class SdkCrashLogTask implements Runnable {
    private RCSApplication application;

    SdkCrashLogTask(RCSApplication app) {
        this.application = app;
    }

    @Override
    public final void run() {
        Process process = null;
        InputStream inputStream = null;

        try {
            ArrayList<String> cmd = new ArrayList<>();
            cmd.add("/system/bin/logcat");
            cmd.add("-d");
            // The option and its value go in as one argument string, not as two.
            cmd.add("-t " + "1000");
            cmd.add("DEBUG:I");
            cmd.add("MyApp:D");
            cmd.add("*:S");

            process = Runtime.getRuntime().exec(cmd.toArray(new String[cmd.size()]));
            inputStream = process.getInputStream();
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(inputStream));
                String path;
                // External storage is used when FileUtils2 reports available space; otherwise the
                // app's private data directory is used.
                if (FileUtils2.hasAvailableSpace()) {
                    path = FileUtils2.getExternalStoragePath() + "hrslog";
                } else {
                    String packageName = application.getPackageName();
                    path = "/data/data/" + packageName + "/hrslog";
                }
                File file = FileUtils2.createFile(path + File.separator + "temp");
                // When createFile returns null nothing is written, and the reader is still closed
                // in finally.
                if (file != null) {
                    RCSApplication.writeCrashLog(file, in, path);
                }
            } catch (IOException e) {
                Log.e(RCSApplication.TAG, "saveSDKCrashLog():catch exception" + e.getMessage());
            } catch (IndexOutOfBoundsException e) {
                Log.e(RCSApplication.TAG, "saveSDKCrashLog():catch exception" + e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.e(RCSApplication.TAG, "saveSDKCrashLog():catch IOException" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            SciLog.e(RCSApplication.TAG, "getSDKCrashLog error");
        } finally {
            // Cleanup runs on every path: the stdout stream and the error stream are closed, then
            // the logcat process is destroyed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    SciLog.e(RCSApplication.TAG, "getSDKCrashLog catch IOException");
                }
            }
            if (process != null) {
                try {
                    process.getErrorStream().close();
                } catch (IOException e) {
                    SciLog.e(RCSApplication.TAG, "getSDKCrashLog catch IOException");
                }
                process.destroy();
            }
        }
    }

}
