package com.huawei.xs.component.base.util;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's recorder, registered in robolectric.properties: its minimum buffer holds whole frames
 * of the requested channels (a quarter second), as a device's does. Robolectric's own gives the
 * same size for mono and stereo 16-bit, half a frame short for stereo, which AudioRecord refuses.
 */
@Implements(AudioRecord.class)
public class ShadowWholeFrameAudioRecord
{
    @Implementation
    protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat)
    {
        int bytesPerSample;
        switch (audioFormat)
        {
            case AudioFormat.ENCODING_PCM_16BIT:
                bytesPerSample = 2;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                bytesPerSample = 4;
                break;
            default:
                return AudioRecord.ERROR_BAD_VALUE;
        }
        return bytesPerSample * channelCount * (sampleRateInHz / 4);
    }
}
