/*
 * Starts the call layer and the call component before each test and stops them after, in the
 * reverse order. The tests play an incoming call through the fixture and check CallManager's
 * session count and the screen it opens, check that restarting CallManager still counts that call
 * once, and check that XSWInitCSCall dials only once it has a peer number.
 */
package com.huawei.xs.component.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.widget.XSWInitCSCall;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The call component as the application starts it: an incoming call is tracked by CallManager
 * and opens the incoming-call screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallComponentTest
{
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        // The fixture resets the call layer's statics and logs in first, so the component starts
        // on a fresh, registered stack.
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
    }

    @After
    public void stop()
    {
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    @Test
    public void incomingCallIsTrackedAndOpensTheCallScreen()
    {
        CallTestFixture.incomingAudioCall(31L, "+8613900000003");
        // Runs the work the incoming-call callback posted to the main looper before anything is
        // checked.
        CallTestFixture.idle();

        assertEquals(1, CallManager.getSessionCount());
        // The screen is started through the application, so its intent is read from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.huawei.unico.modules.call.ACTION_CALL_INCOMING", started.getAction());
        CallSessionInfo info = (CallSessionInfo) started.getSerializableExtra("call_session");
        assertEquals("+8613900000003", info.getPhoneNumber());
        // the manifest sends that action to the audio call screen
        assertEquals("com.huawei.xs.component.call.activity.ACT_CallAudioCall",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void anIncomingCallIsTrackedOnceAfterTheCallManagerStartsAgain()
    {
        // A second init after setup; one session below means a restarted CallManager does not
        // track the same call twice.
        CallManager.init(app);
        CallTestFixture.incomingAudioCall(32L, "+8613900000004");
        CallTestFixture.idle();

        assertEquals(1, CallManager.getSessionCount());
    }

    @Test
    public void theCsCallButtonDialsOnlyThePeerItIsGiven()
    {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        XSWInitCSCall button = new XSWInitCSCall(page);
        button.performClick();
        // Without a peer number the click starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());

        button.setPeerNum("+8613900000005");
        button.performClick();
        assertEquals("tel://+8613900000005", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
