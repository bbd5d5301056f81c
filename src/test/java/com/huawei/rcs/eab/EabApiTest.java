/*
 * Tests EabApi group and contact operations whose results come back as local broadcasts. setUp
 * initialises EabApi, points the tables at a fresh database file and registers a receiver for the
 * create, delete and server-search results. Other result actions are watched per test through
 * LocalBroadcasts. delivered() idles the main looper before returning events, because both the
 * stack's answers and the broadcasts are posted there. Server search draws on the accounts a test
 * has logged in through LoginApi.
 */
package com.huawei.rcs.eab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * EabApi requests answered by the stack: groups created, renamed and deleted, custom contacts,
 * server search over the users who logged in on this device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EabApiTest
{
    /**
     * Broadcasts arrive in order, so delivered().get(1) is the second result of the test.
     */
    private final List<Intent> events = new ArrayList<Intent>();

    /** Answers of the stack and local broadcasts both arrive on the main looper. */
    private List<Intent> delivered()
    {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        EabApi.initialize(context);
        // the tables keep the first helper they were given in this process; use this test's one
        EabTablesTest.useFreshDatabase(context, "eab-api.db");
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_EAB_CREATE_GROUP_RESULT");
        filter.addAction("EVENT_EAB_DELETE_GROUP_RESULT");
        filter.addAction("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, filter);
    }

    @Test
    public void groupIsCreatedThenDeletedThroughTheServer()
    {
        // Zero means the request was accepted; the group appears with a non-null URI from the
        // server only after the answer is delivered.
        assertEquals(0, EabApi.createGroup("Friends"));
        assertEquals("EVENT_EAB_CREATE_GROUP_RESULT", delivered().get(0).getAction());
        assertEquals(1, EabApi.getGroups().size());
        ContactGroup group = (ContactGroup) EabApi.getGroups().get(0);
        assertEquals("Friends", group.getGroupName());
        assertFalse(group.getGroupUri() == null);

        // The delete result is the second broadcast and names the group; afterwards the list is
        // empty.
        assertEquals(0, EabApi.deleteGroup("Friends"));
        Intent deleted = delivered().get(1);
        assertEquals("EVENT_EAB_DELETE_GROUP_RESULT", deleted.getAction());
        assertEquals("Friends", deleted.getStringExtra("PARAM_EAB_GROUP_NAME"));
        assertTrue(EabApi.getGroups().isEmpty());
    }

    @Test
    public void emptyDuplicateAndUnknownNamesAreRefusedLocally()
    {
        // The group is written straight into the table. A duplicate name, an empty name and an
        // unknown name for delete each return 1 without sending anything, so no broadcast arrives.
        EabGroupTable.addGroup("Friends", "grp:1", "e1");
        assertEquals(1, EabApi.createGroup("Friends"));
        assertEquals(1, EabApi.createGroup(""));
        assertEquals(1, EabApi.deleteGroup("Nobody"));
        assertTrue(delivered().isEmpty());
    }

    /** The users who logged in on this device are the enterprise's directory. */
    private static void loggedIn(String... names)
    {
        // Each login is idled before the next, so the accounts are registered one after another.
        for (String name : names)
        {
            UserInfo user = new UserInfo();
            user.userName = name;
            user.passWord = "pw-" + name;
            LoginApi.login(user, new LoginCfg());
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void serverSearchFindsTheUsersByKeywordAndPagesThem()
    {
        loggedIn("bob", "carol", "bobby");
        // Cookie 9, keyword "BOB", start page 2, page size 1. The keyword matches "bob" and
        // "bobby" regardless of case but not "carol", so the total is 2 and the page count 2/1 =
        // 2. Page 2 holds only the second match, "bobby", and the cookie is echoed back.
        assertEquals(0, EabApi.searchServerContact(9, "BOB", 2, 1));
        Intent result = delivered().get(0);
        assertEquals(9L, result.getLongExtra("PARAM_EAB_COOKIE", -1));
        assertEquals(2L, result.getLongExtra("PARAM_EAB_START_PAGE", -1));
        assertEquals(0, result.getIntExtra("PARAM_EAB_RESULT_CODE", -1));
        assertEquals(2L, result.getLongExtra("PARAM_EAB_TOTAL_COUNT", -1));
        assertEquals(2L, result.getLongExtra("PARAM_EAB_TOTAL_PAGE", -1));
        List found = (List) result.getSerializableExtra("PARAM_EAB_CONTACT_LIST");
        assertEquals(1, found.size());
        assertEquals("bobby", ((Contact) found.get(0)).getAccount());
        assertEquals("sip:bobby@rcs.local", ((Contact) found.get(0)).getUri());
    }

    @Test
    public void groupsAreKeptByTheServerAndAnUnknownOneIsNotRenamed()
    {
        LocalBroadcasts renamed = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
            "EVENT_EAB_MOD_GROUP_NAME_RESULT");
        // The server creates the group, so the later rename can succeed and report code 0.
        EabApi.createGroup("Friends");
        delivered();
        ((ContactGroup) EabApi.getGroups().get(0)).rename("Pals");
        delivered();
        assertEquals(0, renamed.last().getIntExtra("PARAM_EAB_RESULT_CODE", -1));
        assertEquals("Pals", ((ContactGroup) EabApi.getGroups().get(0)).getGroupName());

        // a group the server never made
        EabGroupTable.addGroup("Local", "grp:local", "e1");
        ContactGroup local = null;
        // Keeps the group named "Local"; the ternary holds on to an earlier match when a later
        // group has another name.
        for (Object group : EabApi.getGroups())
        {
            local = "Local".equals(((ContactGroup) group).getGroupName()) ? (ContactGroup) group : local;
        }
        // The server never made this group, so the rename is refused with result code 1.
        local.rename("Other");
        delivered();
        assertEquals(1, renamed.last().getIntExtra("PARAM_EAB_RESULT_CODE", -1));
    }

    @Test
    public void aMemberAddedToAGroupTheServerDoesNotHoldIsRefused()
    {
        loggedIn("dora");
        LocalBroadcasts added = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
            "EVENT_EAB_ADD_CONTACT_RESULT");
        // a group kept on this device that the server does not hold
        EabGroupTable.addGroup("Local", "grp:local", "e1");
        // The only group is the local one; the call returns 0 because the request went out, but
        // the server answers with code 1 and no membership is stored.
        assertEquals(0, ((ContactGroup) EabApi.getGroups().get(0)).addContact("sip:erin@rcs.local"));
        delivered();

        assertEquals(1, added.last().getIntExtra("PARAM_EAB_RESULT_CODE", -1));
        assertFalse(GroupMappingDao.isContactInGroup("Local", "sip:erin@rcs.local"));
    }

    @Test
    public void aNewCustomContactIsGivenItsUriAndStored()
    {
        loggedIn("alice");
        LocalBroadcasts added = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
            "EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT");
        EabApi.createGroup("Friends");
        delivered();
        Contact custom = new Contact();
        custom.setContactType(1);
        custom.setName("Plumber");
        custom.setMobilePhone("5550100");
        assertEquals(0, ((ContactGroup) EabApi.getGroups().get(0)).addCustomContact(custom, 3));
        delivered();

        // The result broadcast carries the URI given to the new contact, and getContact finds it
        // by that URI with the name set before sending.
        String uri = added.last().getStringExtra("PARAM_EAB_CONTACT_URI");
        assertTrue(uri != null && uri.length() > 0);
        assertEquals("Plumber", EabApi.getContact(uri).getName());
    }
}
