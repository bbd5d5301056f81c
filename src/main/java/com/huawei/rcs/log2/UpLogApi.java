/*
 * Collects, converts and packs the log files, then hands the archive to SciUplog for upload.
 * Finished raw logs in the work path are converted by SciUplog.fixupXLogFile into "En_"-prefixed
 * .log files in the log directory, and other files there are moved across. uploadLog runs these
 * steps, zips each HME log, picks the newest files that fit a size budget, builds log.zip and
 * starts the upload. init must run first: it sets the shared context and the single-thread
 * executor that UpLogCallback reads, and it registers that callback. All synchronized static
 * methods share the class lock, so closed-file handling on the executor never overlaps archiving
 * or HME zip work.
 */
package com.huawei.rcs.log2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.log.LogRecord;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciUplog;
import com.huawei.sci.SciUplogCb;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Log module interface
 */
public final class UpLogApi {

    /** Log directory override; when empty the current log path is used */
    private static String logPathOverride = "";

    /**
     * No method in this class assigns these four fields, so getConfig always reports these
     * starting values.
     */
    private static String logFileName = "hrcs.log";
    private static long maxLogCount = 40;
    private static long maxLogSize = 512000;
    private static boolean compressEnabled = false;

    /**
     * zip log file path
     */
    static String zipLogPath = "/storage/emulated/0/hrslog/log.zip";

    /** runs the handling of closed log files */
    static ExecutorService uploadExecutor = null;
    /**
     * Stays null until init; uploadLog then skips building the zip and leaves the URL null, and
     * UpLogCallback drops upload requests.
     */
    static Context context = null;

    /**
     * Registered in init; its file-closed handler depends on uploadExecutor, which init creates
     * first.
     */
    private static UpLogCallback callback = new UpLogCallback();

    /**
     * Sets context before registering the callback, because the callback methods read
     * UpLogApi.context as soon as notifications arrive.
     */
    public static void init(Context argContext)
    {
        context = argContext;
        uploadExecutor = Executors.newSingleThreadExecutor();
        SciUplogCb.setCallback(callback);
    }

    /**
     * Callers append file names such as "log.zip" with no separator, so the result works as a
     * directory only if it ends with one. logPathOverride starts empty and nothing here assigns
     * it, so the SciSys path is what gets returned.
     */
    public static String getLogDir()
    {
        if (!TextUtils.isEmpty(logPathOverride)) {
            return logPathOverride;
        } else {
            return SciSys.getCurLogPath();
        }
    }

    /**
     * Returns the current log configuration.
     */
    public static LogRecord getConfig() {
        // Builds a new LogRecord on each call; filePath is the override, which is empty whenever
        // the SciSys path is in use.
        LogRecord logConfig = new LogRecord();
        logConfig.fileCount = maxLogCount;
        logConfig.fileSize = maxLogSize;
        logConfig.fileName = logFileName;
        logConfig.filePath = logPathOverride;
        logConfig.compressed = compressEnabled;
        return logConfig;
    }
    public static int setErrorNotify(boolean enableErrNty)
    {
        // Passes the flag to SciUplog and returns its result code unchanged.
        return SciUplog.setLogNtyErrCode(enableErrNty);
    }

