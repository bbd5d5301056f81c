/*
 * Checks the settings home screen. Each entry must start its expected activity, the portal entry
 * must open a web page on the logged-in portal server, and the update entry must show a wait
 * dialog until the upgrade answer arrives. Preferences are cleared and contact components started
 * before each test.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCSettingsTest
{
    @Before
    public void startContacts()
    {
        // The preference cache outlives one test; each test starts from a fresh install.
        PrefsCache.getPrefs(RuntimeEnvironment.getApplication(), "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        // APP_UC starts the contact component before any screen opens.
        ContactApi.init(RuntimeEnvironment.getApplication());
        EabApi.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the entry and returns the class named by the intent it started, or null when nothing
     * started. getNextStartedActivity takes the intent off the queue, so each call sees only its
     * own click.
     */
    private static Class<?> opened(ACT_UCSettings home, int item)
    {
        home.findViewById(item).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent)
    {
        try
        {
            // Loading the component's class lets the tests compare Class objects.
            return Class.forName(intent.getComponent().getClassName());
        }
        catch (ClassNotFoundException e)
        {
            // A class name that does not resolve fails the test as an assertion, not as an
            // unexpected exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachEntryOpensItsScreen()
    {
        ACT_UCSettings home = Robolectric.buildActivity(ACT_UCSettings.class).setup().get();
        // All ten entries are clicked on the same home screen; each call consumes its own started
        // intent.
        assertEquals(ACT_UCMyInfo.class, opened(home, SettingResourceIds.my_info_set));
        assertEquals(ACT_UCModifyPassword.class, opened(home, SettingResourceIds.pwd_set));
        assertEquals(ACT_UCBaseSettings.class, opened(home, SettingResourceIds.base_set));
        assertEquals(ACT_UCPortalSettings.class, opened(home, SettingResourceIds.portal_set));
        assertEquals(ACT_UCCallSettings.class, opened(home, SettingResourceIds.call_set));
        assertEquals(ACT_UCMettingSettings.class, opened(home, SettingResourceIds.meeting_set));
        assertEquals(ACT_UCAbout.class, opened(home, SettingResourceIds.about_set));
        assertEquals(ACT_UCWelcomePages.class, opened(home, SettingResourceIds.welcome_set));
        assertEquals(ACT_UCFeedback.class, opened(home, SettingResourceIds.feedback_set));
        assertEquals(ACT_UCNotify.class, opened(home, SettingResourceIds.notify_set));
    }

    @Test
    public void portalSettingsOpenThePortalPageOfTheServerLoggedInTo()
    {
        UportalApi.init(RuntimeEnvironment.getApplication());
        // Field 0 becomes the host and field 1 the port, as the expected URL below shows.
        UportalApi.setAddressField(0, "portal.example.test");
        UportalApi.setAddressField(1, "8443");
        UportalApi.login("erin", "pw-erin");
        // Idling delivers the login result, so the portal screen built next sees a logged-in
        // account.
        shadowOf(Looper.getMainLooper()).idle();

        ACT_UCSettings home = Robolectric.buildActivity(ACT_UCSettings.class).setup().get();
        home.findViewById(SettingResourceIds.portal_set).performClick();
        ACT_UCPortalSettings portal = Robolectric.buildActivity(ACT_UCPortalSettings.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView page = (WebView) portal.findViewById(SettingResourceIds.portal_setting_web);
        // The URL is https, then host, colon and port, then the bba path with client=phone.
        assertEquals("https://portal.example.test:8443/bba?client=phone", shadowOf(page).getLastLoadedUrl());
        // The Authorization header is "Basic " followed by the login name; the password does not
        // appear in it.
        assertEquals("Basic erin", shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void checkForUpdatesAsksTheUpgradeServiceAndWaits()
    {
        ACT_UCSettings home = Robolectric.buildActivity(ACT_UCSettings.class).setup().get();
        home.findViewById(SettingResourceIds.update_set).performClick();

        // The click at once sets the static checkingUpdate flag and shows waitDialog with the
        // checking message, before any answer arrives.
        assertTrue(ACT_UCSettings.checkingUpdate);
        assertNotNull(home.waitDialog);
        assertTrue(home.waitDialog.isShowing());
        assertNotNull(ACT_UCModifyPasswordTest.onDialog(home.getString(StringRes.str_setting_check_update_result_checking_003_004)));

        // The stand-in upgrade server has no newer version: its answer closes the wait and says so.
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, waitDialog is no longer showing, and the latest dialog carries the
        // already-latest-version message.
        assertFalse(home.waitDialog.isShowing());
        assertNotNull(ACT_UCModifyPasswordTest.onDialog(home.getString(StringRes.str_setting_check_update_show_already_lastest_version_003_001)));
    }
}
