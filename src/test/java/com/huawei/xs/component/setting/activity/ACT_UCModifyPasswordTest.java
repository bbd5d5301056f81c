/*
 * Exercises the password change screen. Each test starts from cleared preferences, started contact
 * components, mounted external storage and a freshly built activity held in page. Helpers type
 * into fields, read the tip line under the new password, and log in or out through LoginApi,
 * idling the main looper so the result lands before the next step. findText walks a view tree for
 * a TextView with an exact text, and onDialog applies it to the latest dialog; the other test
 * classes reuse both to find dialog messages and buttons.
 */
package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.setting.R;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCModifyPasswordTest
{
    /**
     * Built fresh in open() before each test; every helper reads its views from it.
     */
    private ACT_UCModifyPassword page;

    @Before
    public void open()
    {
        // APP_UC starts the contact component before any screen opens.
        PrefsCache.getPrefs(RuntimeEnvironment.getApplication(), "com.huawei.rcs.common.APP_UC").getPreferences().edit().clear().commit();
        ContactApi.init(RuntimeEnvironment.getApplication());
        EabApi.initialize(RuntimeEnvironment.getApplication());
        // Storage starts mounted, so only the storage test sees it removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The screen is built after the components start and storage is set, so it sees both when
        // it is created.
        page = Robolectric.buildActivity(ACT_UCModifyPassword.class).setup().get();
    }

    private static void logIn()
    {
        UserInfo user = new UserInfo();
        user.userName = "alice";
        user.passWord = "secret";
        LoginApi.login(user, new LoginCfg());
        // Idling runs whatever the login left on the main looper, so the logged-in state has
        // settled before the caller's next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void logOut()
    {
        LoginApi.logout();
        // Same idling as after login, so the logged-out state is in place before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers, so the rule checks that update the tip and the
     * submit button run on each call.
     */
    private void type(int field, String text)
    {
        ((EditText) page.findViewById(field)).setText(text);
    }

    private String tip()
    {
        return ((TextView) page.findViewById(R.id.new_password_tip)).getText().toString();
    }

    /**
     * The colour tells a rule failure from the normal rules text.
     */
    private int tipColor()
    {
        return ((TextView) page.findViewById(R.id.new_password_tip)).getCurrentTextColor();
    }

    /**
     * Depth-first search returning the first TextView, in child order, whose whole text equals
     * text. It returns null when nothing matches.
     */
    static View findText(View view, String text)
    {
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

    /**
     * Fails the test when no dialog has been shown at all. A null return instead means a dialog is
     * showing but holds no view with that text.
     */
    static View onDialog(String text)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return findText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void newPasswordRulesAreCheckedInOrder()
    {
        // Red marks a broken rule and grey the normal rules text, so the colour is checked along
        // with the message.
        int red = page.getResources().getColor(R.color.red);
        type(R.id.input_old_password, "Qwer1234");

        // The rules are checked in a fixed order, and a space in the new password is reported
        // first.
        type(R.id.input_new_password, "Ab1 5678");
        assertEquals(page.getString(StringRes.str_setting_modify_password_new_password_not_space_007_030), tip());
        assertEquals(red, tipColor());

        // Four characters is below the minimum length.
        type(R.id.input_new_password, "Ab1!");
        assertEquals(page.getString(StringRes.str_setting_modify_password_less_than_least_digits_007_017), tip());

        // A new password that contains the old one, Qwer1234, inside other characters is refused.
        type(R.id.input_new_password, "xQwer1234y");
        assertEquals(page.getString(StringRes.str_setting_modify_password_equal_old_pwd_or_reverse_old_pwd_007_021), tip());

        // The same holds for the old password reversed: 4321rewQ is Qwer1234 written backwards.
        type(R.id.input_new_password, "x4321rewQ");
        assertEquals(page.getString(StringRes.str_setting_modify_password_equal_old_pwd_or_reverse_old_pwd_007_021), tip());

        // A value that passes every rule brings back the grey rules text and shows the strength
        // meter.
        type(R.id.input_new_password, "Passw0rd!");
        assertEquals(page.getString(StringRes.str_setting_modify_password_new_password_rules_content_007_007), tip());
        assertEquals(page.getResources().getColor(R.color.grey), tipColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pwd_strength).getVisibility());
        // The strength bar's fill colour is read from its ColorDrawable background.
        assertEquals(red, ((ColorDrawable) page.findViewById(R.id.pwd_strong).getBackground()).getColor());

        // A confirmation that differs from the new password by one character replaces the rules
        // text with the mismatch message.
        type(R.id.confirm_new_password, "Passw0rd?");
        assertEquals(page.getString(StringRes.str_setting_modify_password_new_password_twice_input_not_same_007_012), tip());
    }

    @Test
    public void submitNeedsTheOldPasswordAndShowsTheResult()
    {
        View submit = ((XSPTitlebarView) page.findViewById(R.id.modify_pwd_titleLayout)).getRightButton();
        type(R.id.input_new_password, "Passw0rd!");
        type(R.id.confirm_new_password, "Passw0rd!");
        // New and confirm match, but the old field is empty, so the title bar's submit button
        // stays disabled.
        assertFalse(submit.isEnabled());

        type(R.id.input_old_password, "Qwer1234");
        assertTrue(submit.isEnabled());
        logIn();
        // Submitting while logged in asks for confirmation first.
        submit.performClick();
        assertNotNull(onDialog(page.getString(StringRes.str_setting_modify_password_is_commit_new_password_007_023)));

        // Without a logged-in connection the change is refused with its message.
        logOut();
        // The commit button is found by its label inside the latest dialog and clicked after the
        // logout.
        onDialog(page.getString(StringRes.str_setting_modify_password_commit_password_007_016)).performClick();
        assertNotNull(onDialog(page.getString(StringRes.str_login_network_connect_failed_details)));
    }

    @Test
    public void submitNeedsTheNetworkNotTheStorage()
    {
        // Storage is removed to show that the submit path does not depend on it; the login state
        // alone decides the outcome.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        type(R.id.input_old_password, "Qwer1234");
        type(R.id.input_new_password, "Passw0rd!");
        type(R.id.confirm_new_password, "Passw0rd!");
        View submit = ((XSPTitlebarView) page.findViewById(R.id.modify_pwd_titleLayout)).getRightButton();

        submit.performClick();
        // Logged out, the click only shows the poor-network toast and opens no dialog.
        assertEquals(page.getString(StringRes.str_base_show_poor_network), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        logIn();
        submit.performClick();
        assertNotNull(onDialog(page.getString(StringRes.str_setting_modify_password_is_commit_new_password_007_023)));
        // Logging out again means the next test does not start logged in.
        logOut();
    }

    @Test
    public void changedPasswordLogsOutBackToLogin()
    {
        // The success callback is invoked directly with a null result, without any real request.
        new ModifyPasswordRequestCallback(new ModifyPasswordSubmitClickListener(page)).onSuccess(null);
        assertNotNull(onDialog(page.getString(StringRes.str_setting_modify_password_password_modify_finish_conternt_007_015)));

        onDialog(page.getString(StringRes.str_base_action_ok)).performClick();
        // Idling runs the work the OK press left on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // After a successful change the user is marked logged out, the main module is asked to
        // open the begin screen and clear the task, and this screen finishes.
        assertTrue(LoginPrefs.isLoginOut(page));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", next.getAction());
        assertEquals("START_BEGIN_ACTIVITY_AND_CLEAR_TASK",
                next.getStringExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG"));
        assertTrue(page.isFinishing());
    }
}
