/*
 * Checks two settings screens, with the preference cache cleared and the contact components
 * started before each test. The call-ways test selects the CTD row and confirms through the back
 * listener. It expects the choice to be returned to the caller and also shown again, with its tip,
 * by a fresh screen. The meeting test turns video auto-start off and reads the value back both
 * from preferences and from a new screen.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;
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
public class ACT_UCCallWaysTest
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

    @Test
    public void chosenCallWayIsReturnedAndKept()
    {
        ACT_UCCallWays page = Robolectric.buildActivity(ACT_UCCallWays.class).setup().get();
        // With nothing stored yet, the VoIP selection marker is shown.
        assertEquals(View.VISIBLE, page.findViewById(SettingResourceIds.select_voip).getVisibility());

        page.findViewById(SettingResourceIds.ctd).performClick();
        // The title bar's back button confirms the choice.
        new CallWaysConfirmListener(page).onBackClick();

        // The choice goes back as RESULT_OK, with the chosen way, here CTD, under
        // SELECTED_CALLWAY.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("CTD", shadowOf(page).getResultIntent().getStringExtra("SELECTED_CALLWAY"));
        ACT_UCCallWays again = Robolectric.buildActivity(ACT_UCCallWays.class).setup().get();
        // The new screen must show the CTD marker and the matching tip text. This proves the
        // choice was stored and not only returned.
        assertEquals(View.VISIBLE, again.findViewById(SettingResourceIds.select_ctd).getVisibility());
        assertEquals(again.getString(StringRes.str_setting_call_txt_msg_002),
                ((TextView) again.findViewById(SettingResourceIds.tip)).getText().toString());
    }

    @Test
    public void meetingVideoAutoStartIsKept()
    {
        ACT_UCMettingSettings page = Robolectric.buildActivity(ACT_UCMettingSettings.class).setup().get();
        ((XSPSwitchItemView) page.findViewById(SettingResourceIds.auto_video_start)).getSwitchWindow().performClick();

        PrefsHelper.init(page, "AUTO_LAUNCH_VIDEO_IN_MEETING");
        // The value lives under AUTO_LAUNCH_VIDEO in the AUTO_LAUNCH_VIDEO_IN_MEETING store.
        // Reading it with a default of true means only a stored false passes.
        assertFalse(PrefsHelper.getBoolean("AUTO_LAUNCH_VIDEO", true));
        ACT_UCMettingSettings again = Robolectric.buildActivity(ACT_UCMettingSettings.class).setup().get();
        // The rebuilt meeting screen must show the switch off, read from the same stored value.
        assertFalse(((XSPSwitchItemView) again.findViewById(SettingResourceIds.auto_video_start)).getSwitchWindow().isChecked());
    }
}
