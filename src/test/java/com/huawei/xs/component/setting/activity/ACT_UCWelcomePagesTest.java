package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.huawei.rcs.RCSApplication;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCWelcomePagesTest
{
    @Test
    public void startButtonAppearsOnTheLastPageAndEndsTheWelcome()
    {
        ACT_UCWelcomePages pages = Robolectric.buildActivity(ACT_UCWelcomePages.class).setup().get();
        ViewPager pager = pages.findViewById(SettingResourceIds.view_pager);
        View start = pages.findViewById(SettingResourceIds.start_button);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(!pages.findViewById(SettingResourceIds.drop_menu_image).isEnabled());

        start.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());
        assertTrue(pages.isFinishing());
    }

    @Test
    public void functionIntroductionShowsItsTitle()
    {
        ACT_UCFunctionIntroduction page = Robolectric.buildActivity(ACT_UCFunctionIntroduction.class).setup().get();
        assertNotNull(ACT_UCModifyPasswordTest.findText(page.getWindow().getDecorView(),
                page.getString(StringRes.str_setting_sub_entrance_function_introduction_002_007)));
    }
}
