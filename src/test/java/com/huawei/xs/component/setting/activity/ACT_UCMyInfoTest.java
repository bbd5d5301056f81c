/*
 * Checks that the my-info screen shows the account name kept under lastLoginUserName in the
 * getLastUserName preferences. The preference cache is cleared and the contact and EAB components
 * started first. The name is written before the activity is built, so the screen reads the seeded
 * value when it is created.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCMyInfoTest
{
    @Test
    public void myInfoShowsTheAccountOfTheLastLogin()
    {
        // APP_UC starts the contact component before any screen opens.
        PrefsCache.getPrefs(RuntimeEnvironment.getApplication(), "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        ContactApi.init(RuntimeEnvironment.getApplication());
        EabApi.initialize(RuntimeEnvironment.getApplication());
        // WidgetLogin keeps the account here after a login.
        RuntimeEnvironment.getApplication().getSharedPreferences("getLastUserName", 0).edit()
                .putString("lastLoginUserName", "alice").commit();

        ACT_UCMyInfo page = Robolectric.buildActivity(ACT_UCMyInfo.class).setup().get();

        // The txt_info field must show the stored name exactly as written.
        assertEquals("alice", ((TextView) page.findViewById(SettingResourceIds.txt_info)).getText().toString());
    }
}
