/*
 * Process-wide singleton that starts a LogcatReaderThread writing to a named file, and can later
 * append that file's lines to a trace file on external storage. start must run before
 * writetoTrace, because writetoTrace reads the file that start named; stop ends the current
 * reader. The static g_bOpenLogcat flag decides whether most of its own error messages reach Log.
 */
package com.huawei.videoengine;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LogFile
{
    private File logFile;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LogFile INSTANCE = null;
    /**
     * Raw list of String lines, rebuilt by each writetoTrace call.
     */
    private ArrayList logLineList;
    private static File TraceFile;
    private LogcatReaderThread mLogDumper = null;
    /**
     * Process id taken when the instance is built.
     */
    int mPId;
    SimpleDateFormat simpleDateFormat2 =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private LogFile(){
        mPId = android.os.Process.myPid();
    }

    public static LogFile getInstance(){
        if (null == INSTANCE){
            INSTANCE = new LogFile();
        }
        return INSTANCE;
    }
    /**
     * When false, the Log.e calls guarded by this flag are skipped; the outer failure log in
     * writetoTrace ignores it.
     */
    public static boolean g_bOpenLogcat = true;
    public static void openLogcat(boolean bOpenLogcat)
    {
        g_bOpenLogcat = bOpenLogcat;
    }
    //Start collecting log information
    public void start(String strFileName){
        logFile = new File(strFileName);
        // An existing file is deleted and recreated empty, so each start begins a fresh log; if
        // the delete fails, the old contents stay.
        if (logFile.exists()){
            if (logFile.delete()){
                try {
                    if (!logFile.createNewFile()){
                        if (g_bOpenLogcat)
                            Log.e("Logerr","logFile createNewFile fail..");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (mLogDumper!=null){
            // A reader still running from an earlier start writes to the old file; it ends
            // after its next line.
            mLogDumper.stopLogging();
        }
        String.valueOf(mPId);
        // The reader gets this instance and the file name; it is kept so that stop or a later
        // start can end it.
        mLogDumper = new LogcatReaderThread(this,strFileName);
        mLogDumper.start();
    }

    //Stop reading the log
    public void stop(){
        // Clearing the field makes a second stop do nothing.
        if (mLogDumper!=null)
        {
            mLogDumper.stopLogging();
            mLogDumper = null;
        }
    }

    public void writetoTrace() {
        try {
            //Get the HME_V_LOG_Trace file
            TraceFile = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/hme_v_log_trace.txt");
            // Lines are copied only when the trace file already exists; this method never creates
            // it.
            if (TraceFile.exists()){
                //List receiving the log lines
                logLineList = new ArrayList();
                //Read file stream to read the log
                try {
                    FileInputStream fis = new FileInputStream(logFile);
                    // The log is decoded as GB2312 and written back as UTF-8, so the trace holds a
                    // re-encoded copy.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "GB2312"));
                    String strLine = null;
                    while((strLine = reader.readLine()) != null){
                        logLineList.add(strLine);
                    }
                    reader.close();
                } catch (FileNotFoundException e) {
                    if (g_bOpenLogcat)
                        Log.e("Logerr",logFile + "not exist");
                    e.printStackTrace();
                }catch (Exception e) {
                    if (g_bOpenLogcat)
                        Log.e("Logerr","code or readLine");
                    e.printStackTrace();
                }

                //Output stream to write the log information
                FileOutputStream fos =null;
                try {
                    // Opened in append mode, so each call adds the current log after earlier
                    // copies instead of replacing them.
                    fos = new FileOutputStream(TraceFile, true);
                    int i = 0;
                    // If reading failed partway, the lines gathered so far are still appended; a
                    // three-line log gives three writes, each ending in a newline.
                    while(logLineList.size()>i)
                    {
                        //writes a string
                        String lineTemp =  (String) logLineList.get(i++);
                        fos.write((lineTemp+"\n").getBytes("UTF-8"));
                    }
                    fos.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                if (g_bOpenLogcat)
                    Log.e("Logerr","trace is not exists");
            }
        } catch (Exception e) {
            // Catches a failure of getCanonicalPath and anything else thrown outside the inner
            // handlers.
            Log.e("Logerr", "TraceFile failed!" + e.getMessage());
        }
    }
}
