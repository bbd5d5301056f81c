/*
 * Runs the video setup and returns the status value it produces.
 */
package com.huawei.rcs.media;

import com.huawei.sci.SciHmeVideo;

final public class VideoSetup {

    public static int initVideo() {
        return SciHmeVideo.setup();
    }
}
