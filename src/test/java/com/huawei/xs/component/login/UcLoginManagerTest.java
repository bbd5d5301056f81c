/*
 * Tests the login manager's start-up auto login and how it handles a disconnect from the login
 * service. Each test starts from cleared cached preferences with the login module created, and
 * clears them again afterwards. The first test uses the request tracker's listener for the portal
 * login as the sign that start-up began a login. The others check the toast, the logged-out flag
 * and the forced-logout flag.
 */
package com.huawei.xs.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.manager.RequestTracker;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.login.status.ImsReasonParser;
import com.huawei.xs.component.login.status.ImsStatusParserAlt;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class UcLoginManagerTest
{
    private Application app;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        LoginModule.getInstance().onAppCreate(app);
    }

    @After
    public void leaveNoForcedLogout()
    {
        // The preference cache outlives this test.
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
    }

    /**
     * Auto login and remembered password are always on; only the verified flag varies, which the
     * first test uses to decide whether start-up logs in.
     */
    private static LoginCfg cfg(boolean verified)
    {
        LoginCfg cfg = new LoginCfg();
        cfg.autoLogin = true;
        cfg.remPass = true;
        cfg.verified = verified;
        return cfg;
    }

    @Test
    public void autoLoginAtStartNeedsASavedVerifiedAccount()
    {
        // Cancels any portal login still registered so the null check below reflects only this
        // start-up.
        RequestTracker.getInstance().cancel("login.UportalLogin");
        UcLoginManager.getInstance().onAppCreate(app);
        // With no saved account yet, start-up must not register a portal login listener.
        assertNull(RequestTracker.getInstance().getListener("login.UportalLogin"));

        UserInfo user = new UserInfo();
        user.userName = "alice";
        user.passWord = "Secret123";
        // Logs in unverified, runs the login's posted work, then saves a verified config, leaving
        // a saved, verified account for the second start-up.
        LoginApi.login(user, cfg(false));
        shadowOf(Looper.getMainLooper()).idle();
        LoginApi.saveLoginCfg(cfg(true));

        UcLoginManager.getInstance().onAppCreate(app);
        assertNotNull(RequestTracker.getInstance().getListener("login.UportalLogin"));
    }

    @Test
    public void kickedOffInTheBackgroundLogsOutAndMarksTheForcedLogout()
    {
        UcLoginManager manager = UcLoginManager.getInstance();
        manager.onAppCreate(app);
        // Marks the user as logged in so the disconnect is treated as a kick-off; after a logout,
        // disconnects are ignored.
        LoginPrefs.setLoginOut(app, false);

        // Reason 5 is the code these tests send for being logged in elsewhere.
        manager.onImsDisconnected(app, 5);

        assertEquals(app.getString(ComponentResourceIds.str_login_remote_login_error_details), ShadowToast.getTextOfLatestToast());
        assertTrue(LoginPrefs.isLoginOut(app));
        assertTrue(PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getBoolean("force_logout_state", false));

        // After that logout later disconnects are ignored.
        ShadowToast.reset();
        // The logged-out flag is now true, so this repeat must show no toast.
        manager.onImsDisconnected(app, 5);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedImsLoginHandsOnTheReasonWhicheverParserIsRegistered()
    {
        UcLoginManager manager = UcLoginManager.getInstance();
        manager.onAppCreate(app);
        // Status 2 with reason 5; the same intent is parsed by each parser in turn.
        Intent kicked = new Intent("com.huawei.rcs.login.STATUS_CHANGED").putExtra("new_status", 2).putExtra("reason", 5);
        String toast = app.getString(ComponentResourceIds.str_login_remote_login_error_details);
        // Both parsers must yield a result that both listeners turn into the same remote-login
        // toast.
        for (IntentParser parser : new IntentParser[] { new ImsReasonParser(), new ImsStatusParserAlt() })
        {
            // The flag and toast are reset before each listener call, since a call that logs out
            // would make the next one ignored.
            LoginPrefs.setLoginOut(app, false);
            ShadowToast.reset();
            new ImsAutoLoginListener(manager).onFailure(parser.parse(kicked));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());

            LoginPrefs.setLoginOut(app, false);
            ShadowToast.reset();
            new ImsListener(manager).onFailure(parser.parse(kicked));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }
}
