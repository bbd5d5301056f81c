/*
 * Drives the basic settings screen in the Chinese locale. It turns the auto-start switch off,
 * picks English in the language dialog, and then checks four things: the stored language, the
 * resource and default locales, the request sent to the main module, and that a newly built screen
 * reads the switch back as off. Setup clears the shared preference cache and starts the contact
 * and EAB components, so the test begins from defaults.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class, qualifiers = "zh-rCN")
public class ACT_UCBaseSettingsTest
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
    public void autoStartIsKeptAndEnglishIsAppliedThroughMain()
    {
        ACT_UCBaseSettings page = Robolectric.buildActivity(ACT_UCBaseSettings.class).setup().get();
        ((XSPSwitchItemView) page.findViewById(SettingResourceIds.auto_start_set)).getSwitchWindow().performClick();
        // The switch is stored under key_auto_started in setting_config. Reading it with a default
        // of true means the assert passes only if the click stored an explicit false.
        assertFalse(page.getSharedPreferences("setting_config", 0).getBoolean("key_auto_started", true));

        // The second entry of the language dialog, English, while the app shows Chinese.
        new SecondOptionClickListener(page).onClick(null);

        // PrefsHelper must be pointed at the store that holds the app language before it is read.
        // The empty default makes a missing entry fail the comparison.
        PrefsHelper.init(page, "DEFAULT_APP_LANGUAGE_PREF");
        assertEquals("en", PrefsHelper.getString("DEFAULT_APP_LANGUAGE", ""));
        assertEquals("en", page.getResources().getConfiguration().locale.getLanguage());
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        // Choosing a language is followed by a request to the main module. Its operation tag asks
        // that module to clear the task.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", next.getAction());
        assertEquals("CLEAR_UC_TASK", next.getStringExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG"));

        // A second activity, built after the change, must read the stored false back and show the
        // switch unchecked.
        ACT_UCBaseSettings again = Robolectric.buildActivity(ACT_UCBaseSettings.class).setup().get();
        assertFalse(((XSPSwitchItemView) again.findViewById(SettingResourceIds.auto_start_set)).getSwitchWindow().isChecked());
    }
}
