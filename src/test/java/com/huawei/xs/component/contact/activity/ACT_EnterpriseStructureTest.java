/*
 * Robolectric test of the enterprise-structure page. Two accounts log in through LoginApi, and the
 * second also logs in through UportalApi, which makes it the current user. The activity opens with
 * keywords "ROOT", and the test polls for up to five seconds until the fragment's adapter has a
 * row. It then checks that exactly one row is present and the wait dialog is gone. Finally it
 * clicks that row and checks that a contact-detail activity was started for the first account.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_EnterpriseStructureTest
{
    @Test
    public void theRootPageRequestsTheDirectoryAndOpensAMemberOfTheAnsweredPage() throws Exception
    {
        ContactTestSupport.startComponent();
        // Ann and then the user log in on this device: both are users of the enterprise
        for (String account : new String[] {"+8613800000002", "+8613900000000"})
        {
            // Each pass logs in one account, so both accounts become known to the directory.
            UserInfo user = new UserInfo();
            user.userName = account;
            user.passWord = "Secret123";
            LoginApi.login(user, new LoginCfg());
            // Idled after each login so that callbacks posted to the main looper run before the
            // next account logs in.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The user-portal login uses the second account, which is the one the page treats as the
        // user's own.
        UportalApi.login("+8613900000000", "Secret123");
        shadowOf(Looper.getMainLooper()).idle();
        // The contact list's enterprise entry opens the root of the structure.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_EnterpriseStructure.class);
        intent.putExtra("keywords", "ROOT");
        ACT_EnterpriseStructure page = Robolectric.buildActivity(ACT_EnterpriseStructure.class, intent).setup().get();
        // The fragment is found by the tag the activity gives it, after setup() has run onCreate.
        FRA_EnterpriseStructure structure = (FRA_EnterpriseStructure) page.getSupportFragmentManager()
                .findFragmentByTag("fraEnterpriseStructure");
        // The request leaves from a thread of its own; the stand-in directory answers with the users,
        // of whom the page leaves out the user's own entry.
        long end = System.currentTimeMillis() + 5000;
        // The adapter stays null until the first answer arrives. Each pass idles the main looper
        // to deliver posted results and sleeps 10 ms to let the request thread run. If the 5000 ms
        // deadline passes, the assertions below fail.
        while ((structure.adapter == null || structure.adapter.getCount() < 1) && System.currentTimeMillis() < end)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(structure.adapter);
        // Two accounts logged in, but the user's own entry is left out, so exactly one row
        // remains.
        assertEquals(1, structure.adapter.getCount());
        // The wait dialog must have been dismissed once the answer was shown.
        assertFalse(structure.waitDialog.isShowing());

        // Header views take the first positions, so the first data row sits at position
        // getHeaderViewsCount().
        int row = structure.listView.getHeaderViewsCount();
        // The row position is also passed as the item id, and no row view is supplied.
        structure.listView.performItemClick(null, row, row);

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ACT_UCContactDetail.class.getName(), opened.getComponent().getClassName());
        UcContact shown = (UcContact) opened.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_CONTACT");
        // The opened contact's name is the first account's string.
        assertEquals("+8613800000002", shown.name);
    }
}
