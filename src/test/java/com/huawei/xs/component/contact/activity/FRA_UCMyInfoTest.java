/*
 * Drives the own-signature edit from end to end: the test logs in to the portal and the IMS, fakes
 * a connected Wi-Fi network, hosts FRA_UCMyInfo in a bare FragmentActivity and shows the logged-in
 * account in it. A click on the signature item must start ACT_UCModifyMyInfo for a result. The
 * test builds that editor from the recorded intent, types text and presses the title bar's right
 * label. After the main looper drains, the editor must be finishing, ContactApi's own info must
 * hold the text, and the editor's result, fed back to the host, must update the item.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FRA_UCMyInfoTest
{
    @Test
    public void theOwnSignatureIsEditedAndUploaded()
    {
        ContactTestSupport.startComponent();
        UportalApi.login("+8613900000000", "Secret123");
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        // Runs whatever the logins posted to the main looper, so the account is in place before
        // the page reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The editor sends only over a connected network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written by reflection so that getTypeName() returns "WIFI", as it would
        // for a real Wi-Fi connection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The settings' my-info page hosts the fragment and shows the logged-in user in it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_UCMyInfo info = new FRA_UCMyInfo();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        String account = UportalApi.getUserAccount();
        // The contact shown is the logged-in account itself; the next assertion expects the edit
        // layout to be visible for it.
        info.showContact(new UcContact(account, NumberUtils.toUri(account)), false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, info.myInfoEditLayout.getVisibility());

        info.signItem.performClick();
        // This returns null when the click started nothing for a result, so that failure shows up
        // as a NullPointerException on the next line.
        ShadowActivity.IntentForResult editor = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ACT_UCModifyMyInfo.class.getName(), editor.intent.getComponent().getClassName());
        // The editor is built from the recorded intent, so it gets the extras the fragment put
        // into it.
        ACT_UCModifyMyInfo page = Robolectric.buildActivity(ACT_UCModifyMyInfo.class, editor.intent).setup().get();
        ((EditText) page.findViewById(ResourceIds.edt_content)).setText("Out today");
        ((XSPTitlebarView) page.findViewById(ResourceIds.titleLayout)).getRightLabelView().performClick();
        // The presence server confirms the upload; the editor then hands the text back.
        shadowOf(Looper.getMainLooper()).idle();

        // The editor must close itself once the upload is confirmed.
        assertTrue(page.isFinishing());
        // The typed text must be the first attribute of ContactApi's own info.
        assertEquals("Out today", ContactApi.getMyInfo().getAttributes().getValue(0));
        // receiveResult finds the request that editor.intent was started with and delivers the
        // editor's result intent to the host, which passes it on to the fragment.
        shadowOf(host).receiveResult(editor.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("Out today", info.signItem.getContentView().getText().toString());
    }
}
