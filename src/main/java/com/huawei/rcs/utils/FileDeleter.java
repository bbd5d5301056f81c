/*
 * Deletes single files, either on the caller's thread through deleteFile or, for a list, as one
 * task per path on a shared single-thread executor. List deletions therefore run one at a time in
 * list order, after deleteFiles has returned. Each path is checked for emptiness, existence and
 * being a regular file before delete, and every case is logged.
 */
package com.huawei.rcs.utils;

import android.text.TextUtils;

import com.huawei.sci.SciLog;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileDeleter implements Callable {
    /**
     * All tasks from every deleteFiles call queue on this one worker thread.
     */
    private static  ExecutorService executor = null;
    static {
        executor = Executors.newSingleThreadExecutor();
    }

    private String filePath;
    private FileDeleter() {}
    private FileDeleter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final Object call() {
        // Result codes are 0 after delete is called, 2 when the file is missing, and 3 for an
        // empty path or a path that is not a regular file; deleteFiles discards the futures, so no
        // caller sees them.
        Integer result;
        if (TextUtils.isEmpty(filePath)) {
            result = 3;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                SciLog.e(MimeTypes.TAG, "deleteFileList file does not exist, filePath : " + filePath);
                result = 2;
            } else if (!file.isFile()) {
                SciLog.e(MimeTypes.TAG, "deleteFileList this is not a file, filePath : " + filePath);
                result = 3;
            } else {
                SciLog.i(MimeTypes.TAG, "deleteFileList filePath : " + filePath);
                file.delete();
                result = 0;
            }
        }
        return result;
    }

    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            SciLog.e(MimeTypes.TAG, "deleteFile filePath is null");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                SciLog.e(MimeTypes.TAG, "deleteFile file does not exist, filePath : " + filePath);
            } else if (!file.isFile()) {
                SciLog.e(MimeTypes.TAG, "deleteFile this is not a file, filePath : " + filePath);
            } else {
                SciLog.i(MimeTypes.TAG, "deleteFile filePath : " + filePath);
                file.delete();
            }
        }
    }

    public static void deleteFiles(List fileList) {
        if (fileList == null) {
            SciLog.e(MimeTypes.TAG, "deleteFileList fileList is null");
        } else {
            long start = System.currentTimeMillis();
            Iterator it = fileList.iterator();

            while (it.hasNext()) {
                // Each element must be a String; any other type throws ClassCastException on the
                // caller's thread and stops the rest from being submitted.
                FileDeleter fileDeleter = new FileDeleter((String) it.next());
                executor.submit(fileDeleter);
            }
            long finish = System.currentTimeMillis();
            // Measures only the submission loop, not the deletions, which run later.
            long duration = finish - start;
            SciLog.i(MimeTypes.TAG, "deleteFileList duration : " + duration);
        }
    }
}
