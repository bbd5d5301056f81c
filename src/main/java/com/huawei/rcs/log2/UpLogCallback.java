/*
 * Handles SciUplog notifications and turns them into local broadcasts, using the context that
 * UpLogApi.init sets. The upload URL saved by the request handler is read back by uploadLog, and
 * the result handler deletes the archives that uploadLog built. File-closed notices go to
 * UpLogApi's single-thread executor.
 */
package com.huawei.rcs.log2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciUplog;
import com.huawei.sci.SciUplogCb;

/**
 * UpLog module callback
 */
final class UpLogCallback implements SciUplogCb.Callback
{
    /**
     * upload request: stores the url and broadcasts the request
     */
    @Override
    public final void sciUplogCbUplogNotify(String logUrl)
    {
        Intent intent = new Intent("com.huawei.rcs.log.UPLOAD_REQUEST");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SciLog.logNty("UpLogApi", "EVENT_LOG_UPLOAD_REQUEST: logUrl:" + logUrl);

        // Without a context, the URL is not saved and no request is broadcast.
        if (UpLogApi.context == null)
        {
            SciLog.e("UpLogApi", "mContext == null");
            return;
        }
        else
        {
            // commit writes the value synchronously; uploadLog reads it under the same key as its
            // first choice of URL.
            UpLogApi.context.getSharedPreferences("setting_config", Context.MODE_PRIVATE).edit().putString("upload_log_url_tag", logUrl).commit();
        }

        LocalBroadcastManager.getInstance(UpLogApi.context).sendBroadcast(intent);
    }

    /**
     * upload result: removes the zip files and broadcasts the result
     */
    @Override
    public final void sciUplogCbUplogResult(int iResult, boolean bChanged)
    {
        // The upload archives are deleted whatever the result.
        FileUtils2.deleteFile(UpLogApi.getUploadZipPath());
        FileUtils2.deleteFile(UpLogApi.getLogDir() + "addtion.zip");
        FileUtils2.deleteFile(UpLogApi.zipLogPath);
        switch (iResult)
        {
            case 900:
                // Storing null removes the key, so the next uploadLog falls back to
                // SciUplog.getUrl; crash_tag is also set to false.
                if (UpLogApi.context != null)
                {
                    SharedPreferences callBack = UpLogApi.context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
                    callBack.edit().putString("upload_log_url_tag", null).commit();
                    callBack.edit().putBoolean("crash_tag", false).commit();
                }
                break;
            default:
                // For any other result with bChanged false, code 952 is reported back through
                // SciUplog.result.
                if(!bChanged)
                {
                    SciUplog.result(952);
                }
                break;
        }
        
        SciLog.logNty("UpLogApi", "EVENT_LOG_UPLOAD_RESULT: result:" + iResult);
        Intent mIntent = new Intent("com.huawei.rcs.log.UPLOAD_RESULT");
        mIntent.putExtra("upload_result", iResult);
        LocalBroadcastManager.getInstance(UpLogApi.context).sendBroadcast(mIntent);
    }

    /**
     * a log file was closed; it is handled on the upload executor
     */
    @Override
    public final void sciUplogCbUplogFileClosed(String logPath)
    {
        SciLog.d("UpLogApi", "access sciUplogCbUplogFileClosed");
        // If init has not run, the executor is null and the notice is dropped; the single thread
        // handles closed files one at a time.
        UploadTask task = new UploadTask(logPath);
        if (UpLogApi.uploadExecutor != null)
        {
            UpLogApi.uploadExecutor.execute(task);
        }
    }

    /**
     * error code notification, broadcast to listeners
     */
    @Override
    public final void sciUplogCbLogErrorCode(String category, String opcode, String finalcode)
    {
        SciLog.d("UpLogApi", " " + category + " " + opcode + " " + finalcode);
        // category goes under the code key, opcode under the time key and finalcode under the desc
        // key.
        Intent intent = new Intent("com.huawei.rcs.log.LOG_ERRORCODE");
        intent.putExtra("log_errorcode_code", category);
        intent.putExtra("log_errorcode_time", opcode);
        intent.putExtra("log_errorcode_desc", finalcode);
        LocalBroadcastManager.getInstance(UpLogApi.context).sendBroadcast(intent);
    }
}