    /**
     * @param maxFileSize max length of zip file
     * @return fail or success
     */
    public final int uploadLog(int maxFileSize)
    {
        // Steps run in order: archive the work path, zip HME logs, list the log directory, add the
        // config and crash files, select by size, zip, resolve the URL, upload, then delete the
        // HME zips.
        SciLog.d("UpLogApi", "====================Start upload log========================");

        // Same path that getUploadZipPath returns; it is also the path given to SciUplog.upload.
        String zipLog = getLogDir() + "log.zip";

        SciLog.d("UpLogApi", "readyUploadInfo() start!, maxSize = " + maxFileSize);
        // Archiving comes first so that the converted En_ logs and moved files are already in the
        // log directory when it is listed below.
        archiveLogFiles();
        // The per-file HME zips made here contain "zip", so they pass the filter in
        // selectFilesBySize and can go into log.zip; deleteHmeZips removes them after the upload.
        compressHmeLogs();

        List files = FileUtils2.listFiles(getLogDir(), null, true);
        if(files == null)
        {
            SciLog.d("UpLogApi", "readyUploadInfo(), allFile is null, upload failed!");
        }
        else
        {
            if(context == null)
            {
                SciLog.d("UpLogApi", "readyUploadInfo(), mContext is null, upload failed!");
            }
            else
            {
                // Config files in the app's private data directory are added only if they exist;
                // selectFilesBySize keeps them by their exact names.
                String dirPath = "/data/data/" + context.getApplicationContext().getPackageName();
                String fileName1 = "provisions.xml";
                String filePath1 = dirPath + "/" + fileName1;
                if(FileUtils2.isFileExists(filePath1))
                {
                    files.add(filePath1);
                }
                String fileName2 = "provision.xml";
                String filePath2 = dirPath + "/" + fileName2;
                if(FileUtils2.isFileExists(filePath2))
                {
                    files.add(filePath2);
                }
                String fileName5 = "param.plist";
                String filePath5 = dirPath + "/conf/" + fileName5;
                if(FileUtils2.isFileExists(filePath5))
                {
                    files.add(filePath5);
                }
                String fileName3 = "crashreport.txt";
                String filePath3 = getLogDir() + fileName3;
                if(FileUtils2.isFileExists(filePath3))
                {
                    files.add(filePath3);
                }
                String fileName4 = "SDKCrashreport.txt";
                String filePath4 = getLogDir() + fileName4;
                if(FileUtils2.isFileExists(filePath4))
                {
                    files.add(filePath4);
                }

                // Old archives are deleted before the new one is built; selectFilesBySize also
                // skips these two paths, so neither is packed into the new zip.
                if(FileUtils2.isFileExists(zipLog))
                {
                    FileUtils2.deleteFile(zipLog);
                }
                if(FileUtils2.isFileExists(zipLogPath))
                {
                    FileUtils2.deleteFile(zipLogPath);
                }

                // An empty result makes compressFiles do nothing, so no log.zip is written.
                List resultFiles = selectFilesBySize(files, maxFileSize);

                compressFiles(resultFiles, zipLog);
                SciLog.d("UpLogApi", "readyUploadInfo() end!");
            }
        }
        // A URL stored by sciUplogCbUplogNotify takes priority; when it is empty, SciUplog.getUrl
        // is used, but only if it returns 0. Without a context the URL stays null.
        String url = null;
        if (context != null) {
            url = context.getSharedPreferences("setting_config", Context.MODE_PRIVATE).getString("upload_log_url_tag", "");
            if(TextUtils.isEmpty(url))
            {
                String[] urlArray = new String[1];
                if(SciUplog.getUrl(urlArray) == 0)
                {
                    url = urlArray[0];
                }

            }
        }
        // The upload is attempted even when the zip step above was skipped because the listing or
        // the context was null.
        int nRet = SciUplog.upload(url, getUploadZipPath());
        // A failed start is reported with result 1 under the same action and extra that
        // sciUplogCbUplogResult uses.
        if(nRet != 0)
        {
            SciLog.d("UpLogApi", "SciUplog.upload return failed");
            Intent mIntent = new Intent("com.huawei.rcs.log.UPLOAD_RESULT");
            mIntent.putExtra("upload_result", 1);
            if (context != null)
            {
                LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
            }
        }
        deleteHmeZips();
        SciLog.d("UpLogApi", "====================End upload log========================");

        return nRet;
    }

    /**
     * zips the given files into zipName
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    private static void compressFiles(List files, String zipName)
    {
        // Turns the path strings into a File array for FileUtils2.zipFiles; an empty list creates
        // no zip.
        File mZipFile = new File(zipName);
        if (files.size() != 0) {
            List selectedFiles = new ArrayList();
            for (int i = 0; i < files.size(); i++)
            {
                File logFile = new File((String) files.get(i));
                selectedFiles.add(logFile);
            }

            File[] sss = new File[selectedFiles.toArray().length];
            Object[] selectedArray = selectedFiles.toArray();
            for (int i = 0; i < sss.length; i++) {
                sss[i] = ((File) selectedArray[i]);
                Log.e("km", "sss[i]" + sss[i]);
            }

            FileUtils2.zipFiles(sss, mZipFile);
        }
    }

    /**
     * Also used by UpLogCallback to delete the archive after a result and by selectFilesBySize to
     * exclude it.
     */
    static String getUploadZipPath()
    {
        return getLogDir() + "log.zip";
    }

