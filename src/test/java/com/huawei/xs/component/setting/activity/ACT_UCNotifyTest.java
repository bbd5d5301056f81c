/*
 * Checks the notification settings screen, with preferences cleared and contact components started
 * before each test. One test flips switches and expects each one to be written to setting_config
 * and read back by a new screen; turning off the message-and-call switch also hides the sections
 * under it. The other test opens the screen through the intent the settings home starts and
 * compares the labels of its rows and section headers.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.setting.SettingResourceIds;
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
public class ACT_UCNotifyTest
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

    private static XSPSwitchItemView item(ACT_UCNotify page, int id)
    {
        // Each notification row is an XSPSwitchItemView, so the cast holds for every id used here.
        return (XSPSwitchItemView) page.findViewById(id);
    }

    @Test
    public void switchesAreSavedAndReadBackOnTheNextVisit()
    {
        ACT_UCNotify page = Robolectric.buildActivity(ACT_UCNotify.class).setup().get();
        // On a fresh install the alert-sound switch starts on.
        assertTrue(item(page, SettingResourceIds.sms_sound_notify).getSwitchWindow().isChecked());

        item(page, SettingResourceIds.sms_sound_notify).getSwitchWindow().performClick();
        // Turning off the message-and-call switch writes key_notifications as false and hides the
        // new-message section on the same screen.
        item(page, SettingResourceIds.sms_call_notify).getSwitchWindow().performClick();

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting_config", 0);
        // Both reads default to true, so only stored false values pass.
        assertFalse(prefs.getBoolean("key_notification_sms_sound", true));
        assertFalse(prefs.getBoolean("key_notifications", true));
        assertEquals(View.GONE, page.findViewById(SettingResourceIds.ll_new_notify).getVisibility());

        ACT_UCNotify again = Robolectric.buildActivity(ACT_UCNotify.class).setup().get();
        assertFalse(item(again, SettingResourceIds.sms_sound_notify).getSwitchWindow().isChecked());
        // Vibrate was never clicked and still reads true, even though the message-and-call switch
        // is off.
        assertTrue(item(again, SettingResourceIds.sms_vibrate_notify).getSwitchWindow().isChecked());
        // The call section stays hidden on the new screen because the message-and-call switch
        // reads back as off.
        assertEquals(View.GONE, again.findViewById(SettingResourceIds.ll_call_notify).getVisibility());
    }

    private static String label(ACT_UCNotify page, int id)
    {
        // Takes the row's label from its first child, which must be a TextView.
        return ((TextView) item(page, id).getChildAt(0)).getText().toString();
    }

    @Test
    public void rowsAndSectionsShowTheirLabels()
    {
        ACT_UCSettings home = Robolectric.buildActivity(ACT_UCSettings.class).setup().get();
        home.findViewById(SettingResourceIds.notify_set).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Built from the intent the home screen started, so the screen receives whatever extras
        // the home entry passes.
        ACT_UCNotify page = Robolectric.buildActivity(ACT_UCNotify.class, next).setup().get();

        assertEquals("Message and call notifications", label(page, SettingResourceIds.sms_call_notify));
        assertEquals("Alert sound", label(page, SettingResourceIds.sms_sound_notify));
        assertEquals("Sound", label(page, SettingResourceIds.call_sound_notify));
        assertEquals("Vibrate", label(page, SettingResourceIds.call_vibrate_notify));
        assertEquals("New message notifications",
                ((TextView) page.findViewById(SettingResourceIds.tv_new_notify)).getText().toString());
        assertEquals("Call notifications",
                ((TextView) page.findViewById(SettingResourceIds.tv_call_notify)).getText().toString());
    }
}
