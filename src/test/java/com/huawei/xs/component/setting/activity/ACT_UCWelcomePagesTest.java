/*
 * Checks the welcome pager and the function introduction screen, each after clearing preferences
 * and starting contact components. The pager has three pages, and its start button stays hidden
 * until the last page is current. Pressing the button returns RESULT_OK and finishes the activity.
 * The introduction test only looks for its title text anywhere in the window.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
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
public class ACT_UCWelcomePagesTest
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
    public void startButtonAppearsOnTheLastPageAndEndsTheWelcome()
    {
        ACT_UCWelcomePages pages = Robolectric.buildActivity(ACT_UCWelcomePages.class).setup().get();
        ViewPager pager = pages.findViewById(SettingResourceIds.view_pager);
        View start = pages.findViewById(SettingResourceIds.start_button);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        // Index 1 is the middle page, not the last, so the button stays hidden.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        // On the last page the drop menu image is disabled while the start button shows.
        assertTrue(!pages.findViewById(SettingResourceIds.drop_menu_image).isEnabled());

        start.performClick();
        // The start button ends the welcome by returning RESULT_OK and finishing the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());
        assertTrue(pages.isFinishing());
    }

    @Test
    public void functionIntroductionShowsItsTitle()
    {
        ACT_UCFunctionIntroduction page = Robolectric.buildActivity(ACT_UCFunctionIntroduction.class).setup().get();
        // The whole decor view is searched for the title string, using findText from the password
        // test class.
        assertNotNull(ACT_UCModifyPasswordTest.findText(page.getWindow().getDecorView(),
                page.getString(StringRes.str_setting_sub_entrance_function_introduction_002_007)));
    }
}
