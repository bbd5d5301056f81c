/*
 * Drives the public-group API end to end under Robolectric: each test creates a group through
 * createTeam, calls one request method, then checks its return code, the broadcast that answers it
 * and the rows left in the group and member tables. setUp has to run first, because it gives both
 * DAOs one fresh database helper and registers a single receiver that appends every response
 * action to the shared events list. Broadcasts only show up after the main looper is drained, so
 * every read goes through delivered() or last().
 */
package com.huawei.rcs.pubgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciXBuffer;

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
 * Public group requests answered by the group server: create, list, search, join requests,
 * invitations and dismissal, with the tables and the broadcasts that follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PubGroupApiTest
{
    /**
     * Holds intents for all seven response actions in arrival order. No test clears it, so last()
     * is how a test picks the answer to its most recent call.
     */
    private final List<Intent> events = new ArrayList<Intent>();

    /** Answers of the server and local broadcasts both arrive on the main looper. */
    private List<Intent> delivered()
    {
        // Idling runs everything queued on the main looper, pending local broadcasts included;
        // without it the list would still be empty right after a request.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    /**
     * Returns the latest delivered intent with the given action, or null if none arrived. It keeps
     * overwriting found instead of stopping at the first match, so after two searches the second
     * answer wins.
     */
    private Intent last(String action)
    {
        Intent found = null;
        for (Intent intent : delivered())
        {
            if (action.equals(intent.getAction()))
            {
                found = intent;
            }
        }
        return found;
    }

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        PubGroupApi.initialize(context);
        // the DAOs keep the first helper they were given in this process; use this test's one
        PubGroupDatabaseHelper.reset();
        // Both DAOs get the same helper, so group rows and member rows sit in one database and a
        // later query sees what the create request stored.
        PubGroupDatabaseHelper helper = PubGroupDatabaseHelper.getInstance(context, "pubgroup-api.db");
        PubGroupDao.setDatabaseHelper(helper);
        PubGroupMappingDao.setDatabaseHelper(helper);
        IntentFilter filter = new IntentFilter();
        // Only these actions reach events; for any other action last() returns null.
        String[] actions = {"EVENT_PUBGROUP_CREATE_GROUP_RSP", "EVENT_PUBGROUP_CREATE_GROUP_WITH_MEMBER_RSP",
            "EVENT_PUBGROUP_SEARCH_GROUP_RSP", "EVENT_PUBGROUP_ACCEPT_JOIN_REQ_RSP",
            "EVENT_PUBGROUP_REJECT_INVITATION_RSP", "EVENT_PUBGROUP_ACCEPT_INVITATION_RSP",
            "EVENT_PUBGROUP_DISMISS_GROUP_RSP"};
        for (String action : actions)
        {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, filter);
    }

    private String createTeam()
    {
        TextPair ann = new TextPair();
        ann.setFirstText("Ann");
        ann.setSecondText("sip:ann@x");
        List<TextPair> members = new ArrayList<TextPair>();
        members.add(ann);
        // The pair holds a display name first and a SIP URI second, and membership is later
        // checked by the second text. A return of 0 means the request was accepted, but the group
        // id is only known once the response has been broadcast.
        assertEquals(0, PubGroupApi.createGroup("Team", "desc", "news", 1, members));
        // Gives null when no create response was broadcast. Otherwise it takes the first entry of
        // the group list, so it expects the new group to be listed first.
        return last("EVENT_PUBGROUP_CREATE_GROUP_RSP") == null ? null
            : ((GroupInfo) PubGroupApi.getGroupList().get(0)).getGroupId();
    }

    @Test
    public void createdGroupIsStoredListedAndFound()
    {
        String id = createTeam();
        // With -1 as the default, a missing result code fails the check instead of passing as 0.
        assertEquals(0L, last("EVENT_PUBGROUP_CREATE_GROUP_RSP").getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1));
        assertTrue(last("EVENT_PUBGROUP_CREATE_GROUP_WITH_MEMBER_RSP").hasExtra("PARAM_PUBGROUP_ADD_MEMBER_FAIL_ARRAY"));

        PublicGroup group = PubGroupApi.queryGroupInfo(id);
        assertEquals("Team", group.getGroupName());
        assertEquals(1, group.getPermitType());
        assertTrue(PubGroupMappingDao.isMember(id, "sip:ann@x"));
        assertTrue(PubGroupDao.getGroupUrl(id) != null);
        // The group list carries the bulletin as the bulletin, not the description.
        assertEquals("news", ((GroupInfo) PubGroupApi.getGroupList().get(0)).getBulletin());

        // The cookie 3 passed in comes back unchanged on the search response, which lets a caller
        // match an answer to its request.
        assertEquals(0, PubGroupApi.searchGroup(0, 10, 0, "Tea", 3L));
        Intent found = last("EVENT_PUBGROUP_SEARCH_GROUP_RSP");
        assertEquals(3L, found.getLongExtra("PARAM_PUBGROUP_COOKIE", -1));
        List groups = (List) found.getSerializableExtra("PARAM_PUBGROUP_GROUP_INFO_LIST");
        // A search result carries the group id joined to the stored group URL by "&" (id g1 with
        // URL u gives g1&u), not the bare id kept locally.
        assertEquals(id + "&" + PubGroupDao.getGroupUrl(id), ((PublicGroup) groups.get(0)).getGroupId());
        // an unknown key type is refused before any request
        assertEquals(1, PubGroupApi.searchGroup(0, 10, 7, "Tea", 4L));
    }

    @Test
    public void groupListLeavesNoBufferBehind()
    {
        createTeam();
        // The two probe buffers bracket getGroupList. The loop treats every handle between them as
        // one the call may have created and checks that none still holds field 205, where the
        // group id is written.
        long before = SciXBuffer.XBufCreate("probe");
        PubGroupApi.getGroupList();
        long after = SciXBuffer.XBufCreate("probe");
        for (long buf = before + 1; buf < after; buf++)
        {
            assertNull(SciXBuffer.XBufGetFiledStrX(buf, 205, 0, null));
        }
        // The probes are deleted too, so they do not linger into later tests.
        SciXBuffer.XBufDelete(before);
        SciXBuffer.XBufDelete(after);
    }

    @Test
    public void joinRequestsAndInvitationsAreAnswered()
    {
        String id = createTeam();

        // Accepting a join request broadcasts the group id and member URI and also adds that URI
        // to the member table.
        assertEquals(0, PubGroupApi.acceptJoinRequest("sip:bob@x", id));
        Intent accepted = last("EVENT_PUBGROUP_ACCEPT_JOIN_REQ_RSP");
        assertEquals(id, accepted.getStringExtra("PARAM_PUBGROUP_GROUP_ID"));
        assertEquals("sip:bob@x", accepted.getStringExtra("PARAM_PUBGROUP_MEMBER_URI"));
        assertTrue(PubGroupMappingDao.isMember(id, "sip:bob@x"));

        assertEquals(0, PubGroupApi.rejectInvitation(id));
        assertEquals(id, last("EVENT_PUBGROUP_REJECT_INVITATION_RSP").getStringExtra("PARAM_PUBGROUP_GROUP_ID"));
        assertEquals(0, PubGroupApi.acceptInvitationByUrl(id, PubGroupDao.getGroupUrl(id)));
        assertEquals(id, last("EVENT_PUBGROUP_ACCEPT_INVITATION_RSP").getStringExtra("PARAM_PUBGROUP_GROUP_ID"));
        // A null member URI, or a null URL below, is refused with 1.
        assertEquals(1, PubGroupApi.acceptJoinRequest(null, id));
        assertEquals(1, PubGroupApi.acceptInvitationByUrl(id, null));
    }

    @Test
    public void dismissedGroupLeavesNoRows()
    {
        String id = createTeam();
        // Dismissal removes the group row and every member row of the group.
        assertEquals(0, PubGroupApi.dismissGroup(id));
        assertEquals(id, last("EVENT_PUBGROUP_DISMISS_GROUP_RSP").getStringExtra("PARAM_PUBGROUP_GROUP_ID"));
        assertFalse(PubGroupDao.isGroupExist(id));
        assertTrue(PubGroupMappingDao.getGroupMembers(id).isEmpty());
        // a group that is not stored has no URL to send the request to
        assertEquals(1, PubGroupApi.dismissGroup(id));
    }
}
