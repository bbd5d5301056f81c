/*
 * Drives the audio call screen through a three-party call on Robolectric. Setup places an audio
 * call and opens the screen on it. Each test then rings a second number through a reflective call
 * into the SIP layer and answers it from the screen, so two calls exist. Joining them through the
 * more menu should end in one conference, which the test then hangs up. If the login is lost
 * first, joining should leave both calls as they were. The tests share the app and screen fields
 * set in start, and each step that sets off stack work is followed by settle, so that posted tasks
 * and broadcasts have run before anything is asserted.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The two calls of the audio call screen joined into a three-party conference, then hung up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreeWayCallTest
{
    /**
     * Set in start and passed to the fixture, the component and the broadcast recorder.
     */
    private Application app;

    /**
     * Built anew for each test; every click in the tests goes through this activity.
     */
    private ACT_CallAudioCall screen;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        // The fixture is started before the component's onAppCreate, and stop tears them down in
        // the reverse order, so the component's lifetime sits inside the fixture's.
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        // With the choreographer paused, frame callbacks run only when settle moves the main
        // looper's clock forward, so an animation cannot keep the looper busy on its own.
        ShadowChoreographer.setPaused(true);
        // The call is placed before the screen is built, so the screen opens on a call that
        // already exists.
        CallApi.initiateAudioCall("+8613800000021");
        screen = Robolectric.buildActivity(ACT_CallAudioCall.class,
                new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING")).setup().get();
        // Lets the stack's answers to the first call reach the screen before a test begins.
        settle();
    }

    @After
    public void stop()
    {
        // The paused flag is static, so it is cleared here to keep it from reaching the next test.
        ShadowChoreographer.setPaused(false);
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    /**
     * Forty rounds, each moving the main looper 50 ms ahead and then sleeping 20 ms of real time.
     * That is 2 s of looper time and at least 0.8 s of wall time, and the real sleeps give work on
     * other threads time to post its results back to the main thread.
     */
    private static void settle()
    {
        for (int i = 0; i < 40; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // settle declares no checked exception, so an interrupt is turned into a test
                // failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void twoCallsTurnIntoAConferenceThatHangsUp() throws Exception
    {
        // Records the conference status and participant list broadcasts; last() returns the newest
        // one received.
        LocalBroadcasts events = new LocalBroadcasts(app, "com.huawei.rcs.call.CONF_STATUS_CHANGED",
                "com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED");
        try
        {
            // a second call rings through the stand-in server: the first is held and it is answered
            Method ring = Class.forName("com.huawei.sci.SciCall").getDeclaredMethod("ring", String.class,
                    String.class);
            // A declared method need not be public, so access is opened first; the null target in
            // invoke works only because the method is static.
            ring.setAccessible(true);
            ring.invoke(null, "+8613900000022", "Bob");
            settle();
            // The answer button is looked up inside the frame shown for the second call.
            screen.findViewById(ResourceIds.supplement_call_frame_view).findViewById(ResourceIds.btn_video_answer)
                    .performClick();
            settle();
            // The first call, now held, and the answered second call.
            assertEquals(2, CallApi.getCallList().size());

            // with two calls the more menu offers joining them, not the keypad or transfer
            screen.findViewById(ResourceIds.ibtn_more_menu).performClick();
            View to3Pty = screen.findViewById(ResourceIds.tv_to3PTY_btn);
            // isShown is true only if the view and all of its ancestors are visible, so this also
            // proves the menu opened.
            assertTrue(to3Pty.isShown() && to3Pty.isEnabled());
            assertTrue(!screen.findViewById(ResourceIds.tv_show_keyboard_btn).isEnabled());
            assertTrue(!screen.findViewById(ResourceIds.tv_transfer_btn).isEnabled());
            to3Pty.performClick();
            settle();

            // one conference replaces the two calls, with both peers in it
            assertTrue(ConferenceApi.isInConference());
            // The conference takes the place of both calls.
            assertEquals(1, CallApi.getCallList().size());
            CallSession conf = (CallSession) CallApi.getCallList().get(0);
            assertEquals(CallSession.STATUS_CONNECTED, conf.getSessionType());
            // The newest broadcast must be the participant list, so any status change came before
            // it.
            Intent list = events.last();
            assertEquals("com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED", list.getAction());
            List<String> peers = new ArrayList<String>();
            // The extra is a serialized list of ConfParticipant. The peers are compared in order,
            // with the first call's number ahead of the second's.
            for (Object participant : (List) list.getSerializableExtra("conference_participant_list"))
            {
                peers.add(((ConfParticipant) participant).getAccount().getNumber());
            }
            assertEquals(Arrays.asList("+8613800000021", "+8613900000022"), peers);
            // the screen is rebuilt around the conference
            assertEquals("Three-party call", text(ResourceIds.tv_contact_name));
            // The call time shows and the status line is gone once the conference runs.
            assertTrue(screen.findViewById(ResourceIds.tv_call_time).isShown());
            assertEquals(View.GONE, screen.findViewById(ResourceIds.tv_call_status).getVisibility());

            screen.findViewById(ResourceIds.ibtn_term_call).performClick();
            settle();
            // After hang-up the newest broadcast carries status 2 and error code 0. The -1
            // defaults make an absent extra fail the check.
            assertEquals(2, events.last().getIntExtra("conference_status", -1));
            assertEquals(0, events.last().getIntExtra("conference_error_code", -1));
            assertTrue(!ConferenceApi.isInConference());
            assertTrue(CallApi.getCallList().isEmpty());
            // With no call left, the screen closes itself.
            assertTrue(screen.isFinishing());
        }
        finally
        {
            // Done in finally so the recorder stops even when an assertion throws.
            events.stop();
        }
    }

    @Test
    public void joiningTheCallsWhileTheLoginIsLostKeepsTheTwoCalls() throws Exception
    {
        Method ring = Class.forName("com.huawei.sci.SciCall").getDeclaredMethod("ring", String.class, String.class);
        ring.setAccessible(true);
        ring.invoke(null, "+8613900000022", "Bob");
        settle();
        screen.findViewById(ResourceIds.supplement_call_frame_view).findViewById(ResourceIds.btn_video_answer)
                .performClick();
        settle();
        assertEquals(2, CallApi.getCallList().size());

        // the network drops the login, so the server creates no conference
        com.huawei.sci.SciSys.notifyNetDisconnect();
        settle();
        screen.findViewById(ResourceIds.ibtn_more_menu).performClick();
        screen.findViewById(ResourceIds.tv_to3PTY_btn).performClick();
        settle();

        assertTrue(!ConferenceApi.isInConference());
        // Both calls survive the failed join and the screen stays open.
        assertEquals(2, CallApi.getCallList().size());
        assertTrue(!screen.isFinishing());
    }

    private String text(int id)
    {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
