/*
 * Opens the camera with the given id on its own thread and leaves the handle in camera for the
 * caller to read once the thread ends.
 */
package com.huawei.videoengine;

import android.hardware.Camera;
import android.util.Log;

final class CameraOpenThread extends Thread {
    int cameraId = 0;
    public Camera camera = null;

    public CameraOpenThread(int id) {
        this.cameraId = id;
    }

    @Override
    public final void run() {
        try {
            this.camera = Camera.open(this.cameraId);
        } catch (Exception exception) {
            // On failure camera stays null, and the message is logged only when
            // LogFile.g_bOpenLogcat is set.
            if (LogFile.g_bOpenLogcat) {
                Log.e("hme-video", "Failed to open camera" + exception.getLocalizedMessage());
            }
        }
    }
}
