/*
 * Tests LoginApi against the status broadcasts it sends: the login and logout transitions, push
 * refresh, the per-account settings and password storage, and the refusal of an oversized user
 * name. It also covers how LoginMsgCallback maps stack events and reasons to the app's status and
 * reason values, and how an AKA challenge reaches a registered AkaAuthenticator. Every test
 * listens on the status action through a LocalBroadcasts instance that is created before the test
 * and stopped after it. Each test idles the main looper before it reads a broadcast.
 */
package com.huawei.rcs.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.RCSApplication;
import com.huawei.usp.UspMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class LoginApiTest
{
    private static final String STATUS_CHANGED = "com.huawei.rcs.login.STATUS_CHANGED";

    /**
     * Created fresh in start and stopped in stop, so receivers from earlier tests do not pile up.
     */
    private LocalBroadcasts status;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        status = new LocalBroadcasts(app, STATUS_CHANGED);
    }

    @After
    public void stop()
    {
        status.stop();
    }

    /**
     * Package-private so that NetworkChangeReceiverTest can log in with the same helpers.
     */
    static UserInfo user(String name, String password)
    {
        UserInfo userInfo = new UserInfo();
        userInfo.userName = name;
        userInfo.passWord = password;
        userInfo.countryCode = "+44";
        return userInfo;
    }

    static LoginCfg cfg(boolean remPass, boolean autoLogin)
    {
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.remPass = remPass;
        loginCfg.autoLogin = autoLogin;
        return loginCfg;
    }

    private void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginIsBroadcastAndLogoutEndsIt()
    {
        LoginApi.login(user("alice", "secret"), cfg(true, false));
        idle();

        Intent connected = status.last();
        // The test expects new_status 1 after a login and 2 after a logout.
        assertEquals(1, connected.getIntExtra("new_status", -1));
        assertTrue(LoginApi.isLoggedIn());
        assertEquals(1, LoginApi.getLoginStatus());
        assertEquals("alice", LoginApi.getCurrentUserId());

        LoginApi.logout();
        idle();

        assertEquals(2, status.last().getIntExtra("new_status", -1));
        assertFalse(LoginApi.isLoggedIn());
    }

    @Test
    public void pushRefreshKeepsAConnectedLogin()
    {
        LoginApi.login(user("dave", "pw-dave"), cfg(true, false));
        idle();
        // The count is taken after the login broadcast, so the later comparison covers only what
        // the refresh sends.
        int before = status.received.size();

        assertTrue(LoginApi.isInitialized());
        LoginApi.refreshPushRegister();
        idle();

        assertTrue(LoginApi.isLoggedIn());
        // A refresh on a connected login sends no status broadcast and keeps the login.
        assertEquals(before, status.received.size());
    }

    @Test
    public void eachAccountKeepsItsSettingsAfterAnotherUserLogsIn()
    {
        LoginApi.login(user("erin", "pw-erin"), cfg(true, true));
        idle();
        LoginApi.logout();
        idle();
        LoginApi.login(user("frank", "pw-frank"), cfg(false, false));
        idle();

        assertEquals("frank", LoginApi.getLastUserId());
        // The first account keeps its remembered flags and password even though the second login
        // used different flags.
        assertTrue(LoginApi.getLoginCfg("erin").remPass);
        assertEquals("pw-erin", LoginApi.getUserInfo("erin").passWord);
        assertFalse(LoginApi.getLoginCfg("frank").remPass);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheKeptOneStays()
    {
        LoginApi.login(user("gail", "pw-gail"), cfg(true, false));
        idle();
        LoginApi.logout();
        idle();

        LoginApi.login(user("gail", "wrong"), cfg(true, false));
        idle();
        // disconnected for a wrong account or password (reason 0)
        assertEquals(2, status.last().getIntExtra("new_status", -1));
        assertEquals(0, status.last().getIntExtra("reason", -1));
        assertFalse(LoginApi.isLoggedIn());
        // The refused attempt does not overwrite the password saved by the earlier successful
        // login.
        assertEquals("pw-gail", LoginApi.getUserInfo("gail").passWord);
    }

    @Test
    public void tooLongUserNameIsNotSent()
    {
        StringBuilder name = new StringBuilder();
        // The name is 129 characters long. The test expects no status broadcast at all, so the
        // login is dropped before anything reaches the stack.
        for (int i = 0; i < 129; i++)
        {
            name.append('a');
        }
        LoginApi.login(user(name.toString(), "secret"), cfg(false, false));
        idle();

        assertTrue(status.received.isEmpty());
    }

    @Test
    public void savedAccountKeepsItsFlagsAndPassword()
    {
        LoginApi.login(user("bob", "pw-bob"), cfg(true, true));
        idle();

        LoginCfg saved = LoginApi.getLoginCfg("bob");
        assertTrue(saved.remPass);
        assertTrue(saved.autoLogin);
        assertEquals("pw-bob", LoginApi.getUserInfo("bob").passWord);

        LoginCfg changed = cfg(false, false);
        changed.verified = true;
        // The saved config carries no user name, so it is applied to the current account.
        LoginApi.saveLoginCfg(changed);
        saved = LoginApi.getLoginCfg("bob");
        assertFalse(saved.remPass);
        assertFalse(saved.autoLogin);
        assertTrue(saved.verified);
        // without remembered password the password is not handed out
        assertNull(LoginApi.getUserInfo("bob").passWord);

        LoginApi.logout();
        idle();
        // A logout clears the verified flag but keeps the other saved flags.
        assertFalse(LoginApi.getLoginCfg("bob").verified);
    }

    @Test
    public void clearPasswordForgetsTheSavedPassword()
    {
        LoginApi.login(user("carol", "pw-carol"), cfg(true, false));
        idle();

        LoginApi.clearPassword("carol");

        UserInfo saved = LoginApi.getUserInfo("carol");
        assertEquals("carol", saved.userName);
        assertTrue(saved.passWord == null || saved.passWord.isEmpty());
    }

    /**
     * The last constructor argument is the event id, and tags 14, 15 and 16 receive the old
     * status, the new status and the reason.
     */
    private static UspMessage loginEvent(int event, int oldStatus, int newStatus, int reason)
    {
        UspMessage msg = new UspMessage(0, 50, 0, 0, event);
        msg.addUint(14, oldStatus);
        msg.addUint(15, newStatus);
        msg.addUint(16, reason);
        return msg;
    }

    @Test
    public void statusTransitionsCarryTheAppsReasons()
    {
        LoginMsgCallback callback = new LoginMsgCallback();

        // The reason is read with a default of 0, so the expected -1 must really be set by the
        // callback.
        callback.onRecvMsg(loginEvent(102, 2, 0, 0));
        idle();
        assertEquals(0, status.last().getIntExtra("new_status", -1));
        assertEquals(-1, status.last().getIntExtra("reason", 0));

        // For event 101 the broadcast new_status is 2 even though the stack sent 0, and stack
        // reason 4 becomes app reason 3.
        callback.onRecvMsg(loginEvent(101, 1, 0, 4));
        idle();
        assertEquals(1, status.last().getIntExtra("old_status", -1));
        assertEquals(2, status.last().getIntExtra("new_status", -1));
        assertEquals(3, status.last().getIntExtra("reason", -1));

        // A stack reason outside those the callback maps, such as 99, becomes app reason 6.
        callback.onRecvMsg(loginEvent(101, 1, 0, 99));
        idle();
        assertEquals(6, status.last().getIntExtra("reason", -1));

        int before = status.received.size();
        // Event 103 sends no broadcast, as the unchanged count shows.
        callback.onRecvMsg(loginEvent(103, 1, 2, 0));
        idle();
        assertEquals(before, status.received.size());
    }

    @Test
    public void akaChallengeReachesTheAuthenticator() throws Exception
    {
        final Object[][] seen = new Object[1][];
        // The proxy records the arguments of whatever method is called and returns 0, which
        // sciLoginCbAkaAuth then passes back.
        Object authenticator = Proxy.newProxyInstance(AkaAuthenticator.class.getClassLoader(),
                new Class[] {AkaAuthenticator.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        seen[0] = args;
                        return 0;
                    }
                });
        // The authenticator sits in a private static field, so it is set by reflection. The
        // finally block clears it so that later tests do not see the proxy.
        Field holder = AuthCallbackHolder.class.getDeclaredField("authCallback");
        holder.setAccessible(true);
        holder.set(null, authenticator);
        byte[] rand = {1, 2, 3};
        byte[] autn = {4, 5, 6};
        try {
            assertEquals(0, new LoginCallback().sciLoginCbAkaAuth(rand, autn));
        } finally {
            holder.set(null, null);
        }
        // The same two arrays arrive in the same order, so the challenge is passed on unchanged.
        assertArrayEquals(new Object[] {rand, autn}, seen[0]);
    }
}
