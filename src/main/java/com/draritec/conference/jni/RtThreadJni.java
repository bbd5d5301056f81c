package com.draritec.conference.jni;

import com.draritec.conference.callback.Callback;

/**
 * The native real-time thread: onStartRtThread runs on the caller's thread, delivers the
 * conference events to the callback and returns once the conference is left.
 */
public class RtThreadJni {
	private static RtThreadJni instance;

	static{
		System.loadLibrary("Jni");
	}

	public static RtThreadJni getInstance(){
		if (instance==null) {
			instance = new RtThreadJni();
		}
		return instance;
	}

	public native boolean onStartRtThread(Callback callback);

	public static native void SetLogPath(byte[] path, int length, int level);
}
