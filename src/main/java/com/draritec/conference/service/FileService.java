/*
 * Passes file transfer requests to FileJni, logging each one first. Strings such as file names and
 * dates are turned into byte arrays with StringUtil.getBytes and sent together with their byte
 * lengths. getFileInformation also logs the encoded file name byte by byte through getLog.
 */
package com.draritec.conference.service;

import android.util.Log;

import com.draritec.conference.jni.FileJni;
import com.draritec.conference.util.StringUtil;

public class FileService {
	private static FileService instance;

	private static final String tag = FileService.class.getSimpleName();

	public static FileService getInstance() {
		// Creates the shared instance on the first call. Every later call returns that same
		// object.
		if (instance == null) {
			return instance = new FileService();
		} else {
			return instance;
		}
	}

	public int getFileInformation(String filename, int size, String date) {

		Log.i(tag, "getFileInformation fileName:" + filename + " size:" + size
				+ " date:" + date);
		// Logs the raw bytes before the call, so the encoding that is sent can be checked in the
		// log.
		getLog(filename);
		byte[] filenameByte = StringUtil.getBytes(filename);
		// Each string is encoded again for its length. The native side receives the byte count,
		// not the character count.
		return FileJni.getFileInformation(filenameByte,
				StringUtil.getBytes(filename).length, size,
				StringUtil.getBytes(date), StringUtil.getBytes(date).length);

	}

	// Logs the encoded bytes of the file name as {b1,b2,...}.
	private void getLog(String filename) {

		StringBuffer sb = new StringBuffer("{");
		for (byte b : StringUtil.getBytes(filename)) {
			sb.append(b + ",");
		}
		// Drops the comma after the last byte and closes the brace. For example, bytes 65 and 66
		// give {65,66}.
		sb.deleteCharAt(sb.length() - 1).append("}");
		Log.i(tag, "data:\n" + sb.toString());

	}

	public void sendFile(int fileId, int blockId, byte[] fileData) {
		Log.i(tag, "sendFile fileId:" + fileId + " bolckId:" + blockId
				+ " length:" + fileData.length);
		// The length comes from the array itself. A null fileData throws already in the log line
		// above.
		FileJni.sendFile(fileId, blockId, fileData, fileData.length);
	}

	public void cancelUploadFile(int fileId) {
		Log.i(tag, "cancelShareFile fileId:" + fileId);
		FileJni.cancelUploadFile(fileId);
	}

	public void deleteFile(String fullPathName) {
		Log.i(tag, "deleteFile fileName:" + fullPathName);
		FileJni.deleteFile(StringUtil.getBytes(fullPathName),
				StringUtil.getBytes(fullPathName).length);
	}

	public int acceptFile(int userId, String filename, String saveFilename,
			boolean accept, int handle) {

		Log.i(tag, "acceptFile userId:" + userId + " filename:" + filename
				+ " saveFilename:" + saveFilename + " accept:" + accept
				+ " handle:" + handle);

		// accept appears only in the log line above. The native call receives userId, the two
		// encoded names with their byte lengths, and handle.
		return FileJni.AcceptFile(userId, StringUtil.getBytes(filename),
				StringUtil.getBytes(filename).length,
				StringUtil.getBytes(saveFilename),
				StringUtil.getBytes(saveFilename).length, handle);
	}

}
