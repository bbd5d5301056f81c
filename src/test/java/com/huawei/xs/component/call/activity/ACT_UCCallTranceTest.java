/*
 * Drives the call entrance screen the way another screen would, through
 * CallLauncher.startVoiceCall from a plain host activity, then checks what the entrance does with
 * the number. Each test starts the call fixture and the call component, fakes a connected Wi-Fi
 * network and builds the host; stop ends the component and then the fixture. openEntrance resolves
 * the started intent through the package manager and builds ACT_UCCallTrance from that same
 * intent, so both tests go through the real routing. One test expects a dial and a hand-over to
 * the audio call screen; the other expects a running call to make the entrance close without
 * dialling.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.base.itf.call.CallLauncher;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The call entrance page that other screens open with a number (CallLauncher.startVoiceCall):
 * it dials the number and hands over to the audio call screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_UCCallTranceTest
{
    private Application app;

    private FragmentActivity host;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // on Wi-Fi (a network that names its type)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written straight into the field by reflection, since the factory call
        // above takes no name argument.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // The same Wi-Fi entry is registered both under its type and as the active network, so a
        // lookup by either route finds it connected.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop()
    {
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    private ACT_UCCallTrance openEntrance(String number)
    {
        CallLauncher.startVoiceCall(host, number);
        // getNextStartedActivity returns the intent the launcher started from the host; resolving
        // it through the package manager checks that it maps to ACT_UCCallTrance, not just what
        // the intent names.
        Intent entrance = shadowOf(host).getNextStartedActivity();
        assertEquals(ACT_UCCallTrance.class.getName(),
                app.getPackageManager().resolveActivity(entrance, 0).activityInfo.name);
        return Robolectric.buildActivity(ACT_UCCallTrance.class, entrance).setup().get();
    }

    @Test
    public void voiceCallEntranceDialsAndOpensTheAudioCallScreen()
    {
        ACT_UCCallTrance entrance = openEntrance("+8613800000031");
        CallTestFixture.idle();

        CallSession call = CallApi.getCurrentCall();
        // The call carries the exact number handed to the launcher, and it must have reached
        // connected state after the idle before the screen hand-over is checked.
        assertEquals("+8613800000031", call.getPeerAccount().getNumber());
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        Intent screen = shadowOf(entrance).getNextStartedActivity();
        assertEquals(ACT_CallAudioCall.class.getName(),
                app.getPackageManager().resolveActivity(screen, 0).activityInfo.name);
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void entranceDuringACallClosesWithoutDialling()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000032");
        CallTestFixture.idle();

        ACT_UCCallTrance entrance = openEntrance("+8613800000033");
        CallTestFixture.idle();
        // Exactly one call remains and it is the one placed before the entrance opened, which
        // shows the second number was not dialled.
        assertEquals(1, CallApi.getCallList().size());
        assertEquals(call.getCallId(), ((CallSession) CallApi.getCallList().get(0)).getCallId());
        assertNull(shadowOf(entrance).getNextStartedActivity());
        assertTrue(entrance.isFinishing());
    }
}
