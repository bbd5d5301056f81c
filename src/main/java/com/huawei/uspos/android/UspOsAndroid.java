/*
 * Android implementation of UspSysInterface: it queues messages onto the main thread through a
 * shared UspMessageHandler, and it finds and loads the native base library from the app's library
 * directory. loadThirdLibrary does nothing and getLibIgnore returns null. A null context makes
 * getLibPath return null before any lookup.
 */
package com.huawei.uspos.android;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.huawei.usp.UspSysInterface;

import java.io.File;

public class UspOsAndroid implements UspSysInterface {
    /**
     * Static, so every instance posts to the same main-looper handler, and all messages are driven
     * on the UI thread.
     */
    private static final Handler handler = new UspMessageHandler(Looper.getMainLooper());


    private Context context = null;

    public UspOsAndroid(Context context) {
        this.context = context;
    }

    @Override
    public int sendMessage(int messageId, Object message) {
        Message msg = handler.obtainMessage(messageId, message);
        // Returns 0 when the message was queued and 1 when the handler refused it, for example
        // because its looper has quit.
        return handler.sendMessage(msg) ? 0 : 1;
    }

    @Override
    public void loadThirdLibrary() {
        //do nothing
    }

    @Override
    public String getLibIgnore() {
        return null;
    }

    @Override
    public String getLibPath() {
        String libPath = null;
        if (context == null) {
            return libPath;
        }
        // API levels above 9 read nativeLibraryDir from ApplicationInfo; older levels build the
        // path from the package name.
        if (android.os.Build.VERSION.SDK_INT > 9)
            libPath = context.getApplicationInfo().nativeLibraryDir;
        else
            libPath = "/data/data/" + context.getPackageName() + "/lib";
        // A returned path means the library is already loaded into the process; a missing file or
        // a failed load both give null.
        try {
            String fileName = libPath + "/libuspbase.so";
            File libFile = new File(fileName);
            if (!libFile.exists()) {
                Log.i("UspOsAndroid", "usp cannot find libPath: " + libPath);
                libPath = null;
            } else {
                System.load(fileName);
            }
        } catch (UnsatisfiedLinkError ule) {
            Log.e("UspOsAndroid", "usp cannot load libPath: " + libPath);
            libPath = null;
        }
        return libPath;
    }
}
