package com.huawei.rcs.utils;

import android.content.Context;
import android.media.MediaRecorder;

import com.huawei.rcs.utils.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Records voice clips into AMR files. createFile starts recording into the given file, clearAll
 * stops the recording and keeps the file, deleteFile stops it and removes the file. getCount is
 * the number of clips recorded since the last clearAll.
 */
public final class RecordController
{
    static final Logger logger = Logger.getLogger(RecordController.class.getName());

    private static RecordController instance = null;

    private MediaRecorder recorder = null;

    private String currentFile = null;

    private List files = new ArrayList();

    private RecordController()
    {
    }

    public static synchronized RecordController getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new RecordController();
        }
        return instance;
    }

    public synchronized int getCount()
    {
        return files.size();
    }

    /**
     * Starts recording into filePath. Returns false, with nothing left recording, when the
     * recorder cannot be set up.
     */
    public synchronized boolean createFile(String filePath)
    {
        stopRecorder();
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
        try
        {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        }
        catch (Exception e)
        {
            logger.logError("createFile failed: " + e.getMessage());
            mediaRecorder.release();
            return false;
        }
        recorder = mediaRecorder;
        currentFile = filePath;
        files.add(filePath);
        return true;
    }

    /** The recorder's peak level since the last call; -1 when nothing records. */
    public synchronized int getAmplitude()
    {
        return recorder == null ? -1 : recorder.getMaxAmplitude();
    }

    public synchronized void deleteFile(String filePath)
    {
        if (filePath != null && filePath.equals(currentFile))
        {
            stopRecorder();
        }
        files.remove(filePath);
        if (filePath != null && !new File(filePath).delete())
        {
            logger.logDebug("deleteFile: nothing deleted at " + filePath);
        }
    }

    public synchronized void clearAll()
    {
        stopRecorder();
        files.clear();
    }

    /**
     * Called when the recorder reports an error: the recording is dropped with its file.
     */
    synchronized void handleError()
    {
        deleteFile(currentFile);
    }

    private void stopRecorder()
    {
        if (recorder != null)
        {
            try
            {
                recorder.stop();
            }
            catch (RuntimeException e)
            {
                logger.logError("stop failed: " + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
        currentFile = null;
    }
}
