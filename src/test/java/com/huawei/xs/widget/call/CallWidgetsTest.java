/*
 * Drives the call widgets against CallApi and a test fixture that logs in to a test server. A call
 * is placed, a status text view and a mute button are put on an activity, and the status text is
 * followed from connecting to talking to ended while mute is toggled. setUp clears CallApi's
 * initialized flag by reflection before initializing it and logging in, and tearDown stops the
 * fixture.
 */
package com.huawei.xs.widget.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The call layer starts afresh, registered with the stand-in IMS server.
        ReflectionHelpers.setStaticField(CallApi.class, "initialized", Boolean.FALSE);
        // initialized is a static field and keeps its value between tests in the same JVM; it is
        // set to false just before initialize is called.
        CallApi.initialize(app);
        CallTestFixture.logIn();
        // isMute is static, so it is reset here to stop a mute left by one test from showing in
        // the next.
        XSWCallMuteImageButton.isMute = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        CallTestFixture.stop();
    }

    /**
     * Runs every task now due on the main looper, so queued broadcasts are handled before the next
     * check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusViewFollowsItsCallAndMuteButtonMutesIt() {
        CallSession call = CallApi.initiateAudioCall("+8613800000001");
        LinearLayout screen = new LinearLayout(activity);
        XSWCallStatusTextView status = new XSWCallStatusTextView(activity);
        XSWCallMuteImageButton mute = new XSWCallMuteImageButton(activity);
        screen.addView(status);
        screen.addView(mute);
        activity.setContentView(screen);
        status.setFocusSession(call);
        // Right after the focus session is set and before any queued work runs, the view shows the
        // connecting text.
        assertEquals("Connecting...", status.getText().toString());

        // The stand-in server answers: the view follows the status broadcasts.
        idle();
        // Once the looper has run, the session is expected to have reached STATUS_CONNECTED and
        // the view to show the talking text.
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertEquals("Talking...", status.getText().toString());

        // Each click flips the button's selected state and shows a toast, so two clicks return to
        // unmuted; getTextOfLatestToast reads the newest toast.
        mute.performClick();
        assertTrue(mute.isSelected());
        assertEquals("Microphone off", ShadowToast.getTextOfLatestToast());
        mute.performClick();
        assertFalse(mute.isSelected());
        assertEquals("Microphone on", ShadowToast.getTextOfLatestToast());

        // Ending the call and then running the looper delivers the end status to the view.
        call.terminate();
        idle();
        assertEquals("Call End", status.getText().toString());
    }
}
