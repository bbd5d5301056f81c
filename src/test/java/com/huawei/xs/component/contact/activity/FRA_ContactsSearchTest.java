/*
 * Two Robolectric tests of the contact search fragment. The first checks that the static
 * filterSelectedAccounts removes results whose account the fragment lists in selectedAccounts. The
 * second starts an enterprise search from the search screen and then tears the activity down. It
 * runs the looper past the search's timer and has no assertions, so it passes when nothing throws
 * while the delayed work runs.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FRA_ContactsSearchTest
{
    @Test
    public void searchResultsLeaveOutTheAccountsTheCallerHasAlreadySelected()
    {
        // The fragment is built directly, outside any activity; the filter uses only its
        // selectedAccounts.
        FRA_ContactsSearch search = new FRA_ContactsSearch(11, 3);
        search.selectedAccounts = new ArrayList<String>();
        search.selectedAccounts.add("+8613800000002");
        ArrayList<UcContact> results = new ArrayList<UcContact>();
        results.add(new UcContact("+8613800000001", "sip:+8613800000001@example.org"));
        results.add(new UcContact("+8613800000002", "sip:+8613800000002@example.org"));
        results.add(new UcContact("+8613800000003", "sip:+8613800000003@example.org"));

        // Filtering happens in place and keeps order. Of the three results, the one whose account
        // is already selected goes, leaving the first and third.
        FRA_ContactsSearch.filterSelectedAccounts(search, results);

        assertEquals(2, results.size());
        assertEquals("+8613800000001", results.get(0).account);
        assertEquals("+8613800000003", results.get(1).account);
    }

    @Test
    public void leavingTheScreenDuringAnEnterpriseSearchStopsItsTimer()
    {
        ContactTestSupport.startComponent();
        // The screens check the active network before sending, so a connected Wi-Fi network is set
        // first.
        ContactTestSupport.connectWifi();
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        // Idling lets the posted login work finish before the search screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSearchContact.class);
        intent.putExtra("uc_search_intent_param_search_type", 0);
        ActivityController<ACT_UCSearchContact> controller =
            Robolectric.buildActivity(ACT_UCSearchContact.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The results fragment is read from the activity once setup has run.
        FRA_ContactsSearch results = (FRA_ContactsSearch) controller.get().searchFragment;
        // The keyword is set on the field directly rather than typed, then the enterprise search
        // button starts the search and its timer.
        results.keyword = "13800000007";
        results.searchEnterpriseButton.performClick();

        // Full teardown while the search is still pending, before the looper is run past the
        // timer's delay.
        controller.pause().stop().destroy();

        // The 48 second timer must not fire on the detached fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
    }
}
