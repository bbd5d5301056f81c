package com.huawei.sci;

import android.hardware.Camera;

/**
 * Stand-in for the native media engine's device control: the cameras are the device's own (as
 * android.hardware.Camera reports them); the camera in use is kept here; the call audio is routed
 * through the device's audio manager.
 */
public class SciMedia
{
    private static int sCamPos;

    @SuppressWarnings("deprecation")
    public static int getCameraCount()
    {
        return Camera.getNumberOfCameras();
    }

    @SuppressWarnings("deprecation")
    public static int getCameraRotateByID(int index)
    {
        if (index < 0 || index >= getCameraCount())
        {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.orientation;
    }

    public static int getCamPos()
    {
        return sCamPos;
    }

    /** Switches to the next camera. */
    public static int switchCam()
    {
        int count = getCameraCount();
        sCamPos = (count > 0) ? (sCamPos + 1) % count : 0;
        return 0;
    }

    /**
     * Routes the call audio to the given output through the device's audio manager: 1 is the
     * loudspeaker, any other output the earpiece (or a headset when one is plugged in).
     */
    public static int switchSpkToX(int output)
    {
        android.media.AudioManager am = SciAudioManager.sAudioManager;
        if (am != null)
        {
            am.setSpeakerphoneOn(output == 1);
        }
        return 0;
    }
}
