/*
 * Writes a crash report text file for a Throwable. It puts the app's version name, version code
 * and a formatted crash time into a map, then adds every declared field of Build, read by
 * reflection. It then writes each entry as a key=value line, followed by the stack trace of the
 * throwable and of each nested cause. The file is crashreport.txt in the directory given by
 * UpLogApi.getLogDir(), and it is deleted and rewritten on each call. Failures in the package
 * lookup, the reflection or the file I/O are logged and not rethrown.
 */
package com.huawei.rcs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.huawei.rcs.log2.UpLogApi;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrashReporter {
	private static final String TAG = CrashReporter.class.getSimpleName();

	private static CrashReporter instance = new CrashReporter();

	/* 错误报告文件名 */
	private String crashFileName = "crashreport" + ".txt";

	/* 用来存储设备信息和版本信息 */
	private Map infoMap = new HashMap();

	public static synchronized CrashReporter getInstance() {
		if (instance == null)
			instance = new CrashReporter();
		return instance;
	}

	/**
	 * save error info to a file
	 */
	public final void saveCrashInfo(Context context, Throwable ex) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				infoMap.put("versionName", versionName);
				infoMap.put("versionCode", versionCode);
				SimpleDateFormat formatDate = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
				Date date = new Date(System.currentTimeMillis());
				String time = formatDate.format(date);
				infoMap.put("CrashTime", time);
			}
		} catch (Exception e) {
			Log.e(TAG, "an error occured when collect package info", e);
		}
		collectDeviceInfo();
		StringBuffer sb = new StringBuffer();
		// HashMap gives no fixed iteration order, so the key=value lines can come out in any
		// order.
		Iterator iter = infoMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		Log.e(TAG, "new PrintWriter: ", ex);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// printStackTrace already includes the cause chain, and each cause is also printed again
		// as its own full trace and logged separately.
		while (cause != null) {
			Log.e(TAG, "ex.getCause().", cause);
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			String sdDir = UpLogApi.getLogDir();
			// Plain concatenation, so the log directory string must end with a separator; a
			// directory "/x/logs/" gives "/x/logs/crashreport.txt".
			String reportFile = sdDir + crashFileName;
			// Deleting first means only the latest report is kept.
			FileUtils.deleteFile(reportFile);
			File file = new File(reportFile);

			if (!file.exists()) {
				File dirFile = new File(file.getParent());
				// Failures here are only logged; the write below is still attempted, and its
				// FileNotFoundException is an IOException caught at the inner catch.
				if (!dirFile.exists() && !dirFile.mkdirs()) {
					SciLog.e(TAG, "saveCrashInfo2File mkdirs failed");
				}
				try {
					if (!file.createNewFile()) {
						SciLog.e(TAG, "saveCrashInfo2File createNewFile failed");
					}
				} catch (IOException e) {
					Log.e(TAG, "an error occured while createNewFile ", e);
				}
			}

			FileOutputStream trace = null;
			try {
				trace = new FileOutputStream(reportFile);
				// getBytes uses the platform default charset.
				trace.write(sb.toString().getBytes());
				trace.close();
			} catch (IOException e) {
				Log.e(TAG, "readfile ioexception", e);
			} finally {
				if (trace != null) {
					try {
						trace.close();
					} catch (Exception e) {
						Log.e(TAG, "readfile exception", e);
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing file...", e);
		}
		return;
	}

	/**
	 * 收集设备参数信息
	 */
	private void collectDeviceInfo() {
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// Passing null reads the field as static; a null value throws in toString, so that
				// field is logged and left out of the map.
				infoMap.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				Log.e(TAG, "an error occured when collect device info", e);
			}
		}
	}
}
