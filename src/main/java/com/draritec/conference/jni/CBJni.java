package com.draritec.conference.jni;

/**
 * Native entry points of co-browsing: tabs and urls shared with the other members. Each string
 * comes as bytes with their length.
 */
public class CBJni {
	static{
		System.loadLibrary("Jni");
	}

	public static native void addTabItem(byte[] id, int idLen, byte[] url, int urlLen);

	public static native void delTabItem(byte[] id, int idLen);

	public static native void actTabItem(byte[] id, int idLen);

	public static native void sendUrl(byte[] id, int idLen, byte[] url, int urlLen);
}
