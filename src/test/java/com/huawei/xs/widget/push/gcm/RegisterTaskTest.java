package com.huawei.xs.widget.push.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterTaskTest {

    @Test
    public void registrationIdIsStoredForTheSenderAndKeptAcrossCalls() {
        Application app = RuntimeEnvironment.getApplication();
        GcmRegistrar.setContext(app);
        // enablePush sets the sender read from the device management config before it starts the task.
        ReflectionHelpers.setStaticField(GcmRegistrar.class, "senderId", "123456789");

        // enablePush opens the registration store before it starts the task.
        assertEquals("", GcmRegistrar.getRegistrationId(app));
        new RegisterTask().run();

        SharedPreferences prefs = app.getSharedPreferences("gcm_setting_name", Context.MODE_PRIVATE);
        String stored = prefs.getString("registration_id", "");
        assertTrue(stored, stored.startsWith("gcm-"));
        assertEquals(stored, GcmRegistrar.getRegistrationId(app));

        // The same sender gets the same id again.
        new RegisterTask().run();
        assertEquals(stored, prefs.getString("registration_id", ""));
    }
}
