/*
 * Exercises RequestTracker's timeout pass by running its timeoutTask directly, one tick per call,
 * instead of waiting on a timer. Each pass is followed by idling the main looper so that onTimeout
 * calls posted there run. Each test tracks requests on the shared instance with a limit in ticks
 * as the third argument. It then checks getListener, the listener's count and the newest EventLog
 * line.
 */
package com.huawei.remote.manager;

import android.app.Application;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.model.EventLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of request timeouts: a tracked request expires on the tick after its limit, is dropped,
 * logged as 408 and reported to its listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTrackerTest {

	/**
	 * Counts onTimeout calls, so a test can tell whether a timeout was reported exactly once or
	 * not at all.
	 */
	static final class TimeoutListener extends ResultListener {
		int timeouts;

		@Override
		public void onTimeout(ResultInfo resultinfo) {
			timeouts++;
		}
	}

	@Test
	public void requestExpiresOnTheTickAfterItsLimit() {
		RequestTracker tracker = RequestTracker.getInstance();
		TimeoutListener listener = new TimeoutListener();
		// With a limit of 2, runs one and two leave the request tracked, and run three expires it.
		tracker.track("test.Slow", listener, 2, 1);

		tracker.timeoutTask.run();
		tracker.timeoutTask.run();
		ShadowLooper.idleMainLooper();
		assertNotNull(tracker.getListener("test.Slow"));
		assertEquals(0, listener.timeouts);

		tracker.timeoutTask.run();
		ShadowLooper.idleMainLooper();
		assertNull(tracker.getListener("test.Slow"));
		assertEquals(1, listener.timeouts);
		HashMap entries = EventLog.getInstance().getEntries();
		// The key equal to the map's size gives the newest line when entries are numbered from 1.
		String last = (String) entries.get(entries.size());
		assertTrue(last, last.matches("test\\.Slow\\.\\d\\d:\\d\\d:\\d\\d\\.timeout\\.408\\.Wifi"));
	}

	@Test
	public void requestsExpiringInOnePassEachReachTheirOwnListener() {
		RequestTracker tracker = RequestTracker.getInstance();
		TimeoutListener first = new TimeoutListener();
		TimeoutListener second = new TimeoutListener();
		// With a limit of 0, both requests expire in the first pass, and each listener must hear
		// of its own request exactly once.
		tracker.track("test.First", first, 0, 1);
		tracker.track("test.Second", second, 0, 1);

		tracker.timeoutTask.run();
		ShadowLooper.idleMainLooper();
		assertEquals(1, first.timeouts);
		assertEquals(1, second.timeouts);
	}

	@Test
	public void cancelledRequestNeverTimesOut() {
		RequestTracker tracker = RequestTracker.getInstance();
		TimeoutListener listener = new TimeoutListener();
		tracker.track("test.Cancelled", listener, 0, 1);
		// cancel answers 2 for this request; after that, the pass finds nothing of it to time out.
		assertEquals(2, tracker.cancel("test.Cancelled"));

		tracker.timeoutTask.run();
		ShadowLooper.idleMainLooper();
		assertEquals(0, listener.timeouts);
	}
}
