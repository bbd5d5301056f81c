/*
 * Drives DebugActivity under Robolectric by building it with an integer start type and acting on
 * its page through clicks, text input or direct receiver calls. The helpers walk the decor view
 * tree depth-first, so assertions compare texts by their order in the hierarchy rather than by
 * view ids. The main looper is idled after actions whose results are posted.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.log2.UpLogApi;
import com.huawei.sci.SciSys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debug pages that DebugActivity opens by start type: error-code log, ping, log e-mail, zip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class DebugActivityTest {

	@Before
	public void setUp() {
		SciSys.init(RuntimeEnvironment.getApplication(), "debug-test", null, 0);
	}

	/**
	 * Robolectric setup() takes the activity through create, start and resume, so its views exist
	 * on return. The start type travels as the INTENT_ACT_STARTTYPE extra.
	 */
	private static Activity open(int startType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class);
		intent.putExtra("INTENT_ACT_STARTTYPE", startType);
		return Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
	}

	/**
	 * Pre-order walk: a view is added before its children, so list order follows the hierarchy
	 * from top to bottom, which the newest-first check depends on.
	 */
	private static void collect(View view, List<View> out) {
		out.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	private static List<String> texts(Activity activity) {
		List<View> views = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), views);
		List<String> texts = new ArrayList<String>();
		for (View view : views) {
			if (view instanceof TextView) {
				texts.add(((TextView) view).getText().toString());
			}
		}
		return texts;
	}

	/**
	 * Returns the first view of the type whose text matches, or the first of that type when text
	 * is null, and null if nothing matches. A non-null text is read through a cast to TextView, so
	 * it only suits TextView types.
	 */
	private static <T extends View> T find(Activity activity, Class<T> type, String text) {
		List<View> views = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), views);
		for (View view : views) {
			if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
				return type.cast(view);
			}
		}
		return null;
	}

	@Test
	public void errorLogShowsFormattedCodesNewestFirst() {
		ErrorLogView.addError("100-2-486", "10:00:01", "call rejected");
		Activity activity = open(1002);

		Intent broadcast = new Intent("com.huawei.rcs.log.LOG_ERRORCODE");
		broadcast.putExtra("log_errorcode_code", "1-1-110");
		broadcast.putExtra("log_errorcode_desc", "connect failed");
		broadcast.putExtra("log_errorcode_time", "10:00:02");
		// The receiver is called directly with the activity as context. Idling afterwards lets any
		// work it posts run before the views are read.
		new ErrorCodeReceiver().onReceive(activity, broadcast);
		ShadowLooper.idleMainLooper();

		List<String> texts = texts(activity);
		int older = texts.indexOf("ErrCode: 100-2-486 [Register] SIP: 486 Busy Here");
		int newer = texts.indexOf("ErrCode: 1-1-110 [SIP Sig] TCP/IP: 110 ETIMEDOUT Connection timed out");
		// indexOf gives -1 for a missing text. The code added later must sit above the earlier one
		// in the tree, so the page lists entries newest first.
		assertTrue(texts.toString(), older > 0 && newer > 0 && newer < older);
		assertTrue(texts.contains("ErrDesc: connect failed"));
		assertTrue(ErrorLogView.getErrorReport().contains("ErrTime: 10:00:02"));
	}

	@Test
	public void pingRejectsOptionAsAddressAndShowsCommandOutput() throws Exception {
		Activity activity = open(1003);
		EditText input = find(activity, EditText.class, null);
		// The input begins with a dash. The page must refuse it as an address, while its header
		// still shows the full ping -c 4 command with the input.
		input.setText("-f 127.0.0.1");
		find(activity, Button.class, "Ping").performClick();
		List<String> texts = texts(activity);
		assertTrue(texts.toString(), texts.contains("------- ping -c 4 -f 127.0.0.1 ----Wait---\r\nPing Fail, invalid address!\r\n"));

		// The page's runnable runs on this thread with an echo command in place of a real ping.
		// The looper is then idled so anything it posts reaches the output view.
		PingPage page = new PingPage();
		page.attach(Robolectric.buildActivity(Activity.class).setup().get());
		new PingRunnable(page, "echo 64 bytes from 127.0.0.1").run();
		ShadowLooper.idleMainLooper();
		String output = page.output.getText().toString();
		assertTrue(output, output.startsWith("64 bytes from 127.0.0.1"));
		assertTrue(output, output.endsWith("Ping End----------------------"));
	}

	@Test
	public void savedEmailIsReadBackAndLogsAreMailedAsZip() throws Exception {
		Activity activity = open(1001);
		find(activity, EditText.class, null).setText("dev@example.com");
		find(activity, Button.class, "Save Email").performClick();
		assertTrue(activity.isFinishing());
		assertEquals("dev@example.com", LogEmailPage.readSavedEmail());

		File logDir = new File(UpLogApi.getLogDir());
		logDir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(logDir, "sdk.log"));
		out.write("started".getBytes("UTF-8"));
		out.close();

		Activity zipActivity = open(1004);
		// The zip page finishes on its own. The test polls every 50 ms for up to 5000 ms, so a
		// slow pack fails the assertion below instead of hanging the test.
		long end = System.currentTimeMillis() + 5000;
		while (!zipActivity.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(zipActivity.isFinishing());
		// Robolectric records started intents instead of launching them, so the chooser and the
		// ACTION_SEND intent it wraps can be inspected.
		Intent chooser = shadowOf(zipActivity).getNextStartedActivity();
		assertNotNull(chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("dev@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("eCaaS ("));
		File zip = new File(mail.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring("file://".length()));
		ZipFile zipFile = new ZipFile(zip);
		try {
			boolean found = false;
			for (java.util.Enumeration e = zipFile.entries(); e.hasMoreElements();) {
				// An entry counts if its name ends in sdk.log, so the file may sit inside a folder
				// in the zip.
				found |= ((java.util.zip.ZipEntry) e.nextElement()).getName().endsWith("sdk.log");
			}
			assertTrue(found);
		} finally {
			zipFile.close();
		}
	}
}
