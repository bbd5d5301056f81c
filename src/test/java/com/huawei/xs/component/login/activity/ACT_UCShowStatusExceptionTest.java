/*
 * Tests the notice shown after being logged in elsewhere. With the forced-logout flag set, the
 * launcher's intent must resolve through the manifest to the notice activity, whose dialog shows
 * the other-terminal message. Tapping OK clears the flag, starts the main screen with the
 * clear-task tag and finishes the notice. findText finds dialog views by their shown text.
 */
package com.huawei.xs.component.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.login.LoginLauncher;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCShowStatusExceptionTest
{
    private static View findText(View view, String text)
    {
        // Matches the whole text exactly and returns the first match in depth-first order,
        // children in index order, or null if none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loggedInElsewhereNoticeLeadsBackToTheStart()
    {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the flag directly in the cache; the OK button is expected to clear it.
        PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").putBoolean("force_logout_state", true);

        // The kicked-off path opens the notice by its action, which the manifest maps to this screen.
        LoginLauncher.showStatusException(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks the manifest mapping of the action, not
        // only the intent's contents.
        assertEquals(ACT_UCShowStatusException.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        // Only create() runs, so the dialog checked next must be shown during creation.
        ACT_UCShowStatusException notice = Robolectric.buildActivity(ACT_UCShowStatusException.class, intent).create().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, notice.getString(ComponentResourceIds.str_login_otherterminal_login_error_details)));

        // If no view shows the OK text, findText returns null and this throws, failing the test.
        findText(root, notice.getString(ComponentResourceIds.str_base_action_ok)).performClick();
        // The default of true makes a missing key fail as well as a flag left set.
        assertFalse(PrefsCache.getPrefs(app, "com.huawei.rcs.common.APP_UC").getBoolean("force_logout_state", true));
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", next.getAction());
        assertEquals("START_BEGIN_ACTIVITY_AND_CLEAR_TASK",
                next.getStringExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG"));
        assertTrue(notice.isFinishing());
    }
}
