/*
 * Robolectric tests of the contact search page opened with search type 0. The type helper sets the
 * search text and then idles the fragment's search thread and the main looper in that order. The
 * first test finds a group member by number and then shows the empty alert for a string that
 * matches nothing. The second test finds nothing locally on purpose and then presses the
 * enterprise search button. It polls for up to five seconds for the server's answer and checks
 * that the one result row, its text and its add button are drawn.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCSearchContactTest
{
    /**
     * Sets the query and runs the search to completion on both threads. After it returns, the
     * adapters and the empty alert reflect the new text.
     */
    private static void type(ACT_UCSearchContact page, FRA_ContactsSearch results, String text)
    {
        // Setting the text fires the search bar's text listeners as typing would.
        page.searchBar.getSearchEdit().setText(text);
        // The local search runs on the fragment's own thread and reports back on the main one.
        shadowOf(results.searchThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingListsTheMatchingBuddiesAndTheEmptyAlertWhenNoneMatches()
    {
        ContactTestSupport.startComponent();
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        // A logged-in user is set up before the group and its member are created.
        LoginApi.login(user, new LoginCfg());
        EabApi.createGroup("Friends");
        shadowOf(Looper.getMainLooper()).idle();
        ((ContactGroup) EabApi.getGroups().get(0)).addContact("sip:+8613800000003@example.org");
        shadowOf(Looper.getMainLooper()).idle();
        // The contacts tab opens the search page with type 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSearchContact.class);
        intent.putExtra("uc_search_intent_param_search_type", 0);
        ACT_UCSearchContact page = Robolectric.buildActivity(ACT_UCSearchContact.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page's search fragment is cast to FRA_ContactsSearch, which owns the search thread
        // and the result views used below.
        FRA_ContactsSearch results = (FRA_ContactsSearch) page.searchFragment;

        // The digits are part of the member's URI, so the local search matches that one buddy.
        type(page, results, "13800000003");

        assertEquals(1, results.contactsFragment.adapter.getCount());
        assertEquals("sip:+8613800000003@example.org",
                ((UcContact) results.contactsFragment.adapter.getItem(0)).uri);
        // With a match, the empty-contact alert is hidden.
        assertEquals(View.GONE, results.emptyContactAlert.getVisibility());
        // The result list has room on the screen and shows the match.
        View root = page.getWindow().getDecorView();
        // Laying the window out at 480×800 gives the result list a real height for the checks
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View list = results.contactsFragment.getView().findViewById(ResourceIds.listview);
        assertTrue(list.isShown());
        assertTrue(list.getHeight() > 0);
        String rows = ContactPickersTest.textsOf(list);
        // The drawn row must show the searched digits.
        assertTrue(rows, rows.contains("13800000003"));

        // A query matching no buddy empties the adapter and brings the alert back.
        type(page, results, "nobody");

        assertEquals(0, results.contactsFragment.adapter.getCount());
        assertEquals(View.VISIBLE, results.emptyContactAlert.getVisibility());
    }

    @Test
    public void theServerSearchShowsAnAnswerThatFitsOnOnePage() throws Exception
    {
        ContactTestSupport.startComponent();
        // The network is reported as connected over Wi-Fi before the server search is started.
        ContactTestSupport.connectWifi();
        // A colleague logged in once, so the directory holds them.
        for (String name : new String[] {"+8613800000007", "+8613900000000"})
        {
            UserInfo user = new UserInfo();
            user.userName = name;
            user.passWord = "Secret123";
            LoginApi.login(user, new LoginCfg());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The contacts tab opens the search page with type 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSearchContact.class);
        intent.putExtra("uc_search_intent_param_search_type", 0);
        ACT_UCSearchContact page = Robolectric.buildActivity(ACT_UCSearchContact.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FRA_ContactsSearch results = (FRA_ContactsSearch) page.searchFragment;
        // The colleague is not in any local group, so this only fills the query used by the server
        // search.
        type(page, results, "13800000007");

        // Pressing the button starts the enterprise search with the current query text.
        results.searchEnterpriseButton.performClick();
        // The search runs on the app's thread pool and the server answers later.
        for (int i = 0; i < 100 && results.enterpriseContactsFragment.adapter.getCount() == 0; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The enterprise results view must be made visible once the answer is shown.
        assertEquals(View.VISIBLE, results.enterpriseResultsView.getVisibility());
        assertEquals(1, results.enterpriseContactsFragment.adapter.getCount());
        // The colleague's row is drawn: with no department, it names the colleague's number.
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        String rows = ContactPickersTest.textsOf(results.enterpriseContactsFragment.getView());
        assertTrue(rows, rows.contains("13800000007"));
        // and its add button shows its art
        ImageButton add = (ImageButton) results.enterpriseContactsFragment.getView().findViewById(ResourceIds.btn_add_contact);
        assertTrue(add.isShown());
        // A non-null drawable shows the button's image resource was resolved.
        assertNotNull(add.getDrawable());
    }
}
