/*
 * Runnable that passes one closed log path to UpLogApi.handleLogFileClosed on the upload executor.
 */
package com.huawei.rcs.log2;

/**
 * handles a closed log file
 */
final class UploadTask implements Runnable
{
    private String filePath;

    UploadTask(String path)
    {
        this.filePath = path;
    }

    @Override
    public final void run() {
        UpLogApi.handleLogFileClosed(this.filePath);
    }
}
