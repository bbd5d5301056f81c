/*
 * Maps FrontFacingCameraType constants, by ordinal, to case numbers for a switch: GalaxyS gives 1,
 * HTCEvo gives 2 and every other constant gives 0.
 */
package com.huawei.videoengine;

final class FrontCameraTypeMap {
    static final int[] $SwitchMap$com$huawei$videoengine$VideoCaptureDeviceInfoAndroid$FrontFacingCameraType =
            new int[VideoCaptureDeviceInfoAndroid.FrontFacingCameraType.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from the enum at run time
        // leaves its slot at 0 instead of failing class loading.
        try {
            $SwitchMap$com$huawei$videoengine$VideoCaptureDeviceInfoAndroid$FrontFacingCameraType[VideoCaptureDeviceInfoAndroid.FrontFacingCameraType.GalaxyS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            $SwitchMap$com$huawei$videoengine$VideoCaptureDeviceInfoAndroid$FrontFacingCameraType[VideoCaptureDeviceInfoAndroid.FrontFacingCameraType.HTCEvo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
    }
}
