/*
 * Collects diagnostic logs into one zip archive and offers it, with device and build details, to
 * an email app through a share chooser. sendLog builds a subject from the current user's name and
 * the time, then sendMail removes the previous archive and logcat dump, writes a fresh dump with
 * dumpLogcat, asks UpLogApi to archive its log files, zips the log directory with zipFiles and
 * starts the send intent. The static recipient is the only shared state: setRecipient writes it
 * and each send reads it.
 */
package com.huawei.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log2.UpLogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class LogMailer {
    /**
     * Shared by every call and null until setRecipient runs; sendMail turns null into an empty
     * string, so the mail opens with a blank address.
     */
    private static String recipient = null;

    public static void setRecipient(String recipientEmailAdr) {
        recipient = recipientEmailAdr;
    }

    /**
     * The pattern uses a 24-hour clock; when no UserInfo exists for the current user id, the word
     * "unknown" takes the place of the name.
     */
    public static void sendLog(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        UserInfo info = LoginApi.getUserInfo(LoginApi.getCurrentUserId());
        if (info != null) {
            String name = info.userName;
            sendMail(context, recipient, "eCaaS (" + name + ") " + format.format(Long.valueOf(System.currentTimeMillis())) + " send log");
        } else {
            sendMail(context, recipient, "eCaaS (unknown) " + format.format(Long.valueOf(System.currentTimeMillis())) + " send log");
        }
    }

    private static void sendMail(Context context, String mailto_str, String subject) {
        String body, path, filepath;
        String attachment = null;

        // Fields are separated by CRLF, and "Description: " is left open at the end so the person
        // sending can type below it.
        body = "\r\nAndroid " + Build.VERSION.RELEASE + "\r\nModel: " + Build.MODEL + "(" + Build.DEVICE +
            ")\r\nPackgeName: " + context.getPackageName() + "\r\nSDK BuildTime: " + RcsConfig.getBuildTime() +
            "\r\nSDK Version: " + RcsConfig.getVersion() + "\r\nError List: " + ErrorLogView.getErrorReport() + "\r\nDescription: ";


        if (context == null) {
            Log.d("DEBUG", "uplogMail, context is null, upload failed!");
            return;
        }
        // Keeps EXTRA_EMAIL a one-element array even when no recipient was set.
        if (mailto_str == null) mailto_str = "";

        try {

            path = UpLogApi.getLogDir();
            String fileName = "log.zip";

            // Names are appended without a separator, so getLogDir must return a path ending in
            // one for both files to land inside the log directory.
            filepath = path + fileName;
            String logcatPath = path + "logcat.txt";


            // The old archive is deleted before listing so the new zip does not contain the
            // previous one.
            if (FileUtils2.isFileExists(filepath)) {
                FileUtils2.deleteFile(filepath);
            }
            if (FileUtils2.isFileExists(logcatPath)) {
                FileUtils2.deleteFile(logcatPath);
            }

            // The dump and the archive step must run before listFiles so their output is in the
            // list that gets zipped.
            dumpLogcat(logcatPath);
            UpLogApi.archiveLogFiles();


            // A null list skips zipping, and attachment keeps its initial null.
            List<String> allFile = FileUtils2.listFiles(path, null, true);
            if (allFile == null) {
                Log.d("DEBUG", "uplogMail, allFile is null, upload failed!");
            } else {
                // The parameter file from the app's private conf directory is added to the archive
                // only when it exists.
                String paramPath = "/data/data/" + context.getApplicationContext().getPackageName();

                boolean isExist = FileUtils2.isFileExists(paramPath + "/conf/" + "param.plist");
                if (isExist) {
                    allFile.add(paramPath + "/conf/" + "param.plist");
                }

                zipFiles(allFile, filepath);
                attachment = filepath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        try {

            // Starting an activity from a context that may not be an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so it is set on both the intent and the chooser.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailto_str});
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + attachment));
            intent.setType("*/*");
            intent.setType("message/rfc822");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent chooser = Intent.createChooser(intent, "Select Email Client");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);

        } catch (Exception ex) {
            Log.d("DEBUG", "-----Send Mail not support-----");
            try {

                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto_str});
                i.putExtra(Intent.EXTRA_SUBJECT, subject);
                i.putExtra(Intent.EXTRA_TEXT, body);
                i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + attachment));
                i.setType("*/*");
                context.startActivity(Intent.createChooser(i, "Select eMail Client"));
            } catch (final Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Converts the path list to File objects for FileUtils2.zipFiles; an empty list returns
     * without calling it, so no archive is written.
     */
    private static void zipFiles(List<String> filesList, String outFileName) {
        File outFile = new File(outFileName);

        if (filesList.size() == 0) {
            return;
        }

        ArrayList<File> filelist = new ArrayList<File>();
        for (int i = 0; i < filesList.size(); i++) {
            filelist.add(new File(filesList.get(i)));
        }

        // toArray() without an argument yields Object[], so each element is cast into a File[] one
        // by one.
        Object[] filearray = filelist.toArray();
        File[] files = new File[filearray.length];
        for (int i = 0; i < filearray.length; i++) {
            files[i] = (File) filearray[i];
        }

        FileUtils2.zipFiles(files, outFile);
    }

    /**
     * Runs logcat with threadtime format for its last 2000 lines and copies its stdout into the
     * file in 4 KB chunks. Every exception is swallowed, so a failure can leave an empty or
     * partial file and sendMail carries on.
     */
    private static void dumpLogcat(String filePathName) {
        InputStream inputStream = null;

        try {
            Log.d("DEBUG", "-------------------eCaaS------------------------");
            Process process = Runtime.getRuntime().exec("/system/bin/logcat -v threadtime -t 2000");
            inputStream = process.getInputStream();
            byte[] buffer = new byte[4096];

            OutputStream outStream = null;
            try {
                File file = new File(filePathName);
                // createNewFile only reports whether the file was new; FileOutputStream truncates
                // an existing file either way.
                file.createNewFile();
                outStream = new FileOutputStream(file);
                int byteCount;
                // read blocks until logcat closes its output; with -t logcat prints the requested
                // lines and exits, which ends the loop.
                while ((byteCount = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, byteCount);
                }
                outStream.flush();
            } catch (IOException e) {

            } catch (IndexOutOfBoundsException e) {

            } finally {
                // Output is closed in its own finally block, and the input stream in the outer
                // one, so each is released on every path.
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
