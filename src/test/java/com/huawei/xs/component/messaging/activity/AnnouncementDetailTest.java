/*
 * Builds the announcement detail screen from a hand-made intent that carries a title and a content
 * extra under their full key strings. It then reads the two text views back and checks that each
 * one shows its extra unchanged.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An enterprise announcement opened from the announcement list shows its title and its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnouncementDetailTest
{
    @Test
    public void titleAndTextOfTheAnnouncementShow()
    {
        Intent intent = new Intent();
        // The full key strings are written out here, so this test checks the exact key names the
        // screen reads as well as the values it shows.
        intent.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_TITLE", "Office move");
        intent.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_CONTENT", "We move on Monday.");
        ACT_UCEnterpriseAnnouncementDetail detail = Robolectric.buildActivity(ACT_UCEnterpriseAnnouncementDetail.class,
                intent).setup().get();
        assertEquals("Office move", ((TextView) detail.findViewById(ResourceIds.tv_announcement_title)).getText().toString());
        assertEquals("We move on Monday.",
                ((TextView) detail.findViewById(ResourceIds.tv_announcement_content)).getText().toString());
    }
}
