/*
 * Checks that PushApi answers each push request with a PUSH_RESULT broadcast. init must come
 * before the calls, and the main looper is idled after each call so its answer is delivered before
 * it is read. Enabling gives type 0 and state 0, disabling gives type 1.
 */
package com.huawei.rcs.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushApiTest
{
    @Test
    public void enableAndDisableAreAnswered()
    {
        Application app = RuntimeEnvironment.getApplication();
        PushApi.init(app);
        LocalBroadcasts results = new LocalBroadcasts(app, "com.huawei.rcs.push.PUSH_RESULT");

        PushApi.enablePush(0, "token-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.last().getIntExtra("push_type", -1));
        assertEquals(0, results.last().getIntExtra("push_state", -1));

        PushApi.disablePush(0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.last().getIntExtra("push_type", -1));
        // Two calls and two results, so each request was answered exactly once on this action.
        assertEquals(2, results.received.size());
        results.stop();
    }
}
