/*
 * Robolectric tests of the group-selection page and its adapter. The first test adds a UcContact
 * to the group checked when the page opens, using the title bar's OK button, and finds the contact
 * among that group's members. The second test builds the page for a custom contact whose account
 * is already a member. It then broadcasts a server-search answer bearing another request's cookie
 * and checks that no toast appears. The third test checks that SelectGroupAdapter's count survives
 * repeated setItems calls, including one with null.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCSelectGroupTest
{
    @Test
    public void aContactIsAddedToTheCheckedGroup()
    {
        ContactTestSupport.startComponent();
        // Adding a member needs a logged-in user.
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        // Logging in, creating the group and then idling makes the group exist before the page
        // loads its list.
        LoginApi.login(user, new LoginCfg());
        EabApi.createGroup("Friends");
        shadowOf(Looper.getMainLooper()).idle();
        UcContact contact = new UcContact("+8613800000001", "sip:+8613800000001@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSelectGroup.class);
        // A UcContact is passed under "param_bean_data", while the custom-contact test below uses
        // a different key and a Contact.
        intent.putExtra("param_bean_data", contact);
        ACT_UCSelectGroup page = Robolectric.buildActivity(ACT_UCSelectGroup.class, intent).setup().get();

        // The network is reported as connected after the page is built but before OK is pressed,
        // so it is in place when the add request is made.
        ContactTestSupport.connectWifi();
        XSPTitlebarView titleBar = (XSPTitlebarView) page.findViewById(ResourceIds.titleLayout);
        String texts = ContactPickersTest.textsOf(titleBar);
        assertTrue(texts, texts.contains("Select group|"));
        // The right button is the OK control and must be visible to be pressed.
        assertEquals(View.VISIBLE, titleBar.getRightButton().getVisibility());

        // The first group is checked when the page opens; OK adds the contact to it.
        titleBar.getRightButton().performClick();
        // Idling delivers the results of the add request posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The EAB tables outlive a test in this process, so other tests' members may be there too.
        List members = EabApi.getGroupContacts("Friends");
        // The member list must exist for the group, even though it may hold entries added by other
        // tests.
        assertNotNull(members);
        boolean added = false;
        for (Object member : members)
        {
            // The |= operator accumulates over every member, so the test passes if any entry has
            // the contact's URI, whatever its position.
            added |= "sip:+8613800000001@example.org".equals(((ContactSummary) member).getUri());
        }
        assertTrue(added);
    }

    @Test
    public void aRecommendedContactsPageIsNotTakenForTheCheckOfANewCustomContact()
    {
        ContactTestSupport.startComponent();
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        EabApi.createGroup("Friends");
        shadowOf(Looper.getMainLooper()).idle();
        ((ContactGroup) EabApi.getGroups().get(0)).addContact("sip:+8613800000005@example.org");
        shadowOf(Looper.getMainLooper()).idle();
        // The custom contact shares that account, and it is passed under the same extra key that
        // the add-custom screen uses.
        Contact custom = new Contact();
        custom.setName("Eve");
        custom.setPrivateAccount("sip:+8613800000005@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSelectGroup.class);
        intent.putExtra(".modules.contacts.EXTRA_CUSTOM_CONTACT", custom);
        // The activity reference is not kept, because only the receivers it registers during setup
        // matter here.
        Robolectric.buildActivity(ACT_UCSelectGroup.class, intent).setup();

        // The EAB layer's answer to the recommended contacts' page request (cookie 101), which
        // lists the same account.
        ArrayList<Contact> page = new ArrayList<Contact>();
        page.add(EabApi.getContact("sip:+8613800000005@example.org"));
        Intent answer = new Intent("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
        // The cookie is a long and the result code 0, under the keys the receivers read.
        answer.putExtra("PARAM_EAB_COOKIE", 101L);
        answer.putExtra("PARAM_EAB_RESULT_CODE", 0);
        answer.putExtra("PARAM_EAB_CONTACT_LIST", page);
        // Sent through LocalBroadcastManager, so only receivers registered locally in this app
        // process get it. The idle then delivers it.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(answer);
        shadowOf(Looper.getMainLooper()).idle();

        // Not its own request's answer: the page does not report the contact as existing.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theGroupAdapterKeepsTheListsItIsGiven()
    {
        // A raw list with one empty ContactGroup, so the count alone shows whether the element was
        // kept.
        List groups = new ArrayList();
        groups.add(new ContactGroup());
        // The adapter is built with a null context, and only getCount is called on it.
        SelectGroupAdapter adapter = new SelectGroupAdapter(null, groups);

        // Passing the very list the adapter was built with must leave its one element in place.
        adapter.setItems(groups);
        assertEquals(1, adapter.getCount());
        // The null call and the next call with the same list must not empty the caller's list, so
        // the count is 1 again.
        adapter.setItems(null);
        adapter.setItems(groups);
        assertEquals(1, adapter.getCount());
    }
}
