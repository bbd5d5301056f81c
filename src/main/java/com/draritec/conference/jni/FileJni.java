package com.draritec.conference.jni;

/**
 * Native entry points of file sharing. Strings come as bytes with their length.
 */
public class FileJni {
	static{
		System.loadLibrary("Jni");
	}

	public static native void getUICode(byte[] data, int length);

	public static native int getFileInformation(byte[] fileName, int nameLen, int size, byte[] date, int dateLen);

	public static native void sendFile(int fileId, int blockId, byte[] data, int length);

	public static native void cancelUploadFile(int fileId);

	public static native void deleteFile(byte[] fullPathName, int length);

	public static native int AcceptFile(int userId, byte[] fileName, int nameLen, byte[] saveName, int saveLen, int handle);
}
