/*
 * Sets up process-wide state at start: a static context, an optional background save of earlier
 * logcat output by SdkCrashLogTask, a one-time wipe of app data and the RCS directory, the
 * CrashHandler, and LoginApi. CrashHandler reads the crashReporter and defaultExceptionHandler
 * fields, and SdkCrashLogTask calls writeCrashLog.
 */
package com.huawei.rcs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.SciLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RCSApplication extends Application {
    static final String TAG = RCSApplication.class.getSimpleName();

    CrashReporter crashReporter = CrashReporter.getInstance();
    /**
     * Read when the instance is built, before onCreate installs CrashHandler, so it keeps the
     * previous default for CrashHandler to delegate to.
     */
    Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Application Context
     */
    private static Context appContext;

    /** 
     * The method of getting Application Context.
     * @return Application Context.
     */
    public static Context getAppContext() {
        // Null until onCreate has run.
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate");
        appContext = this;

        LocalBroadcastManager.getInstance(this);
        SharedPreferences sharedPreferences = getSharedPreferences("setting_config", MODE_PRIVATE);

        // The logcat save runs only when "key_create_short_cut" is true (default false). shutdown
        // right after submit lets the queued task finish and the thread end.
        if (sharedPreferences != null && sharedPreferences.getBoolean("key_create_short_cut", false)) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new SdkCrashLogTask(this));
            executor.shutdown();
        }

        boolean isClearApplicationData = true;
        if (sharedPreferences != null) {
            isClearApplicationData = sharedPreferences.getBoolean("key_clear_data", true);
        }

        // The wipe also requires the package name to equal the literal in this check.
        if (sharedPreferences != null && isClearApplicationData && "com.huawei.rcs".equals(this.getPackageName())) {
            File cacheDir = this.getCacheDir();

            if (cacheDir == null) {
                Log.d(TAG, "clearApplicationData(), enter, getCacheDir return null.");
            } else {
                // The cache directory's parent is the app's data directory; every entry in it
                // except "lib" is deleted.
                File parentDir = new File(cacheDir.getParent());
                if (parentDir.exists()) {
                    for (String name : parentDir.list()) {

                        if (!name.equals("lib")) {
                            deleteRecursive(new File(parentDir, name));
                        }
                    }
                }
            }

            // The RCS directory on shared storage is removed only when FileUtils2 reports
            // available space.
            if (FileUtils2.hasAvailableSpace()) {
                File rcsDir = new File(FileUtils2.getRcsDirPath());
                deleteRecursive(rcsDir);
            }

            sharedPreferences.edit().putBoolean("key_clear_data", false).commit();
        }

        // Installed after the wipe, so crashes from that point on go through CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        /*
         * Login api init
         */
        LoginApi.init(this, "V1.2.88.21-02230000");
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        LoginApi.shutdown();
        ScreenActionUtil.stop();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    /*
     * Delete the file, or the directory with all files under it
     */
    private static boolean deleteRecursive(File directory) {
        if (directory.isDirectory()) {
            String[] fileNames = directory.list();
            for (int i = 0; i < fileNames.length; i++) {
                if (!deleteRecursive(new File(directory, fileNames[i]))) {
                    return false;
                }
            }
        }

        return directory.delete();
    }

    /**
     * Copies every line from the reader into file, adding a newline to each and counting lines,
     * then keeps or discards the file according to that count.
     */
    static void writeCrashLog(File file, BufferedReader in, String path) {
        String line;
        int count = 0;

        OutputStream outputStream = null;
        try {

            outputStream = new FileOutputStream(file);
            for (; (line = in.readLine()) != null; count++) {
                line += '\n';
                // getBytes uses the platform default charset.
                outputStream.write(line.getBytes(), 0, line.getBytes().length);
            }
            // A dump of 50 or more lines is moved to "SDKCrashreport.txt" under path; for example
            // 49 lines means the temp file is deleted, while 50 means it is renamed.
            if (count >= 50) {
                File f = FileUtils2.createFile(path + File.separator + "SDKCrashreport.txt");
                if (f != null) {
                    if (!file.renameTo(f)) {
                        SciLog.e(TAG, "delete file failed");
                    }
                }
            } else {
                if (!file.delete()) {
                    SciLog.e(TAG, "delete file failed");
                }
            }
            outputStream.flush();
        } catch (OutOfMemoryError e) {
            SciLog.e("readfile out of memory", e.getMessage());
        } catch (IOException e) {
            SciLog.e("readfile", e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    SciLog.e("outputstream close catch exception", e.getMessage());
                }
            }
        }
    }

}
