/*
 * Drives the start screen's routing under Robolectric with APP_UC as the application: first run to
 * the welcome pages and then the login, later starts to the login or, with a saved account, to the
 * main screen, plus meeting links and notification intents. Every test starts on a simulated Wi-Fi
 * connection. The static helpers build on each other, start feeding firstRun and firstRun feeding
 * logIn, so a test reaches a state by replaying the user's steps. ACT_UCMainTest reuses
 * connectWifi and logIn, so changes here affect it too.
 */
package com.huawei.unico.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.component.setting.activity.ACT_UCWelcomePages;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = APP_UC.class)
public class ACT_UCBeginTest
{
    @Before
    public void onWifi()
    {
        connectWifi(RuntimeEnvironment.getApplication());
    }

    static void connectWifi(Application app)
    {
        // A connected, available Wi-Fi NetworkInfo is made the active network; its type name is
        // written by reflection so getTypeName() reports "WIFI".
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    static Intent launcherIntent()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    static ACT_UCBegin start(Intent intent)
    {
        ACT_UCBegin begin = Robolectric.buildActivity(ACT_UCBegin.class, intent).setup().get();
        // idle() runs work posted during startup, so activities it starts are recorded before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return begin;
    }

    /** The first run, as a user goes through it: the welcome pages, then their start button. */
    static Intent firstRun()
    {
        ACT_UCBegin begin = start(launcherIntent());
        // getNextStartedActivity() pops the recorded intents one at a time: first the welcome
        // pages; returning RESULT_OK for them makes the start screen launch the login, whose
        // intent is returned.
        Intent welcome = shadowOf(begin).getNextStartedActivity();
        shadowOf(begin).receiveResult(welcome, Activity.RESULT_OK, null);
        return shadowOf(begin).getNextStartedActivity();
    }

    /** A user logs in on the login screen (portal, then IMS, as the app does); the app saves the verified account. */
    static void logIn()
    {
        Intent loginIntent = firstRun();
        // Built from the start screen's own intent so the login gets whatever extras it was given.
        ACT_UCLogin login = Robolectric.buildActivity(ACT_UCLogin.class, loginIntent).setup().get();
        ((EditText) login.findViewById(ResourceIds.login_edit_account)).setText("alice");
        ((EditText) login.findViewById(ResourceIds.login_edit_password)).setText("Secret123");
        login.findViewById(ResourceIds.login_btn_login).performClick();
        // idleFor advances the main looper's clock by five seconds so the login's delayed steps
        // run; the login must end by starting the main action, or every test that calls logIn
        // fails here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void firstRunShowsTheWelcomePagesThenTheLogin()
    {
        ACT_UCBegin begin = start(launcherIntent());
        Intent welcome = shadowOf(begin).getNextStartedActivity();
        assertEquals(ACT_UCWelcomePages.class.getName(), welcome.getComponent().getClassName());
        assertFalse(begin.isFinishing());

        shadowOf(begin).receiveResult(welcome, Activity.RESULT_OK, null);

        assertEquals(ACT_UCLogin.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(begin.isFinishing());
    }

    @Test
    public void laterStartWithoutAnAccountGoesStraightToTheLogin()
    {
        // Completing the welcome pages once lets the next start skip them.
        firstRun();
        ACT_UCBegin begin = start(launcherIntent());

        assertEquals(ACT_UCLogin.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(begin.isFinishing());
    }

    @Test
    public void savedVerifiedAccountGoesToTheMainScreen()
    {
        // logIn leaves a verified account saved, so a fresh start routes to the main screen and
        // marks it with the "from" extra.
        logIn();
        ACT_UCBegin begin = start(launcherIntent());

        Intent main = shadowOf(begin).getNextStartedActivity();
        assertEquals(ACT_UCMain.class.getName(), main.getComponent().getClassName());
        assertEquals("ACT_UCBegin", main.getStringExtra("from"));
    }

    @Test
    public void meetingMailLinkStartsTheAppWithItsConferenceIdAndPassword() throws Exception
    {
        // Run first so this start is treated as a later start and not diverted to the welcome
        // pages.
        firstRun();
        // the mail service's redirect of the meeting link, as a browser hands it on
        Uri meeting = Uri.parse("https://conf.example.com/join?conferenceID=8001&password=4321");
        // The meeting URL travels percent-encoded in the redirect's url parameter, so the start
        // screen has to find and decode it.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://mail.example.com/redirect?url=" + Uri.encode(meeting.toString())));
        // Android matches an intent only to a filter declaring every one of its categories, so
        // BROWSABLE is needed to test what a browser can open.
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest sends such a link to the start screen.
        assertEquals(ACT_UCBegin.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // the join's broadcast goes under the app's own permission
        assertEquals("com.huawei.unico.permission.PLUGIN_CHANGE",
                app.getPackageManager().getPermissionInfo("com.huawei.unico.permission.PLUGIN_CHANGE", 0).name);
        ACT_UCBegin begin = start(link);

        // The conference ID is expected in SessionInfo's server-address slot and the password in
        // its server-port slot.
        assertEquals("8001", SessionInfo.getInstance().getServerAddress());
        assertEquals("4321", SessionInfo.getInstance().getServerPort());
        // The next started screen is expected to carry isout=true.
        assertTrue(shadowOf(begin).getNextStartedActivity().getBooleanExtra("isout", false));
    }

    @Test
    public void notificationIntentIsHandedToTheMainScreen()
    {
        logIn();
        // No action or component, only the event extra, which the start screen has to copy onto
        // the main screen's intent.
        Intent chat = new Intent();
        chat.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_SINGLECHAT");
        ACT_UCBegin begin = start(chat);

        Intent main = shadowOf(begin).getNextStartedActivity();
        assertEquals(ACT_UCMain.class.getName(), main.getComponent().getClassName());
        assertEquals("EVENT_INTENT_TO_SINGLECHAT", main.getStringExtra("EVENT_INTENT_ACTION"));
    }
}
