/*
 * Tests the login screen against the running login stack. They cover a successful login, being
 * logged in elsewhere after the screen closes, the forgot-password address after login, blank and
 * wrong passwords, the screen opened after logout, and the prefilled account after logout. Before
 * each test the cached preferences are cleared and a connected Wi-Fi network is faked. The
 * contact, login module and login manager components are created, in that order. Helpers open the
 * activity fully set up and type credentials before clicking login; most tests then idle the main
 * looper for five simulated seconds so posted login steps finish.
 */
package com.huawei.xs.component.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.login.LoginModule;
import com.huawei.xs.component.login.UcLoginManager;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.login.util.LoginLauncher;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCLoginTest
{
    private Application app;

    @Before
    public void startLoginModules()
    {
        // APP_UC starts the contact component and these two for the login part.
        app = RuntimeEnvironment.getApplication();
        // The preference cache outlives one test; each test starts from a fresh install.
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        // The network is faked first so the components created next see an active connection.
        connectWifi(app);
        ContactApi.init(app);
        LoginModule.getInstance().onAppCreate(app);
        UcLoginManager.getInstance().onAppCreate(app);
    }

    /**
     * The factory call takes no type name, so the WIFI name is set by reflection.
     */
    static void connectWifi(Application app)
    {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    private static ACT_UCLogin open(Intent intent)
    {
        // setup() runs create, start and resume so views are inflated and listeners attached.
        return Robolectric.buildActivity(ACT_UCLogin.class, intent).setup().get();
    }

    private static void typeAndLogin(ACT_UCLogin login, String account, String password)
    {
        ((EditText) login.findViewById(ResourceIds.login_edit_account)).setText(account);
        ((EditText) login.findViewById(ResourceIds.login_edit_password)).setText(password);
        // Only clicks; the caller decides how long to idle the looper afterwards.
        login.findViewById(ResourceIds.login_btn_login).performClick();
    }

    @Test
    public void validLoginReachesMainWhenTheServerAnswersLoggedIn()
    {
        ACT_UCLogin login = open(new Intent());
        typeAndLogin(login, "alice", "Secret123");
        // Simulated time advances without real waiting, letting delayed login steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", next.getAction());
        // The screen must finish itself once the main screen is started.
        assertTrue(login.isFinishing());
        // is_login_in in the cached app preferences records the logged-in state.
        assertTrue(PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getBoolean("is_login_in", false));
    }

    @Test
    public void loggedInElsewhereAfterTheLoginScreenClosedLogsOut()
    {
        ActivityController<ACT_UCLogin> screen = Robolectric.buildActivity(ACT_UCLogin.class, new Intent()).setup();
        typeAndLogin(screen.get(), "alice", "Secret123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Closing the screen fully shows the kick-off is handled without the login activity alive.
        screen.pause().stop().destroy();

        Intent kicked = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
        kicked.putExtra("reason", 5);
        // sendBroadcastSync delivers to local receivers before returning, so the flag can be
        // checked without idling.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(kicked);
        assertTrue(LoginPrefs.isLoginOut(app));
    }

    @Test
    public void forgotPasswordOpensAtTheServerLoggedInTo()
    {
        ACT_UCLogin login = open(new Intent());
        typeAndLogin(login, "alice", "Secret123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ACT_UCForgetPassword page = Robolectric.buildActivity(ACT_UCForgetPassword.class).setup().get();
        WebView webView = page.findViewById(ResourceIds.webView);
        // The expected address is built from the saved server and port, so the test holds for
        // whatever server the login used.
        assertEquals("https://" + LoginPrefs.getServerAddress(app) + ":" + LoginPrefs.getServerPort(app)
                + "/forgetPasswordMobile.action", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void blankPasswordIsRefusedWithItsMessage()
    {
        ACT_UCLogin login = open(new Intent());
        // A password of only spaces must be refused like an empty one.
        typeAndLogin(login, "alice", "   ");
        // A plain idle is enough because no timed login step should start.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(login.getString(ComponentResourceIds.login_username_or_password_null), ShadowToast.getTextOfLatestToast());
        // Null means no activity was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefusedWithItsReason()
    {
        // alice's first login gives the portal her password; then she logs out as the app does.
        ACT_UCLogin first = open(new Intent());
        typeAndLogin(first, "alice", "Secret123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", shadowOf(first).getNextStartedActivity().getAction());
        // The same steps as an app logout, so the second attempt is a fresh login against a portal
        // that already knows the password.
        LoginPrefs.setLoginOut(app, true);
        LoginApi.logout();
        UportalApi.logout();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops toasts from the first login so the assertion sees only the wrong-password message.
        ShadowToast.reset();

        ACT_UCLogin login = open(new Intent());
        typeAndLogin(login, "alice", "wrong-password");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(login.getString(ComponentResourceIds.str_login_account_password_error_details), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void afterLogoutTheLoginScreenStaysQuietOnDisconnect()
    {
        android.app.Activity main = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Starts the login screen the way the app does after logout; the intent it builds is
        // captured and opened below.
        LoginLauncher.launchLoginAfterLogout(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_UCLogin.class.getName(), intent.getComponent().getClassName());

        ACT_UCLogin login = open(intent);
        // A screen opened after logout must show no toast for a disconnect with reason 0.
        ACT_UCLogin.showImsDisconnectReason(login, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedAccountIsFilledButNoPasswordAfterLogout()
    {
        // The getLastUserName preferences file holds the last account. With the logout flag set,
        // the screen should fill in the account but leave the password empty.
        app.getSharedPreferences("getLastUserName", 0).edit().putString("lastLoginUserName", "alice").commit();
        LoginPrefs.setLoginOut(app, true);

        ACT_UCLogin login = open(new Intent());
        EditText account = login.findViewById(ResourceIds.login_edit_account);
        EditText password = login.findViewById(ResourceIds.login_edit_password);
        assertEquals("alice", account.getText().toString());
        assertEquals("", password.getText().toString());
        // With the password empty, the login button is not clickable.
        assertTrue(!login.findViewById(ResourceIds.login_btn_login).isClickable());
    }
}