    /**
     * convert finished logs of the work path and move other files to the log directory
     */
    public static synchronized void archiveLogFiles()
    {
        // Shares the class lock with handleLogFileClosed, so the work path is not converted twice
        // at the same time.
        SciLog.d("UpLogApi", "----------------------------------------");

        // A failed flush is only logged, and archiving still goes on with whatever is on disk.
        if(SciUplog.getFlushLog() != 0)
        {
            SciLog.d("UpLogApi", "getFlushLog() failed.");
        }

        List files = FileUtils2.listFiles(SciSys.getLogPathInWorkPath(), null, true);

        if (files != null && files.size() > 0) {
            String curlogPath = getLogDir();
            Iterator localIterator = files.iterator();

            while (localIterator.hasNext()) {
                String filePath = (String)localIterator.next();
                // Paths with En_, HME_ or hme_ and paths not ending in "log" are moved, for
                // example "a.txt" or "HME_x.log". Other logs, such as "hrcs_1.log", are converted
                // with isNeedDelete false, so the source stays in the work path.
                if(((filePath.contains("En_")) || (filePath.contains("HME_")) || (filePath.contains("hme_")))
                        || !(filePath.endsWith("log")))
                {
                    //move
                    if (FileUtils2.hasAvailableSpace() && !(filePath.contains(".csv"))) {
                        // Moving is skipped for .csv files and when FileUtils2 reports no free
                        // space, so those files remain in the work path.
                        moveFileToZipPath(filePath, curlogPath, true);
                    }
                } else {
                    //convert
                    copyLogToCurPath(filePath, false);
                }
            }
        }
    }

    /**
     * zip each HME log of the log directory
     */
    private static synchronized void compressHmeLogs()
    {
        // Each HME_/hme_ file ending in "log" or ".txt" gets its own zip: "…/HME_a.txt" becomes
        // getLogDir() + separator + "HME_a.zip".
        SciLog.d("UpLogApi", "---------------Start compressHMELog---------------------");
        List files = FileUtils2.listFiles(getLogDir(), null, true);
        if (files != null && files.size() > 0) {
            Iterator localIterator = files.iterator();
            while (localIterator.hasNext()) {
                String filePath = (String)localIterator.next();
                if((filePath.contains("HME_") || (filePath.contains("hme_")))
                        && (filePath.endsWith("log") || (filePath.endsWith(".txt"))))
                {
                    if (TextUtils.isEmpty(filePath)) {
                        continue;
                    }

                    // A failure on one file, such as a name whose last dot comes before its last
                    // slash, is logged and the loop goes on to the next file.
                    try {
                        String name = filePath.substring(filePath.lastIndexOf("/") + 1,
                                filePath.lastIndexOf("."));
                        String zipName = name + ".zip";

                        String zipPath = getLogDir() + File.separator + zipName;

                        File file = new File(filePath);
                        File zipFile = new File(zipPath);
                        FileUtils2.zipFiles(new File[]{file}, zipFile);

                    } catch (Exception e) {
                        SciLog.e("UpLogApi", "compressLog() failed! error message : " + e.getMessage());
                    }
                }
            }
        }

    }

    /**
     * Removes every HME_/hme_ zip in the log directory, including those made by compressHmeLogs; a
     * failed delete is only logged.
     */
    private static synchronized void deleteHmeZips()
    {
        SciLog.d("UpLogApi", "---------------Start deleteHMEEnLog---------------------");
        List files = FileUtils2.listFiles(getLogDir(), null, true);

        if (files != null && files.size() > 0) {
            Iterator localIterator = files.iterator();
            while (localIterator.hasNext()) {
                String filePath = (String)localIterator.next();
                if((filePath.contains("HME_") || (filePath.contains("hme_"))) && filePath.endsWith(".zip"))
                {
                    File file = new File(filePath);
                    if(!file.delete())
                    {
                        SciLog.e("UpLogApi", "copyLog2ZipPath delete failed");
                    }
                }
            }
        }
    }

    /**
     * convert a closed log file, then handle the other files of the work path
     */
    static synchronized void handleLogFileClosed(String logFilePath)
    {
        // The timestamp is read before conversion because copyLogToCurPath deletes the file, after
        // which File.lastModified would return 0.
        long timeStampOri = new File(logFilePath).lastModified();
        copyLogToCurPath(logFilePath, true);
        moveOtherFiles(timeStampOri);
    }

