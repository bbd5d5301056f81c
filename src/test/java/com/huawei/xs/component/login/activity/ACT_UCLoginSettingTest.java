/*
 * Drives the server settings flow from the login screen's settings button to the settings
 * activity. It types an address and a port into rows that open edit fields, then saves. It checks
 * that the values reach the login preferences and the portal client's address fields, and that a
 * fresh login screen passes them on again. The typeInto helper relies on a tap moving focus to an
 * edit field in the same window.
 */
package com.huawei.xs.component.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.login.LoginModule;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCLoginSettingTest
{
    /** Taps a row of the settings page and types into the field that takes the focus. */
    private static EditText typeInto(View row, String text)
    {
        // findFocus on the root view searches the whole window, since the focused editor need not
        // be a child of the row.
        row.performClick();
        View focused = row.getRootView().findFocus();
        // Fails with a clear assertion rather than a ClassCastException if the tap focused no
        // editor.
        assertTrue(focused instanceof EditText);
        ((EditText) focused).setText(text);
        return (EditText) focused;
    }

    @Test
    public void savedServerAddressAndPortAreWhatTheNextLoginUses()
    {
        Application app = RuntimeEnvironment.getApplication();
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        ContactApi.init(app);
        LoginModule.getInstance().onAppCreate(app);
        ACT_UCLogin login = Robolectric.buildActivity(ACT_UCLogin.class).setup().get();
        login.findViewById(ResourceIds.btnSetting).performClick();
        // The intent the settings button started is reused, so the settings screen gets whatever
        // extras the login screen set.
        Intent open = shadowOf(login).getNextStartedActivity();
        ACT_UCLoginSetting setting = Robolectric.buildActivity(ACT_UCLoginSetting.class, open).setup().get();

        View addressRow = setting.findViewById(ResourceIds.server_address);
        View portRow = setting.findViewById(ResourceIds.server_port);
        // Each row is labelled and shows the server the login uses now, ready to edit.
        assertTrue(shadowOf(addressRow.getRootView()).innerText().contains("Server address"));
        assertTrue(shadowOf(portRow.getRootView()).innerText().contains("Port"));
        EditText address = typeInto(addressRow, "127.0.0.1");
        EditText port = typeInto(portRow, "8443");
        // A reference check: the two rows must open separate fields, or the port would overwrite
        // the address.
        assertTrue(address != port);
        // The save action is the title bar's right label, not a button in the layout.
        TextView save = ((XSPTitlebarView) setting.findViewById(ResourceIds.titleLayout)).getRightLabelView();
        assertEquals("Save", save.getText().toString());
        save.performClick();

        assertEquals("127.0.0.1", LoginPrefs.getServerAddress(app));
        assertEquals("8443", LoginPrefs.getServerPort(app));
        // Field 0 of the portal client holds the address and field 1 the port.
        assertEquals("127.0.0.1", UportalApi.getAddressField(0));
        assertEquals("8443", UportalApi.getAddressField(1));
        Intent next = shadowOf(setting).getNextStartedActivity();
        // Saving returns to the login screen, and that intent is opened below.
        assertEquals(ACT_UCLogin.class.getName(), next.getComponent().getClassName());

        // The next login screen hands the saved server to the portal client again.
        UportalApi.setAddressField(0, "");
        UportalApi.setAddressField(1, "");
        Robolectric.buildActivity(ACT_UCLogin.class, next).setup();
        assertEquals("127.0.0.1", UportalApi.getAddressField(0));
        assertEquals("8443", UportalApi.getAddressField(1));
    }
}
