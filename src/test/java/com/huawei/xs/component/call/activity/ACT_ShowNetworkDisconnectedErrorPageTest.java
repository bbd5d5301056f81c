/*
 * Opens the network-disconnected page as a call screen would and checks that the dialog it shows
 * holds the title and the call-ended message.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The page a call screen opens when the network stays lost during a call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_ShowNetworkDisconnectedErrorPageTest
{
    /**
     * Depth-first search returning true at the first TextView whose whole text equals the given
     * one; visibility is not checked, and a view that is no ViewGroup ends its branch.
     */
    private static boolean shows(View view, String text)
    {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
        {
            return true;
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                if (shows(group.getChildAt(i), text))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void callErrorPageTellsThatTheCallHasEnded()
    {
        // The EXTRAS_FROM value picks the page's wording; with 1 the call-ended message is
        // expected.
        Intent intent = new Intent().putExtra("com.huawei.xs.component.call.activity.EXTRAS_FROM", 1);
        Robolectric.buildActivity(ACT_ShowNetworkDisconnectedErrorPage.class, intent).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Searching from the decor view covers the whole dialog window, title included.
        View content = dialog.getWindow().getDecorView();
        assertTrue(shows(content, "Network disconnected"));
        assertTrue(shows(content, "The network is disconnected, the call has ended"));
    }
}
