package com.huawei.xs.component.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.AppBuildTimeUtil;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class ACT_UCAboutTest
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

    private static String text(android.app.Activity page, int id)
    {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheServiceTerms() throws Exception
    {
        ACT_UCAbout about = Robolectric.buildActivity(ACT_UCAbout.class).setup().get();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(version, text(about, SettingResourceIds.unico_version));
        // The label is followed directly by the build time, with no placeholder left over.
        assertEquals("Release date: " + AppBuildTimeUtil.getBuildTime(about), text(about, SettingResourceIds.unico_release_date));

        about.findViewById(SettingResourceIds.service_agreement).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ACT_UCServicesTerms.class.getName(), next.getComponent().getClassName());
        ACT_UCServicesTerms terms = Robolectric.buildActivity(ACT_UCServicesTerms.class, next).setup().get();
        assertTrue(terms.findViewById(SettingResourceIds.terms_title_layout).isShown());
        assertTrue(terms.findViewById(SettingResourceIds.terms_service_content).isShown());
        assertTrue(text(terms, SettingResourceIds.terms_service_content).startsWith("By using this client you agree"));
    }

    @Test
    public void feedbackIsUploadedAndItsResultShown()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Feedback is sent only while logged in.
        UserInfo user = new UserInfo();
        user.userName = "alice";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
        ACT_UCFeedback feedback = Robolectric.buildActivity(ACT_UCFeedback.class).setup().get();
        ((EditText) feedback.findViewById(SettingResourceIds.feedback_content)).setText("Calls drop after a minute");
        feedback.titleBar.getRightButton().performClick();
        ACT_UCModifyPasswordTest.onDialog(feedback.getString(StringRes.str_base_action_send)).performClick();
        assertTrue(feedback.waitDialog.isShowing());

        // The stand-in log server keeps the uploaded log and answers with success (900).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(feedback.getString(StringRes.str_setting_problems_feedback_upload_success_006_006), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void failedOperationSuggestionExplainsItsCode()
    {
        Intent intent = new Intent();
        intent.putExtra("code", "2");
        ACT_UCSuggest suggest = Robolectric.buildActivity(ACT_UCSuggest.class, intent).setup().get();
        assertEquals("2 ", text(suggest, SettingResourceIds.fail_code));
        assertEquals(suggest.getString(StringRes.str_setting_statistics_reason_002), text(suggest, SettingResourceIds.reason));
        assertEquals(suggest.getString(StringRes.str_setting_statistics_suggest_002), text(suggest, SettingResourceIds.oper_suggest));
    }
}
