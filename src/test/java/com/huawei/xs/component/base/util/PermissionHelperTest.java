/*
 * Checks that PermissionHelper.request, after prepare, starts a chooser wrapping a mailto SENDTO
 * intent that carries the recipient array unchanged.
 */
package com.huawei.xs.component.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionHelperTest {

    @Test
    public void requestOpensMailComposerForAllRecipients() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The blank middle entry checks that the recipients reach EXTRA_EMAIL as given:
        // assertArrayEquals below compares length, order and each element, so a dropped or
        // reordered entry fails.
        String[] recipients = new String[] { "alice@example.com", "", "bob@example.com" };

        PermissionHelper.prepare();
        PermissionHelper.request(activity, recipients);

        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent as its EXTRA_INTENT parcelable.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(recipients, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
