/*
 * Exercises finishIfCallEnded before, during and after a connected call, and shows that
 * createSession returns null when the login has been lost or the entity has an empty number. It
 * also checks that CallLauncher puts the custom_contact extra only on launches that carry a
 * contact, even after an earlier launch with a contact. Each test runs between a fixture start and
 * stop and uses CallTestFixture.idle to let the stack's answers arrive.
 */
package com.huawei.xs.component.call.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Call state handling of the call screens: a call is placed from a call entity, and a screen
 * closes itself as soon as no call is going on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallStateHelperTest
{
    @Before
    public void start()
    {
        CallTestFixture.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop()
    {
        CallTestFixture.stop();
    }

    @Test
    public void screenStaysOnlyWhileTheCallIsGoingOn()
    {
        // A bare activity with no call going on: the helper finishes it and returns true.
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        assertTrue(CallStateHelper.finishIfCallEnded(screen));
        assertTrue(screen.isFinishing());

        // Type 101 from an entity gives a session info whose session is connected once the fixture
        // has idled.
        CallSessionInfo call = CallStateHelper.createSession(new CallEntity("+8613800000004", 101));
        CallTestFixture.idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getCallSession().getSessionType());
        Activity callScreen = Robolectric.buildActivity(Activity.class).create().get();
        // While the call is connected the helper returns false and leaves the screen open.
        assertFalse(CallStateHelper.finishIfCallEnded(callScreen));
        assertFalse(callScreen.isFinishing());

        // Once the call is terminated and its end is processed, the same screen is reported for
        // finishing.
        call.getCallSession().terminate();
        CallTestFixture.idle();
        assertTrue(CallStateHelper.finishIfCallEnded(callScreen));
    }

    @Test
    public void aConferenceTheServerDoesNotCreateGivesNoCall()
    {
        // the network drops the login, so the server creates no conference
        com.huawei.sci.SciSys.notifyNetDisconnect();
        CallTestFixture.idle();
        // Type 103 after the login is lost yields no session at all, rather than a session that
        // fails later.
        assertNull(CallStateHelper.createSession(new CallEntity("+8613800000005", 103)));
    }

    @Test
    public void aCallWithoutAContactShowsNoContactOfAnEarlierVideoCall()
    {
        // the device is on Wi-Fi and logged in, so a call starts at once
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the field behind getTypeName is set directly.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager networks = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network and the per-type lookup are set, so either query sees Wi-Fi.
        shadowOf(networks).setActiveNetworkInfo(wifi);
        shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);

        Activity contact = Robolectric.buildActivity(Activity.class).create().get();
        // A launch with a contact puts the contact on the started intent as custom_contact.
        CallLauncher.launchCallWithContact(contact, new CallEntity("+8613800000006", 102),
                new UcContact("+8613800000006", "sip:+8613800000006@ims"));
        assertTrue(shadowOf(contact).getNextStartedActivity().hasExtra("custom_contact"));

        Activity dial = Robolectric.buildActivity(Activity.class).create().get();
        // A later launch without a contact, from a different activity, must not carry the earlier
        // contact along.
        CallLauncher.launchCall(dial, new CallEntity("+8613800000007", 101));
        Intent started = shadowOf(dial).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.call.ACTION_CALL_INCOMING", started.getAction());
        assertFalse(started.hasExtra("custom_contact"));
    }

    @Test
    public void anEntityWithoutANumberPlacesNoCall()
    {
        // An empty number gives null instead of placing a call.
        assertNull(CallStateHelper.createSession(new CallEntity("", 101)));
    }
}
