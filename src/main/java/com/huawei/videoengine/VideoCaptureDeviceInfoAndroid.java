package com.huawei.videoengine;

/**
 * Camera device details of the video engine: the front camera types that need their own handling.
 */
public class VideoCaptureDeviceInfoAndroid {
    public enum FrontFacingCameraType {
        GalaxyS, HTCEvo
    }
}
