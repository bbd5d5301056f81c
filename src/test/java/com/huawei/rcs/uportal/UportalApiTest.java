/*
 * Exercises the portal API's login state, password change, click-to-dial and address settings.
 * start initializes UportalApi and listens for the status, provision and click-to-dial result
 * actions. next() idles the main looper and returns the latest of these, so each call is followed
 * by next() before the next call, both to read its answer and to keep last() pointing at it. The
 * new status is 1 after a successful login and 2 after logout or a refused login.
 */
package com.huawei.rcs.uportal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UportalApiTest
{
    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        UportalApi.init(app);
        events = new LocalBroadcasts(app, "com.huawei.rcs.uportal.STATUS_CHANGED",
                "com.huawei.rcs.uportal.PROVISION_RESULT", "com.huawei.rcs.uportal.CTDCALL_RESULT");
    }

    @After
    public void stop()
    {
        events.stop();
    }

    /**
     * Returns the newest intent across all three actions, not the newest for one action.
     */
    private Intent next()
    {
        shadowOf(Looper.getMainLooper()).idle();
        return events.last();
    }

    @Test
    public void loginLogoutAndAccountFields()
    {
        UportalApi.login("erin", "pw-erin");
        Intent loggedIn = next();
        assertEquals("com.huawei.rcs.uportal.STATUS_CHANGED", loggedIn.getAction());
        assertEquals(1, loggedIn.getIntExtra("new_status", -1));
        // The account name is kept after login and can be read back without another broadcast.
        assertEquals("erin", UportalApi.getUserAccount());

        UportalApi.logout();
        assertEquals(2, next().getIntExtra("new_status", -1));
    }

    @Test
    public void theFirstPasswordIsKeptAndAChangeNeedsIt()
    {
        UportalApi.login("gina", "pw-1");
        assertEquals(1, next().getIntExtra("new_status", -1));
        UportalApi.logout();
        // The logout answer is drained so the next read sees the refused login.
        next();

        UportalApi.login("gina", "wrong");
        // The first password is kept, so a different one is refused with status 2 and stat_code 1.
        Intent refused = next();
        assertEquals(2, refused.getIntExtra("new_status", -1));
        assertEquals(1L, refused.getLongExtra("stat_code", -1L));

        UportalApi.login("gina", "pw-1");
        next();
        // A wrong old password is refused with status 1 on the provision result. The right one
        // gives 0, and the new password then works from the next login on.
        UportalApi.modifyPassword("wrong", "pw-2");
        assertEquals(1L, next().getLongExtra("status", -1L));
        UportalApi.modifyPassword("pw-1", "pw-2");
        assertEquals(0L, next().getLongExtra("status", -1L));
        UportalApi.logout();
        next();
        UportalApi.login("gina", "pw-2");
        assertEquals(1, next().getIntExtra("new_status", -1));
    }

    @Test
    public void theLoginAnswerCarriesThePortalPagesOfTheServerLoggedInTo()
    {
        // Field 0 takes the host and field 1 the port; the pages built after login combine them as
        // host:port.
        UportalApi.setAddressField(0, "portal.example.test");
        UportalApi.setAddressField(1, "8443");
        UportalApi.login("hank", "pw-hank");
        next();

        // the portal settings page, as ACT_UCPortalSettings reads it
        assertEquals("https://portal.example.test:8443/bba", UportalApi.getUrlPart(8, 4));
        assertEquals("portal.example.test:8443", UportalApi.getUrlPart(5, 0));
    }

    @Test
    public void modifyPasswordAndClickToDialAreAnswered()
    {
        UportalApi.login("frank", "old");
        next();

        UportalApi.modifyPassword("old", "new");
        Intent provision = next();
        assertEquals("com.huawei.rcs.uportal.PROVISION_RESULT", provision.getAction());
        assertEquals(0L, provision.getLongExtra("status", -1L));

        // Caller URI first, callee second; the result echoes the callee.
        UportalApi.ctdCall("sip:frank@example.test", "sip:grace@example.test");
        Intent ctd = next();
        assertEquals("com.huawei.rcs.uportal.CTDCALL_RESULT", ctd.getAction());
        assertEquals(0, ctd.getIntExtra("ctd_result", -1));
        assertEquals("sip:grace@example.test", ctd.getStringExtra("ctd_callee"));
    }
}
