/*
 * Probes whether the microphone can record by opening an AudioRecord with the public static
 * settings, trying to start it and releasing it again. Callers may change those fields before the
 * call.
 */
package com.huawei.xs.component.base.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class AudioRecordChecker {
	public static int audioSource = MediaRecorder.AudioSource.MIC;
	public static int sampleRate = 44100;
	public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
	public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	public static int bufferSize = 0;

	public static boolean isRecordingSupported() {
		bufferSize = 0;
		bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		AudioRecord record = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
		try {
			// startRecording throws IllegalStateException for an uninitialized record; it is
			// caught so that the state check below decides the result.
			record.startRecording();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		boolean result = false;
		if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			record.release();
			result = false;
		} else {
			record.stop();
			record.release();
			result = true;
		}
		return result;
	}
}