    /**
     * move files of the work path to the log directory and convert logs older than timeStampOri
     */
    private static void moveOtherFiles(long timeStampOri)
    {
        // Acts only when the work path holds more than one file.
        SciLog.d("UpLogApi", "checkOtherFile() start! modifyTime = " + timeStampOri);
        List files = FileUtils2.listFiles(SciSys.getLogPathInWorkPath(), "", true);
        if (files != null && files.size() > 1) {
            String curLogPath = getLogDir();
            // When the log directory is the work path, nothing is moved; only raw logs older than
            // timeStampOri are converted.
            boolean isLogPathEquWorkPath = curLogPath.equals(SciSys.getLogPathInWorkPath());
            Iterator localIterator = files.iterator();

            while (localIterator.hasNext()) {
                String filePath = (String)localIterator.next();

                // Otherwise En_ files, .txt files and names ending in "zip" are moved to the log
                // directory. Raw logs are converted only if they are older than the closed file,
                // and newer ones are left for a later call.
                if (isLogPathEquWorkPath || (!filePath.contains("En_")
                        && !filePath.endsWith(".txt") && !filePath.endsWith("zip"))) {

                    if ((filePath.contains("En_")) || (filePath.contains("HME_")) || (filePath.contains("hme_"))
                            || !(filePath.endsWith("log")))
                    {
                        continue;
                    }

                    long lastModified = new File(filePath).lastModified();
                    if (lastModified < timeStampOri) {
                        copyLogToCurPath(filePath, true);
                    }
                } else {
                    moveFileToZipPath(filePath, curLogPath, true);
                }
            }
        }
    }

    /**
     * move a file to the given log directory
     */
    private static void moveFileToZipPath(String filePath, String curlogPath, boolean isNeedDelete)
    {
        // The target is curlogPath + the file name; the source is always removed, whether it is
        // copied or not.
        SciLog.d("UpLogApi", " moveFile2ZipPath() start! file is " + filePath);
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());

