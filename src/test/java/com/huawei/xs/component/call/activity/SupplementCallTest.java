/*
 * Runs the audio call screen with a connected first call and rings a second call in through
 * SciCall.ring, then drives the supplementary-call UI on it: the ringing panel, the two-calls
 * panel, the in-call keypad and transfer. start places the first call and opens ACT_CallAudioCall
 * with the Choreographer paused, as AudioCallControlsTest does, and that class's reflection
 * helpers check the stack's call records here. settle mixes looper time with real sleeps because
 * some work finishes off the main thread, and steps that change call state are followed by it
 * before asserting. holdFirstAndAnswerSecond is the shared path into the two-calls state.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * A second call that rings while the audio call screen is in a call: reject it, or hold the first
 * and answer it; then the two-calls panel and switching between the calls; the in-call keypad and
 * transfer of a one-to-one call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupplementCallTest
{
    private Application app;

    private CallSession first;

    private ACT_CallAudioCall screen;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        ShadowChoreographer.setPaused(true);
        first = CallApi.initiateAudioCall("+8613800000021");
        screen = Robolectric.buildActivity(ACT_CallAudioCall.class,
                new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING")).setup().get();
        settle();
        assertEquals(CallSession.STATUS_CONNECTED, first.getSessionType());
    }

    @After
    public void stop()
    {
        ShadowChoreographer.setPaused(false);
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    /** Runs the posted answers and lets the contact loader (a background task) finish. */
    private static void settle()
    {
        // 40 rounds of 50 ms looper time plus 20 ms real sleep: 2 seconds of looper time and at
        // least 0.8 seconds of wall time per call.
        for (int i = 0; i < 40; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // An interrupt fails the test instead of being swallowed, so a cut-short wait
                // cannot pass as settled.
                throw new AssertionError(e);
            }
        }
    }

    /** A far end calls in through the stand-in server. */
    private long secondCallRings()
    {
        try
        {
            // ring is reached by reflection and invoked statically with the caller's number and
            // display name; it returns the new call's id as a Long.
            Method ring = Class.forName("com.huawei.sci.SciCall").getDeclaredMethod("ring", String.class,
                    String.class);
            ring.setAccessible(true);
            // Every ring uses the same number and name, so the third call in
            // aThirdCallIsRefusedWhileTwoAreUp repeats the second's.
            long id = ((Long) ring.invoke(null, "+8613900000022", "Bob")).longValue();
            settle();
            return id;
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    private String text(int id)
    {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Rings a second call, checks the ringing panel shows its number, then presses
     * btn_video_answer, which here holds the first call and answers the second; the wait dialog
     * must be up right after the click and gone after settling.
     */
    private long holdFirstAndAnswerSecond()
    {
        long second = secondCallRings();
        View frame = screen.findViewById(ResourceIds.supplement_call_frame_view);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("+8613900000022", ((TextView) frame.findViewById(ResourceIds.tv_contact_account)).getText()
                .toString());

        frame.findViewById(ResourceIds.btn_video_answer).performClick();
        // waitDialog is read as a field of the screen, so these tests depend on it staying
        // reachable from this package.
        assertTrue(screen.waitDialog.isShowing());
        settle();
        assertTrue(!screen.waitDialog.isShowing());
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(CallSession.STATUS_HOLD, CallApi.getCallById(first.getCallId()).getSessionType());
        assertEquals(CallSession.STATUS_CONNECTED, CallApi.getCallById(second).getSessionType());
        return second;
    }

    @Test
    public void rejectingTheSecondCallKeepsTheFirst()
    {
        long second = secondCallRings();
        View frame = screen.findViewById(ResourceIds.supplement_call_frame_view);
        assertEquals(View.VISIBLE, frame.getVisibility());

        // btn_termcall on the panel rejects only the ringing call: both the session list and the
        // stack's record lose it, and the first call stays connected.
        frame.findViewById(ResourceIds.btn_termcall).performClick();
        settle();
        assertNull(CallApi.getCallById(second));
        assertNull(AudioCallControlsTest.stackCall(second));
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(CallSession.STATUS_CONNECTED, CallApi.getCallById(first.getCallId()).getSessionType());
    }

    @Test
    public void endingTheFirstCallAnswersTheSecond()
    {
        long second = secondCallRings();
        assertEquals(CallSession.STATUS_INCOMING, CallApi.getCallById(second).getSessionType());
        // btn_audio_answer on the screen, not the panel, ends the first call and answers the
        // ringing one, and the screen stays open.
        screen.findViewById(ResourceIds.btn_audio_answer).performClick();
        settle();
        assertNull(CallApi.getCallById(first.getCallId()));
        assertEquals(CallSession.STATUS_CONNECTED, CallApi.getCallById(second).getSessionType());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void holdAndAnswerThenSwitchBetweenTheTwoCalls()
    {
        long second = holdFirstAndAnswerSecond();
        // the two-calls panel: the first call held, the second talking
        assertEquals("+8613800000021", text(ResourceIds.tv_first_contact_account));
        assertEquals("On hold", text(ResourceIds.tv_first_call_status));
        assertEquals("+8613900000022", text(ResourceIds.tv_second_contact_account));
        assertEquals("Talking", text(ResourceIds.tv_second_call_status));

        // tapping the talking call asks nothing; tapping the held one asks to switch
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Counting shown dialogs before and after the tap shows that tapping the talking call
        // opened none.
        screen.findViewById(ResourceIds.rl_second_call_info).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        screen.findViewById(ResourceIds.rl_first_call_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Switch to the other call?",
                ((TextView) dialog.findViewById(ResourceIds.alert_dialog_message)).getText().toString());
        // button_2 confirms the switch; afterwards hold and talk swap both in the sessions and in
        // the panel texts.
        dialog.findViewById(ResourceIds.alert_dialog_button_2).performClick();
        settle();

        assertEquals(CallSession.STATUS_CONNECTED, CallApi.getCallById(first.getCallId()).getSessionType());
        assertEquals(CallSession.STATUS_HOLD, CallApi.getCallById(second).getSessionType());
        assertEquals("Talking", text(ResourceIds.tv_first_call_status));
        assertEquals("On hold", text(ResourceIds.tv_second_call_status));
    }

    @Test
    public void aThirdCallIsRefusedWhileTwoAreUp()
    {
        long second = holdFirstAndAnswerSecond();
        // With two calls up, a third ring gets no session and no stack record, the list stays at
        // two and the ringing panel stays hidden.
        long third = secondCallRings();
        assertNull(CallApi.getCallById(third));
        assertNull(AudioCallControlsTest.stackCall(third));
        assertEquals(2, CallApi.getCallList().size());
        assertEquals(View.GONE, screen.findViewById(ResourceIds.supplement_call_frame_view).getVisibility());
        assertEquals(CallSession.STATUS_CONNECTED, CallApi.getCallById(second).getSessionType());
    }

    @Test
    public void keypadSendsDigitsInAOneToOneCall()
    {
        View keypadItem = screen.findViewById(ResourceIds.tv_show_keyboard_btn);
        screen.findViewById(ResourceIds.ibtn_more_menu).performClick();
        // The keypad item becomes visible only once the more menu is open; isShown also needs
        // every ancestor visible.
        assertTrue(keypadItem.isShown() && keypadItem.isEnabled());
        // with one call the keypad and transfer are offered; joining calls needs two
        assertTrue(screen.findViewById(ResourceIds.tv_transfer_btn).isEnabled());
        assertTrue(!screen.findViewById(ResourceIds.tv_to3PTY_btn).isEnabled());
        keypadItem.performClick();
        View keypad = screen.findViewById(ResourceIds.keyboard_frame);
        assertTrue(keypad.isShown());

        keypad.findViewWithTag("dial_button_one").performClick();
        keypad.findViewWithTag("dial_button_two").performClick();
        keypad.findViewWithTag("dial_button_sharp").performClick();
        assertEquals("12#", ((TextView) keypad.findViewWithTag("dial_keyboard_entered")).getText().toString());
        // the keypad sends on its own thread
        for (int i = 0; i < 10 && AudioCallControlsTest.stackCallField(first.getCallId(), "dtmfHeard").toString().length() < 3; i++)
        {
            // Up to 10 settle rounds, about 20 seconds of looper time, wait until the stack
            // record's dtmfHeard text reaches three characters, the length of 12#.
            settle();
        }
        assertEquals("12#", AudioCallControlsTest.stackCallField(first.getCallId(), "dtmfHeard").toString());
    }

    @Test
    public void transferHandsTheCallToTheChosenNumber() throws Exception
    {
        screen.findViewById(ResourceIds.ibtn_more_menu).performClick();
        View transfer = screen.findViewById(ResourceIds.tv_transfer_btn);
        assertTrue(transfer.isShown() && transfer.isEnabled());
        transfer.performClick();

        // the contact picker answers with the contact checked in it
        com.huawei.xs.component.contact.activity.ContactPickersTest.pickBuddyForCall(screen);
        // the call is held first, behind the wait dialog, then handed over
        assertTrue(screen.waitDialog.isShowing());
        settle();
        assertTrue(!screen.waitDialog.isShowing());

        // After the hand-over the first call is gone from both the sessions and the stack, and the
        // screen is finishing.
        assertNull(CallApi.getCallById(first.getCallId()));
        assertNull(AudioCallControlsTest.stackCall(first.getCallId()));
        assertTrue(screen.isFinishing());
    }
}
