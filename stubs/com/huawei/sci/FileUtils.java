package com.huawei.sci;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the native stack's file helpers, done in Java: the app's data folder and plain
 * file operations on it.
 */
public class FileUtils
{
    /** The app's private data folder (the parent of databases/ and files/). */
    public static String getAppPath(Context context)
    {
        return context.getApplicationInfo().dataDir;
    }

    public static boolean createDir(String path)
    {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path)
    {
        return path != null && new File(path).delete();
    }

    public static boolean isFileExist(String path)
    {
        return path != null && new File(path).exists();
    }

    /** Size in bytes; 0 for a missing file. */
    public static long getFileSize(String path)
    {
        return (path == null) ? 0 : new File(path).length();
    }
}
