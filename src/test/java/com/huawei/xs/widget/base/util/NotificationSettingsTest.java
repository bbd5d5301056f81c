/*
 * Checks how NotificationSettings reads the preferences file setting_config: with nothing stored,
 * each flag reads as on; one flag turned off affects only itself; and the master key
 * key_notifications turned off makes the other flags read as off.
 */
package com.huawei.xs.widget.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationSettingsTest {

    @Test
    public void masterSwitchGatesEachNotificationFlag() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        // Nothing stored yet: everything on.
        assertTrue(NotificationSettings.isSmsSoundEnabled(app, false));
        assertTrue(NotificationSettings.isCallSoundEnabled(app, false));

        // commit() writes synchronously, so the next read already sees the value; now only SMS
        // vibrate is off and SMS sound stays on.
        prefs.edit().putBoolean("key_notification_sms_vibrate", false).commit();
        assertFalse(NotificationSettings.isSmsVibrateEnabled(app, false));
        assertTrue(NotificationSettings.isSmsSoundEnabled(app, false));

        // With the master key off, even flags never stored, which read as on before, now read as
        // off.
        prefs.edit().putBoolean("key_notifications", false).commit();
        assertFalse(NotificationSettings.isSmsSoundEnabled(app, false));
        assertFalse(NotificationSettings.isCallSoundEnabled(app, false));
    }
}
