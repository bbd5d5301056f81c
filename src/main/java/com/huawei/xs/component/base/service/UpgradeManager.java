/*
 * Helpers for a downloaded package file. checkMD5 hashes a local file and compares the result with
 * an expected hex string. getApkPath maps a URL to a file under external storage, and
 * deleteDownloadedFile removes that file and clears the key_download preferences. An eager
 * singleton gives access to the instance method.
 */
package com.huawei.xs.component.base.service;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class UpgradeManager {

    public static boolean enabled = true;

    private static UpgradeManager instance = new UpgradeManager();

    private UpgradeManager () {
    }

    public static UpgradeManager getInstance() {
        return instance;
    }

    /**
     * Reads the file in 2 KB chunks. Any exception yields false: a missing file, or a null md5Str,
     * since compareToIgnoreCase throws on null.
     */
    public static boolean checkMD5(String localPath, String md5Str) {
        boolean result = false;
        InputStream is = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(localPath);
            byte[] buffer = new byte[2048];
            int len;

            while ((len = is.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            byte[] digestBytes = digest.digest();
            char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                    'f' };
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digestBytes) {
                // Each byte becomes two lowercase hex digits, high nibble first. >>> on a negative
                // byte shifts the sign-extended int, so the mask is needed: byte -1 gives "ff".
                sb.append(hexDigits[b >>> 4 & 0xf]).append(hexDigits[b & 0xf]);
            }

            is.close();

            LogHelper.logDebug("UpgradeManager", "=========== checkMD5,sb.toString():" + sb.toString());
            LogHelper.logDebug("UpgradeManager", "=========== checkMD5,md5Str:" + md5Str);

            // Case is ignored, so an uppercase expected digest still matches.
            if (sb.toString().compareToIgnoreCase(md5Str) == 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public final synchronized void deleteDownloadedFile(Context context, String url) {
        // Uses the same name mapping as the downloader's target path, so it finds the file written
        // for that URL.
        String path = getApkPath(url);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        PrefsHelper.init(context, "key_download");
        PrefsHelper.clear();
    }

    public static String getApkPath(String url) {
        // The substring keeps the leading slash, so "a/b/app.apk" gives "/app.apk", and File then
        // resolves it under the storage root. A null or empty URL uses the fixed default name.
        String fileName = TextUtils.isEmpty(url) ? "uc-android.apk" : url.substring(url.lastIndexOf("/"));
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        return file.getAbsolutePath();
    }

}
