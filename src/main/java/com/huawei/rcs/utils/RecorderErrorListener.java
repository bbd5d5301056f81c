/*
 * Routes MediaRecorder error callbacks to the RecordController given at construction: each error
 * logs a debug line and calls its handleError, ignoring the what and extra codes.
 */
package com.huawei.rcs.utils;

import android.media.MediaRecorder;

final class RecorderErrorListener implements MediaRecorder.OnErrorListener
{
    private RecordController controller;
    
    RecorderErrorListener(RecordController controller)
    {
        this.controller = controller;
    }
    
    @Override
    public final void onError(MediaRecorder recorder, int what, int extra)
    {
        RecordController.logger.logDebug("onErrorListener start..");
        controller.handleError();
    }
}
