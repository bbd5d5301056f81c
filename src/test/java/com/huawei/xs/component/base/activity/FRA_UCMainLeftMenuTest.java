/*
 * Tests logging out from the main left menu fragment. Clicking the logout button shows a confirm
 * dialog, and its second button starts the login screen by action with a logout flag. The same
 * click stores is_login_out in the app's preferences and finishes the host activity. The call
 * layer is initialized first, with its static initialized flag set to FALSE just before.
 */
package com.huawei.xs.component.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FRA_UCMainLeftMenuTest {

    @Test
    public void confirmedLogoutRecordsItAndReturnsToLogin() {
        // The call layer is up, as the app starts it.
        ReflectionHelpers.setStaticField(CallApi.class, "initialized", Boolean.FALSE);
        CallApi.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_UCMainLeftMenu menu = new FRA_UCMainLeftMenu();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Button logout = (Button) menu.getView().findViewById(ResourceIds.btn_lougout);
        logout.performClick();
        // getLatestDialog returns the dialog shown most recently, which here is the one the logout
        // click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Log out now?",
                ((TextView) dialog.getWindow().findViewById(ResourceIds.alert_dialog_message)).getText().toString());

        // The second button confirms.
        dialog.getWindow().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        // Runs the work the confirm click posted to the main looper before the started intent and
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(host).getNextStartedActivity();
        assertNotNull(login);
        // The login screen is named by an action string, not by a component.
        assertEquals("com.huawei.unico.modules.login.ACT_UCLogin", login.getAction());
        assertTrue(login.getBooleanExtra("ACTION_LOGIN_BY_LOGOUT", false));
        // Read back the way the app reads it (ACT_Base).
        assertTrue(PrefsCache.getPrefs(host, "com.huawei.rcs.common.APP_UC").getBoolean("is_login_out", false));
        // Confirming also finishes the host activity that held the menu.
        assertTrue(host.isFinishing());
    }
}
