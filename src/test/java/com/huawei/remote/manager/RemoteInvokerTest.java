/*
 * Drives a remote call end to end on shared singletons. setUp registers two handlers under the
 * name test.Join. One is an Unpacker that reads an int, string, long and object back from the
 * ValueBuffer. The other is an IntentParser that turns a result Intent's code, time and payload
 * extras into ResultData. Each test invokes, feeds result Intents to IntentResultDispatcher by
 * hand, and checks the listener's calls, the RequestTracker entry and the newest EventLog line.
 */
package com.huawei.remote.manager;

import android.app.Application;
import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.remote.model.EventLog;
import com.huawei.remote.model.ResultData;
import com.huawei.remote.model.ValueBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A remote call: RemoteInvoker hands the ValueBuffer to the registered Unpacker and tracks the
 * request; the result Intent goes through IntentResultDispatcher to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteInvokerTest {

	/**
	 * Records each callback's name in order and keeps the last ResultInfo, so a test can check
	 * which callbacks ran, how often, and what payload came with the last one.
	 */
	static final class RecordingListener extends ResultListener {
		final List<String> calls = new ArrayList<String>();
		ResultInfo last;

		@Override
		public void onProgress(ResultInfo resultinfo) {
			calls.add("progress");
			last = resultinfo;
		}

		@Override
		public void onSuccess(ResultInfo resultinfo) {
			calls.add("success");
			last = resultinfo;
		}

		@Override
		public void onFailure(ResultInfo resultinfo) {
			calls.add("failure");
			last = resultinfo;
		}
	}

	private final RecordingListener listener = new RecordingListener();

	@Before
	public void setUp() {
		UnpackerRegistry.getInstance().register("test.Join", new Unpacker() {
			@Override
			public Object unpack(ValueReader reader) {
				// Reads in the order the buffer was filled; joining all four values lets one
				// assertion check every value and their order.
				return reader.readInt() + ":" + reader.readString() + ":" + reader.readLong() + ":" + reader.readObject();
			}
		});
		IntentResultDispatcher.getInstance().register("test.Join", new IntentParser() {
			@Override
			public ResultInfo parse(Intent intent) {
				ResultData data = new ResultData();
				data.setResultCode(intent.getIntExtra("code", 0));
				data.setTimestamp(intent.getLongExtra("time", 0L));
				data.setPayload(intent.getStringExtra("payload"));
				return data;
			}
		});
	}

	/**
	 * The extra names must match those the parser registered in setUp reads.
	 */
	private static Intent result(int code, long time, String payload) {
		return new Intent("test.JOIN_RESULT").putExtra("code", code).putExtra("time", time).putExtra("payload", payload);
	}

	/**
	 * Looks up the key equal to the map's size, which gives the newest line when entries are
	 * numbered from 1 in logging order.
	 */
	private static String lastLogEntry() {
		HashMap entries = EventLog.getInstance().getEntries();
		return (String) entries.get(entries.size());
	}

	@Test
	public void invokeUnpacksParamsAndSuccessReachesListenerOnce() {
		ValueBuffer params = new ValueBuffer();
		params.addInt(7);
		params.addString("room");
		params.addLong(9L);
		params.addObject(Boolean.TRUE);

		Object unpacked = RemoteInvoker.getInstance(RuntimeEnvironment.getApplication()).invoke("test.Join", params, listener);
		// The values 7, room, 9 and TRUE come back joined as 7:room:9:true, so invoke returns what
		// the Unpacker produced.
		assertEquals("7:room:9:true", unpacked);

		// Code 3 is reported as progress, and the request stays tracked.
		IntentResultDispatcher.getInstance().dispatch("test.Join", result(3, 0L, null));
		assertNotNull(RequestTracker.getInstance().getListener("test.Join"));

		// Code 1 ends the request: success carries the payload, the tracker drops the listener,
		// and the log line holds success and the time extra 0.
		IntentResultDispatcher.getInstance().dispatch("test.Join", result(1, 0L, "joined"));
		assertEquals("[progress, success]", listener.calls.toString());
		assertEquals("joined", listener.last.getPayload());
		assertNull(RequestTracker.getInstance().getListener("test.Join"));
		assertTrue(lastLogEntry(), lastLogEntry().matches("test\\.Join\\.\\d\\d:\\d\\d:\\d\\d\\.success\\.0\\..*"));

		// A result after completion reaches no listener, so the call count stays at 2.
		IntentResultDispatcher.getInstance().dispatch("test.Join", result(1, 0L, "again"));
		assertEquals(2, listener.calls.size());
	}

	@Test
	public void failureIsLoggedWithItsTimestamp() {
		RemoteInvoker.invoke("test.Join", buffer(), listener, 30);

		// Code 2 is reported as failure, and the log line holds fail with the time extra 1234 in
		// the same place where success showed 0.
		IntentResultDispatcher.getInstance().dispatch("test.Join", result(2, 1234L, null));

		assertEquals("[failure]", listener.calls.toString());
		assertTrue(lastLogEntry(), lastLogEntry().matches("test\\.Join\\.\\d\\d:\\d\\d:\\d\\d\\.fail\\.1234\\..*"));
	}

	private static ValueBuffer buffer() {
		ValueBuffer params = new ValueBuffer();
		params.addInt(1);
		params.addString("a");
		params.addLong(2L);
		params.addObject(null);
		return params;
	}
}
