/*
 * Sends a GCM receive broadcast carrying a message extra to the app's own package, after giving
 * GcmRegistrar the application context. The test checks that the receiver passes it on by starting
 * GcmIntentService with the same extra.
 */
package com.huawei.xs.widget.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.xs.widget.push.gcm.GcmRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GcmBroadcastReceiverTest {

    @Test
    public void pushMessageIsHandedToTheIntentService() {
        Application app = RuntimeEnvironment.getApplication();
        GcmRegistrar.setContext(app);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("message", "new chat");

        // GCM delivers its messages as an ordered broadcast to the receiver the manifest declares.
        message.setPackage(app.getPackageName());
        app.sendOrderedBroadcast(message, null);
        // The ordered broadcast is delivered only when the main looper runs, so idle() is needed
        // before looking for the started service.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedService returns the intent handed to startService; its component has to
        // name GcmIntentService and it has to carry the message extra unchanged.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("new chat", started.getStringExtra("message"));
    }
}
