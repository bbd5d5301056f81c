/*
 * Checks that AppController.restartApp starts the main entry by its action, with the
 * START_CLEAR_TASK operation tag and both CLEAR_TOP and NEW_TASK set.
 */
package com.huawei.xs.component.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppControllerTest {

    @Test
    public void restartAppSendsMainEntryTheClearTaskTag() {
        Application app = RuntimeEnvironment.getApplication();

        AppController.restartApp(app);

        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", intent.getAction());
        assertEquals("START_CLEAR_TASK",
                intent.getStringExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG"));
        // Each flag is tested by its bit, so other flags on the intent do not fail the test;
        // NEW_TASK is needed because the start comes from an application context, not an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
