/*
 * Tests video engine helpers under Robolectric. LogFile is a shared instance from getInstance, and
 * the tests expect start to leave its file empty and writetoTrace to append the file's lines to a
 * fixed trace file on external storage. A RotationListener hands the display's rotation to a
 * ScreenCaptureImageActivity. write and read are small UTF-8 file helpers.
 */
package com.huawei.videoengine;

import android.app.Application;
import android.os.Environment;
import android.view.Display;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video engine helpers: camera opening off the caller's thread, the screen capture's rotation
 * listener and the log file with its trace copy. (EGL can't be loaded under Robolectric, so the
 * EGL config and context factories are not tested here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoEngineTest {

	@Test
	public void logFileRestartsEmptyAndIsAppendedToTrace() throws Exception {
		File log = File.createTempFile("hme", ".log");
		write(log, "old line\n", false);
		LogFile logFile = LogFile.getInstance();
		logFile.start(log.getPath());
		logFile.stop();
		// The log held a line before start, so an empty result shows that start cleared it.
		assertEquals("", read(log));

		// Lines appended after stop are what writetoTrace copies.
		write(log, "frame 1\nframe 2\n", true);
		// The trace path is a fixed name under external storage; its parent directory is created
		// so the file can be written.
		File trace = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/hme_v_log_trace.txt");
		trace.getParentFile().mkdirs();
		write(trace, "earlier\n", false);
		logFile.writetoTrace();
		// The existing trace text stays first and the log's lines follow it.
		assertEquals("earlier\nframe 1\nframe 2\n", read(trace));
	}

	@Test
	public void logFileStartsAgainWithoutAStop() throws Exception {
		File log = File.createTempFile("hme", ".log");
		LogFile logFile = LogFile.getInstance();
		logFile.start(log.getPath());
		// a new call starts logging again before the first one stopped
		logFile.start(log.getPath());
		logFile.stop();
		assertEquals("", read(log));
	}

	@Test
	public void rotationListenerTakesTheNewDisplayRotation() {
		Display display = ShadowDisplay.getDefaultDisplay();
		// The display passed here is the one whose rotation is changed below.
		ScreenCaptureImageActivity.setParameters(0, null, null, null, display);
		ScreenCaptureImageActivity activity = new ScreenCaptureImageActivity();
		RotationListener listener = new RotationListener(RuntimeEnvironment.getApplication());
		listener.activity = activity;

		shadowOf(display).setRotation(Surface.ROTATION_90);
		listener.onOrientationChanged(90);
		// The expected value is the Surface constant ROTATION_90, not the degree count 90 passed
		// to the callback.
		assertEquals(Surface.ROTATION_90, activity.mRotation);
	}

	private static void write(File file, String text, boolean append) throws Exception {
		FileOutputStream out = new FileOutputStream(file, append);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/**
	 * Every line gains a trailing newline, so a last line without one still ends in '\n', and an
	 * empty file reads as "".
	 */
	private static String read(File file) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		StringBuilder text = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			text.append(line).append('\n');
		}
		reader.close();
		return text.toString();
	}
}
