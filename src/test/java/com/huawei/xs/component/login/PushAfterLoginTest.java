/*
 * Checks that a login made on the login screen, followed by a restart of the login manager,
 * produces exactly one push-result broadcast with type 0 and state 0. The test clears the cached
 * app preferences and fakes a connected Wi-Fi network. It then creates the contact, base, login
 * module and login manager components before opening the screen. A local broadcast receiver adds
 * each push result to a list that the polling loop at the end reads. The loop advances the main
 * looper until a result arrives or its attempts run out.
 */
package com.huawei.xs.component.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class PushAfterLoginTest
{
    @Test
    public void theStartAfterALoginFromTheScreenSwitchesPushOn() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the cached preferences first means the saved account comes only from the login
        // below, not from an earlier test in the same process.
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The factory call above takes no type name, so it is set by reflection to make code
        // reading the network's type name see WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        ContactApi.init(app);
        AppBase.getInstance().onAppCreate(app);
        LoginModule.getInstance().onAppCreate(app);
        UcLoginManager.getInstance().onAppCreate(app);
        // The receiver below fills this list and the loop at the end polls it; it is final because
        // the anonymous class captures it.
        final List<Intent> results = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                results.add(intent);
            }
        }, new IntentFilter("com.huawei.rcs.push.PUSH_RESULT"));

        // setup() runs create, start and resume, so the views looked up next are inflated.
        ACT_UCLogin login = Robolectric.buildActivity(ACT_UCLogin.class, new Intent()).setup().get();
        ((EditText) login.findViewById(ResourceIds.login_edit_account)).setText("alice");
        ((EditText) login.findViewById(ResourceIds.login_edit_password)).setText("Secret123");
        login.findViewById(ResourceIds.login_btn_login).performClick();
        // Advances five seconds of simulated time so that posted and delayed login steps run and
        // the account is saved before the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The app starts again with the saved account; its automatic login registers for push.
        UcLoginManager.getInstance().onAppCreate(app);
        // Up to 250 rounds, each advancing the looper one simulated second and sleeping 20 ms of
        // real time so other threads can post back. That caps real waiting near 250 × 20 ms = 5 s,
        // and the loop stops as soon as one result arrives.
        for (int i = 0; i < 250 && results.isEmpty(); i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }

        // Exactly one result is expected, so a second push registration would fail here as well as
        // a missing one.
        assertEquals(1, results.size());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, results.get(0).getIntExtra("push_type", -1));
        assertEquals(0, results.get(0).getIntExtra("push_state", -1));
    }
}
