/*
 * Background thread that downloads a URL by HTTP GET into a local file. Given a nonzero offset, it
 * resumes with a Range header. It reports to the Handler by message code: 7 with the expected
 * total length, 2 with the running byte count after each chunk, and then a final message from the
 * finally block. That final message is 0 on completion, 4 when stopped, 5 or 6 from the storage
 * checks, 3 on an IOException and 1 on other exceptions. The activity must be an ACT_Upgrade,
 * whose downloadInProgress flag is set while the thread runs.
 */
package com.huawei.xs.component.base.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.core.FileUtils2;
import com.huawei.xs.component.base.activity.ACT_Upgrade;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

public final class UpgradeDownloader extends Thread {

    private Activity activity;

    private Handler handler;

    private String url;

    private String filePath;

    /**
     * Stays 0 until a response arrives.
     */
    private long contentLength = 0;

    private long startPos = 0;

    /**
     * Counts from startPos, so progress gives the bytes in the file rather than only this
     * session's bytes.
     */
    private long downloadedBytes = 0;

    /**
     * Set by stopDownload from another thread and polled by the read loop between chunks.
     */
    private volatile boolean stopped = false;

    private volatile boolean downloading = false;

    /**
     * Checked only once, at the start of run.
     */
    private boolean cancelled = false;

    public UpgradeDownloader(Activity activity, Handler handler, String url, String filePath, long startPos) {
        synchronized (this) {
            this.activity = activity;
            this.handler = handler;
            this.url = url;
            this.filePath = filePath;
            this.startPos = startPos;

            this.downloadedBytes = startPos;

            this.setName("UpgradeDownloader");
        }
    }

    @Override
    public final void run() {
        RandomAccessFile file = null;
        InputStream is = null;
        Message msg = null;

        // A cancel arriving after this check has no effect. When cancelled in time, run ends
        // without sending any message.
        if (!this.cancelled) {
            this.downloading = true;
            ((ACT_Upgrade) this.activity).downloadInProgress = true;
            msg = this.handler.obtainMessage(1);
            HttpURLConnection conn = null;
            try {
                LogHelper.logDebug("UpgradeDownloader", "begin url--" + this.url);

                URL url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();
                // getResponseCode below is the call that actually opens the connection.
                conn.setConnectTimeout(30 * 1000);
                conn.setRequestMethod("GET");

                // resume after the bytes that are already on disk
                if (startPos > 0) {
                    conn.setRequestProperty("Range", "bytes=" + startPos + "-");
                }

                LogHelper.logDebug("UpgradeDownloader", "code--------" + conn.getResponseCode());
                // A resumed request normally gets 206 Partial Content. A 200 means the Range was
                // ignored: with startPos 1000, a full body would otherwise be written at offset
                // 1000.
                if (startPos > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // the server sent the whole file, so start again from the beginning
                    this.startPos = 0;
                    this.downloadedBytes = 0;
                }
                LogHelper.logDebug("UpgradeDownloader", "length=" + conn.getContentLength());
                LogHelper.logDebug("UpgradeDownloader", "startPos=" + startPos);
                // getContentLength counts only this response's bytes, so the offset is added:
                // resuming at 4000 with 6000 left gives 10000. An unknown length of -1 gives
                // startPos - 1.
                this.contentLength = (conn.getContentLength() + startPos);

                msg = this.handler.obtainMessage(7, Long.valueOf(contentLength));
                // The total goes out before any storage check or data.
                this.handler.sendMessage(msg);

                LogHelper.logDebug("UpgradeDownloader", "local file");

                if (!FileUtils2.hasAvailableSpace()) {
                    msg = this.handler.obtainMessage(5);
                } else if (FileUtils2.getMaxAvailableSpace() <= contentLength) {
                    msg = this.handler.obtainMessage(6);
                } else {
                    File f = new File(filePath);

                    if (!f.exists()) {
                        f.createNewFile();
                    }
                    LogHelper.logDebug("UpgradeDownloader", "file----" + f.exists());
                    file = new RandomAccessFile(f, "rw");

                    if (this.startPos > 0) {
                        // Resuming keeps the bytes already written and appends after them.
                        file.seek(this.startPos);
                    } else {
                        // a fresh download reserves the full size up front
                        file.setLength(Math.max(this.contentLength, 0));
                        file.seek(0);
                    }
                    LogHelper.logDebug("UpgradeDownloader", "http-----------输入流");
                    is = conn.getInputStream();

                    byte[] buff = new byte[512 * 1024];
                    int offset;

                    LogHelper.logDebug("UpgradeDownloader", "http-----------开始下载");
                    // A stop takes effect only after the current chunk is written. read returns -1
                    // at end of stream, which ends the loop.
                    while (!this.stopped && ((offset = is.read(buff)) >= 0)) {
                        file.write(buff, 0, offset);
                        downloadedBytes += offset;
                        msg = this.handler.obtainMessage(2, Long.valueOf(downloadedBytes));
                        this.handler.sendMessage(msg);
                    }
                    // Chooses the outcome only after a normal loop exit. A stop sends 4, and the
                    // partly written file is left in place.
                    msg = this.stopped ? this.handler.obtainMessage(4, Long.valueOf(contentLength))
                            : this.handler.obtainMessage(0);
                }
            } catch (ClientProtocolException e) {
                LogHelper.logDebug("UpgradeDownloader", e.getMessage());
            } catch (IOException e) {
                LogHelper.logDebug("UpgradeDownloader", "http--------IOException");
                msg = this.handler.obtainMessage(3, Long.valueOf(contentLength));
            } catch (Exception e) {
                LogHelper.logDebug("UpgradeDownloader", "Exception");
                msg = this.handler.obtainMessage(1, Long.valueOf(contentLength));
            } finally {
                try {
                    if (file != null) {
                        file.close();
                    }

                    if (is != null) {
                        is.close();
                    }

                    if (conn != null) {
                        conn.disconnect();
                    }

                    // The final message is sent only after the file, stream and connection are
                    // closed.
                    this.handler.sendMessage(msg);
                    LogHelper.logDebug("UpgradeDownloader", "send");
                } catch (IOException e) {
                    msg = this.handler.obtainMessage(1);
                    this.handler.sendMessage(msg);
                    LogHelper.logDebug("UpgradeDownloader", e.getMessage());
                }
            }
            ((ACT_Upgrade) this.activity).downloadInProgress = false;
            this.downloading = false;
        }
    }

    public final void cancel() {
        this.cancelled = true;
    }

    public final boolean isDownloading() {
        return this.downloading;
    }

    public final void stopDownload() {
        LogHelper.logDebug("UpgradeDownloader", "...stopDownload()");
        // Honoured only while the read loop is running.
        this.stopped = true;
    }

    public final long getContentLength() {
        return contentLength;
    }

    public final long getDownloadedBytes() {
        return downloadedBytes;
    }

}
