/*
 * Checks that the forgot-password screen loads the address stored in the "forgetpassword"
 * preferences file. The test seeds that file before building the activity and then reads the last
 * URL loaded into its web view.
 */
package com.huawei.xs.component.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_UCForgetPasswordTest
{
    @Test
    public void opensThePortalPageThatTheLoginStored()
    {
        // WidgetLogin stores the portal's forget-password address here once IMS is connected.
        String url = "http://127.0.0.1:8080/portal/forgetPassword.action";
        // Mode 0 is private; commit writes synchronously, so the activity sees the value when it
        // is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("forgetpassword", 0).edit()
                .putString("forgetPassWordUrl", url).commit();

        ACT_UCForgetPassword page = Robolectric.buildActivity(ACT_UCForgetPassword.class).setup().get();

        WebView webView = page.findViewById(ResourceIds.webView);
        // The shadow records the last URL passed to the web view, so no page has to load.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
