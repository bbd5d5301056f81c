/*
 * Runs the audio setup, then passes the context to Audio.onCreate, and always returns 0.
 */
package com.huawei.rcs.media;

import android.content.Context;

import com.huawei.hme.Audio;
import com.huawei.sci.SciHmeAudio;

public final class AudioSetup {

    public static int initAudio(Context context) {
        SciHmeAudio.setup();
        Audio.onCreate(context);

        return 0;
    }
}
