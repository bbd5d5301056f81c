package com.huawei.xs.component.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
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
    @Test
    public void savedServerAddressAndPortAreWhatTheNextLoginUses()
    {
        Application app = RuntimeEnvironment.getApplication();
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        ContactApi.init(app);
        LoginModule.getInstance().onAppCreate(app);
        ACT_UCLoginSetting setting = Robolectric.buildActivity(ACT_UCLoginSetting.class).setup().get();

        ((XSPInfoItemView) setting.findViewById(ResourceIds.server_address)).getContentView().setText("127.0.0.1");
        ((XSPInfoItemView) setting.findViewById(ResourceIds.server_port)).getContentView().setText("8443");
        ((XSPTitlebarView) setting.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();

        assertEquals("127.0.0.1", LoginPrefs.getServerAddress(app));
        assertEquals("8443", LoginPrefs.getServerPort(app));
        assertEquals("127.0.0.1", UportalApi.getAddressField(0));
        assertEquals("8443", UportalApi.getAddressField(1));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(ACT_UCLogin.class.getName(), next.getComponent().getClassName());

        // The next login screen hands the saved server to the portal client again.
        UportalApi.setAddressField(0, "");
        UportalApi.setAddressField(1, "");
        Robolectric.buildActivity(ACT_UCLogin.class, next).setup();
        assertEquals("127.0.0.1", UportalApi.getAddressField(0));
        assertEquals("8443", UportalApi.getAddressField(1));
    }
}
