/*
 * Exercises the audio call screen during a connected outgoing call: mute and speaker toggles, the
 * peer holding and resuming, the peer asking for video, and the user's own video request refused
 * by the far end. start places the call through CallApi, opens ACT_CallAudioCall with the
 * incoming-call action and pauses the Choreographer, so frames advance only when runFor idles the
 * main looper. The static helpers reach the call stack's classes by reflection: stackCall and
 * stackCallField read its per-call record, and stackEvent invokes a callback method by name as if
 * the stack had reported it. SupplementCallTest reuses these helpers, so their signatures are
 * shared.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ComponentResourceIds;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The in-call controls of the audio call screen (mute, speaker), the peer's request to switch to
 * video and the user's own request that the peer refuses, on an outgoing call that the stand-in
 * stack connects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioCallControlsTest
{
    private Application app;

    private CallSession call;

    private ACT_CallAudioCall screen;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        // The Choreographer pause is global, so stop must unpause it before the component and
        // fixture are torn down.
        ShadowChoreographer.setPaused(true);
        call = CallApi.initiateAudioCall("+8613800000011");
        screen = Robolectric.buildActivity(ACT_CallAudioCall.class,
                new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING")).setup().get();
        // 100 ms of looper time lets the call connect; if it needs longer, the connected check
        // below fails first.
        runFor(100);
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
    }

    @After
    public void stop()
    {
        ShadowChoreographer.setPaused(false);
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    /**
     * Advances the main looper by the given simulated time and then by one more frame delay;
     * runFor(20) idles 20 ms plus one frame.
     */
    static void runFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        // one frame more releases what a layout asked for in the last instant holds back (see ACT_CallAudioCallTest)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** The stand-in stack's call with the id (its package-private record). */
    static Object stackCall(long callId)
    {
        try
        {
            // Reads the static CALLS map of SciCall, keyed by Long call id; Map.get gives null for
            // an id the stack no longer holds, which the tests use to prove a call was dropped.
            Field calls = Class.forName("com.huawei.sci.SciCall").getDeclaredField("CALLS");
            calls.setAccessible(true);
            return ((Map<?, ?>) calls.get(null)).get(Long.valueOf(callId));
        }
        catch (ReflectiveOperationException e)
        {
            // Reflection failures become AssertionError so callers need no checked exception and a
            // missing field fails the test directly.
            throw new AssertionError(e);
        }
    }

    static Object stackCallField(long callId, String name)
    {
        try
        {
            Object stackCall = stackCall(callId);
            // Callers must pass an id the stack still holds: for an unknown id stackCall returns
            // null and getClass throws NullPointerException, which this catch does not cover.
            Field field = stackCall.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(stackCall);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /** The stack reports an event of its own (one the stand-in server never starts). */
    static void stackEvent(String name, Object... args)
    {
        try
        {
            // The event goes to the object currently stored in SciCallCb's static sCallback field.
            Field field = Class.forName("com.huawei.sci.SciCallCb").getDeclaredField("sCallback");
            field.setAccessible(true);
            Object callback = field.get(null);
            // The first public method returned with a matching name is invoked with args as given;
            // getMethods has no set order and overloads are not told apart, so args must fit that
            // method or invoke throws.
            for (Method m : callback.getClass().getMethods())
            {
                if (name.equals(m.getName()))
                {
                    m.setAccessible(true);
                    m.invoke(callback, args);
                    return;
                }
            }
            // A name with no matching method fails the test instead of doing nothing.
            throw new AssertionError("no " + name);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theControlRowStaysOnScreenWhileAVideoRequestComesAndGoes() throws Exception
    {
        // The five buttons of the control row, checked visible both before the video request and
        // after it is refused.
        int[] row = {ResourceIds.ibtn_mute_switch, ResourceIds.ibtn_loudspeaker_switch, ResourceIds.ibtn_video_switch,
                ResourceIds.ibtn_more_menu, ResourceIds.ibtn_term_call};
        TextView alert = (TextView) screen.findViewById(ResourceIds.tv_switch_to_video_alert);
        for (int id : row)
        {
            assertTrue(screen.findViewById(id).isShown());
        }
        assertFalse(alert.isShown());

        // the request shows its notice while it waits for the far end, and the refusal takes it away
        Field refuse = Class.forName("com.huawei.sci.SciCall").getDeclaredField("sRefuseAddVideo");
        refuse.setAccessible(true);
        // Setting SciCall's static sRefuseAddVideo flag before the click makes the far end refuse
        // the request.
        refuse.setBoolean(null, true);
        screen.findViewById(ResourceIds.ibtn_video_switch).performClick();
        assertTrue(alert.isShown());
        assertEquals("Switching to video\u2026", alert.getText().toString());
        // the stand-in's refusal comes from the stack's thread
        for (int i = 0; i < 250 && alert.isShown(); i++)
        {
            // Each round sleeps 20 ms of real time for the other thread, then idles 20 ms of
            // looper time; 250 rounds cap the sleeping near 5 seconds, and the loop ends as soon
            // as the notice hides.
            Thread.sleep(20);
            runFor(20);
        }
        assertFalse(alert.isShown());
        for (int id : row)
        {
            assertTrue(screen.findViewById(id).isShown());
        }
    }

    @Test
    public void muteAndSpeakerButtonsToggleTheCallAudio()
    {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        android.view.View mute = screen.findViewById(ResourceIds.ibtn_mute_switch);
        android.view.View speaker = screen.findViewById(ResourceIds.ibtn_loudspeaker_switch);
        // Both controls start off: mute not selected and the speakerphone off in the audio
        // manager.
        assertFalse(mute.isSelected());
        assertFalse(audio.isSpeakerphoneOn());

        mute.performClick();
        assertTrue(mute.isSelected());
        // Mute is checked at the stack: the call record's audioSent flag turns false on the first
        // click and back to true on the second.
        assertEquals(Boolean.FALSE, stackCallField(call.getCallId(), "audioSent"));
        assertEquals("Microphone off", ShadowToast.getTextOfLatestToast());
        mute.performClick();
        assertFalse(mute.isSelected());
        assertEquals(Boolean.TRUE, stackCallField(call.getCallId(), "audioSent"));

        speaker.performClick();
        assertTrue(speaker.isSelected());
        // Speaker state is read back from AudioManager, which moves together with the button's
        // selected state.
        assertTrue(audio.isSpeakerphoneOn());
        speaker.performClick();
        assertFalse(speaker.isSelected());
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void peerHoldingTheCallDisablesTheVideoSwitchUntilItResumes()
    {
        TextView status = (TextView) screen.findViewById(ResourceIds.tv_call_status);
        android.view.View videoSwitch = screen.findViewById(ResourceIds.ibtn_video_switch);
        assertTrue(videoSwitch.isEnabled());

        // The call id is boxed as Long to match the argument type of the callback method that
        // invoke reaches.
        stackEvent("sciCallCbHeld", Long.valueOf(call.getCallId()));
        runFor(100);
        assertEquals(CallSession.STATUS_HELD, call.getSessionType());
        assertFalse(videoSwitch.isEnabled());
        // Status texts are compared with resource strings, so the check follows whatever the
        // resources hold.
        assertEquals(app.getString(ComponentResourceIds.str_call_status_helding_004_012), status.getText().toString());

        stackEvent("sciCallCbUnheld", Long.valueOf(call.getCallId()));
        runFor(100);
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertTrue(videoSwitch.isEnabled());
        assertEquals(app.getString(ComponentResourceIds.str_call_status_talking_004_010), status.getText().toString());
    }

    /**
     * Raises the peer's video request through the stack, checks the dialog's message and both
     * buttons, and returns it; button_1 refuses and button_2 agrees in the tests below.
     */
    private Dialog videoRequestDialog()
    {
        stackEvent("sciCallCbAddVideoRequest", Long.valueOf(call.getCallId()));
        runFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The other party asks to switch to video",
                ((TextView) dialog.findViewById(ResourceIds.alert_dialog_message)).getText().toString());
        assertEquals("Refuse", ((TextView) dialog.findViewById(ResourceIds.alert_dialog_button_1)).getText().toString());
        assertEquals("Agree", ((TextView) dialog.findViewById(ResourceIds.alert_dialog_button_2)).getText().toString());
        return dialog;
    }

    @Test
    public void agreeingToTheVideoRequestOpensTheVideoScreen()
    {
        Dialog dialog = videoRequestDialog();
        dialog.findViewById(ResourceIds.alert_dialog_button_2).performClick();
        runFor(100);

        assertFalse(dialog.isShowing());
        // Agreeing changes the session's type to video and starts ACT_CallVideoCall flagged with
        // IS_CALL_TYPE_CHANGED, while the audio screen finishes.
        assertEquals(CallSession.TYPE_VIDEO, CallApi.getCallById(call.getCallId()).getCallType());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ACT_CallVideoCall.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("IS_CALL_TYPE_CHANGED", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusingTheVideoRequestStaysInTheAudioCall()
    {
        Dialog dialog = videoRequestDialog();
        dialog.findViewById(ResourceIds.alert_dialog_button_1).performClick();
        runFor(100);

        assertFalse(dialog.isShowing());
        // Refusing leaves the call audio, starts no screen and keeps the audio screen open.
        assertEquals(CallSession.TYPE_AUDIO, CallApi.getCallById(call.getCallId()).getCallType());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void peerRefusingTheUsersVideoRequestKeepsTheAudioCall() throws Exception
    {
        Field refuse = Class.forName("com.huawei.sci.SciCall").getDeclaredField("sRefuseAddVideo");
        refuse.setAccessible(true);
        refuse.setBoolean(null, true);
        android.view.View videoSwitch = screen.findViewById(ResourceIds.ibtn_video_switch);

        videoSwitch.performClick();
        String refused = app.getString(ComponentResourceIds.str_call_status_video_request_refused_004_006);
        // the stand-in's refusal comes from the stack's thread
        for (int i = 0; i < 250 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++)
        {
            // Same bounded poll as above, here waiting for the refusal toast text instead of the
            // notice to hide; if 250 rounds pass without it, the assertion below reports the last
            // toast seen.
            Thread.sleep(20);
            runFor(20);
        }

        assertEquals(CallSession.TYPE_AUDIO, CallApi.getCallById(call.getCallId()).getCallType());
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The refused request leaves the video switch enabled.
        assertTrue(videoSwitch.isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
