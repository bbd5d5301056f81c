package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_AddCustomContactTest
{
    @Test
    public void confirmingWithoutANameIsRefusedAndTheScreenStays()
    {
        ContactTestSupport.startComponent();
        ACT_AddCustomContact page = Robolectric.buildActivity(ACT_AddCustomContact.class).setup().get();

        XSPTitlebarView titleBar = (XSPTitlebarView) page.findViewById(ResourceIds.custom_contact_title);
        String texts = ContactPickersTest.textsOf(titleBar);
        assertTrue(texts, texts.contains("Add custom contact|"));
        assertEquals(View.VISIBLE, titleBar.getRightLabelView().getVisibility());

        titleBar.getRightLabelView().performClick();

        assertEquals(page.getString(com.huawei.xs.component.ComponentResourceIds.str_contact_action_add_custom_contact_fail_no_name),
                ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
