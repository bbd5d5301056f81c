/*
 * Checks the statistics screen against the event log. Two login entries are appended, the expected
 * totals are counted from the log itself, and the screen's success and failure figures must match
 * them. Clicking the login table opens the detail screen, whose list must have one row for each
 * item in the intent's login extra.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.remote.model.EventLog;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCStatisticsTest
{
    /**
     * Counts log entries whose dot-separated fields have the type first and the status fourth. The
     * count covers the whole log, including entries already in it, so the tests compare against
     * computed totals rather than fixed ones.
     */
    private static int count(String type, String status)
    {
        int n = 0;
        for (Object entry : ((Map) EventLog.getInstance().getEntries()).values())
        {
            // For example, login.IMSLogin.09:16:00.fail.1.WIFI splits into login, IMSLogin,
            // 09:16:00, fail, 1 and WIFI, so it counts as one login fail.
            String[] fields = ((String) entry).split("\\.");
            if (fields[0].equals(type) && fields[3].equals(status))
            {
                n++;
            }
        }
        return n;
    }

    @Test
    public void loginResultsAreCountedAndListedInTheDetail()
    {
        // The preference cache outlives one test; each test starts from a fresh install.
        PrefsCache.getPrefs(RuntimeEnvironment.getApplication(), "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        // The entries that IntentResultDispatcher writes for a login result.
        EventLog.getInstance().append("login.IMSLogin.09:15:00.success.0.WIFI");
        EventLog.getInstance().append("login.IMSLogin.09:16:00.fail.1.WIFI");
        int success = count("login", "success");
        int fail = count("login", "fail");

        ACT_UCStatistics page = Robolectric.buildActivity(ACT_UCStatistics.class).setup().get();
        // The screen shows each total followed by one space.
        assertEquals(success + " ", ((TextView) page.findViewById(SettingResourceIds.login_sus)).getText().toString());
        assertEquals(fail + " ", ((TextView) page.findViewById(SettingResourceIds.login_fail)).getText().toString());

        page.findViewById(SettingResourceIds.logintable).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        ACT_UCDetail detail = Robolectric.buildActivity(ACT_UCDetail.class, next).setup().get();
        ListView list = detail.findViewById(SettingResourceIds.detail_listView);
        // The row count must equal the size of the login list passed in the intent.
        assertEquals(next.getStringArrayListExtra("login").size(), list.getAdapter().getCount());
        // The last row's view, built by the adapter, must contain the detail string somewhere in
        // its tree.
        assertNotNull(ACT_UCModifyPasswordTest.findText(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list),
                detail.getString(StringRes.str_setting_statistics_detail_007)));
    }
}