        File inputFile = new File(filePath);
        if (!inputFile.exists())
        {
            SciLog.d("UpLogApi", " copyZip2CurPath() failed! file : " + filePath + " not exist!");
        }
        else
        {
            File outputFile = new File(curlogPath + fileName);
            // If an existing target is newer than the source, the source is dropped without
            // copying, so the newer copy is kept.
            if (outputFile.exists() && outputFile.lastModified() > inputFile.lastModified())
            {
                if(!inputFile.delete())
                {
                    SciLog.e("UpLogApi", "moveFile2ZipPath delete failed");
                }
            }
            else
            {
                FileUtils2.copyFile(inputFile, outputFile, isNeedDelete);

                if(!inputFile.delete())
                {
                    SciLog.e("UpLogApi", "moveFile2ZipPath delete2 failed");
                }
                SciLog.d("UpLogApi", " moveFile2ZipPath() end!");
            }
        }
    }

    /**
     * Converts one raw log into "En_<name>.log" in the log directory and, if asked, deletes the
     * source afterwards.
     */
    private static synchronized void copyLogToCurPath(String filePath, boolean isNeedDelete)
    {
        SciLog.d("UpLogApi", "copyLogToCurPath() start! filePath = " + filePath + " ,isDelete = " + isNeedDelete);

        // Skips already converted En_ logs and all zip, .txt and .csv files, so repeated archiving
        // does not convert the output again.
        if (TextUtils.isEmpty(filePath) ||
                ((filePath.contains("En_")) && (filePath.endsWith("log"))) ||
                (filePath.endsWith("zip")) || (filePath.endsWith(".txt")) || (filePath.endsWith(".csv")))
        {
            return;
        }

        try
        {
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());

            File file = new File(filePath);

            // Keeps the name up to and including its last dot: "hrcs_3.xlog" becomes
            // "En_hrcs_3.log", and a name with no dot becomes "En_log".
            String logName = "En_" + fileName.substring(0, fileName.lastIndexOf(".") + 1) + "log";

            File saveLogFile = FileUtils2.createFile(getLogDir() + File.separator + logName);
            // If the output file cannot be created, nothing is converted and the source is kept.
            if(saveLogFile != null)
            {
                int result = SciUplog.fixupXLogFile(filePath, saveLogFile.getPath());
                if(result != 0)
                {
                    SciLog.d("UpLogApi", "fixupXLogFile() failed. result = " + result);
                }

                // The source is deleted even when fixupXLogFile fails, because that result is only
                // logged.
                if (isNeedDelete && file.exists())
                {
                    if(!file.delete())
                    {
                        SciLog.e("UpLogApi", "copyLog2ZipPath delete failed");
                    }
                }
            }
        }
        catch (Exception e)
        {
            SciLog.e("UpLogApi", "copyLogToCurPath() failed! error message : " + e.getMessage());
        }
    }

    /**
     * select the newest files, adding them while the total size does not exceed fileMaxSize
     *
     * @param fileList all log files
     * @param fileMaxSize the max size of all log files can add to zip file.
     * @return files can add to log.zip
     */
    private List selectFilesBySize(List fileList, int fileMaxSize)
    {
        // Null input gives null; otherwise an error midway returns the files collected so far.
        SciLog.d("UpLogApi", " checkFileSize() start!, fileMaxSize = " + fileMaxSize);
        if (fileList == null)
        {
            return null;
        }

        SciLog.d("UpLogApi", "checkFileSize(), cur files are : " + fileList);

        List resultFileList = new ArrayList();

        TreeMap map = new TreeMap();
        try
        {
            Iterator iterator = fileList.iterator();

            while (iterator.hasNext())
            {
                String fileAbsolutePath = (String)iterator.next();

                // Only En_ logs, zips, .csv files, crash reports and the three config files are
                // kept; of these, log.zip, zipLogPath and qoe.zip are dropped, and then any .pcm
                // file.
                if((fileAbsolutePath.contains("En_"))
                        || (fileAbsolutePath.contains("zip"))
                        || (fileAbsolutePath.contains(".csv"))
                        || (fileAbsolutePath.contains("crashreport.txt"))
                        || (fileAbsolutePath.contains("/provisions.xml"))
                        || (fileAbsolutePath.contains("/provision.xml"))
                        || (fileAbsolutePath.contains("/conf/param.plist"))
                        || (fileAbsolutePath.contains("SDKCrashreport.txt")))
                {
                    if(fileAbsolutePath.equals(getUploadZipPath())
                            || (fileAbsolutePath.equals(zipLogPath) || (fileAbsolutePath.equals(SciSys.getCurLogQoePath() + "qoe.zip")) )){
                        continue;
                    }
                }
                else
                {
                    continue;
                }

                if(fileAbsolutePath.contains(".pcm"))
                {
                    continue;
                }

                File logFile = new File(fileAbsolutePath);

                long fileTime = logFile.lastModified();

                // Keying by path removes duplicates; the time is negated so that the ascending
                // sort puts the newest file first.
                map.put(fileAbsolutePath, -fileTime);
            }

            List files = new ArrayList(map.entrySet());

            Collections.sort(files, new EntrySizeComparator());

            int fileSize = 0;
            String feedBackPath = getLogDir() + "feedback.txt";

            // feedback.txt fails the name filter above, so it is only added here, always first,
            // and its size counts against the budget.
            if (FileUtils2.isFileExists(feedBackPath)) {
                File feedInfoFile = new File(feedBackPath);
                fileSize += feedInfoFile.length();

                resultFileList.add(feedBackPath);
            }


            Iterator entryIterator = files.iterator();
            while (entryIterator.hasNext()) {
                Map.Entry element = (Map.Entry)entryIterator.next();
                String logFileAbsolutePath = (String)element.getKey();
                File logFile = new File(logFileAbsolutePath);
                // The check runs before each addition, so the file that crosses the limit is still
                // added. With max 100 and newest sizes 60, 50, 30: add 60 (total 60), add 50
                // (total 110), then stop.
                if (fileSize > fileMaxSize) {
                    break;
                }

                fileSize = (int)(fileSize + logFile.length());

                resultFileList.add(logFileAbsolutePath);
            }
            SciLog.d("UpLogApi", " checkFileSize() end! result files are : " + resultFileList);
        }
        catch (Exception e)
        {
            SciLog.e("UpLogApi", "checkFileSize() failed! error message : " + e.getMessage());
        }

        return resultFileList;
    }
}
