package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallApi2;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.call.biz.CallEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The controls of a connected video call, driven through the stand-in stack: camera switch and
 * back to audio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCallSwitchTest
{
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        // the ripple around the peer's portrait restarts itself: frames run only as time is let pass
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop()
    {
        ShadowChoreographer.setPaused(false);
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    /**
     * Lets time pass twice: a click lays the screen out again, and the broadcasts that the stack's
     * answers send wait behind that layout until the next frame.
     */
    private static void settle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private ACT_CallVideoCall openConnectedVideoCall()
    {
        // as the dial tab's video call opens it: the screen places the call itself
        Intent open = new Intent().putExtra("INTENT_PARAM_CALL_ENTITY", new CallEntity("+8613800000006", 102));
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, open).setup().get();
        settle();
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, CallApi.getCurrentCall().getCallType());
        return screen;
    }

    @Test
    public void cameraSwitchTurnsToTheOtherCamera()
    {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ACT_CallVideoCall screen = openConnectedVideoCall();
        // the camera in use, as the media engine reports it
        int before = CallApi2.getCamPos();

        View cameraSwitch = screen.findViewById(ResourceIds.ibtn_camera_switch);
        assertEquals(View.VISIBLE, cameraSwitch.getVisibility());
        cameraSwitch.performClick();
        settle();
        assertEquals((before + 1) % 2, CallApi2.getCamPos());
        assertTrue(cameraSwitch.isSelected());

        // and back again on a second press
        cameraSwitch.performClick();
        settle();
        assertEquals(before, CallApi2.getCamPos());
        assertFalse(cameraSwitch.isSelected());
    }

    @Test
    public void backToAudioRemovesTheVideoAndHandsOverToTheAudioScreen()
    {
        ACT_CallVideoCall screen = openConnectedVideoCall();

        screen.findViewById(ResourceIds.ibtn_video_switch).performClick();
        settle();

        assertEquals(0, CallApi.getCurrentCall().getCallType());
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.call.ACTION_CALL_INCOMING", next.getAction());
    }
}
