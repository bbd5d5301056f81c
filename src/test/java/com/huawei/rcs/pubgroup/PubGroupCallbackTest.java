/*
 * Feeds hand-built server answers into PubGroupCallback and checks the rows and broadcasts that
 * follow. queryResponse and commonRsp build native buffers with SciXBuffer under numeric field
 * tags. The callback parses each buffer, writes group and member rows through PubGroupDao and
 * PubGroupMappingDao, and broadcasts on the main looper, which delivered() drains. setUp sets the
 * static PubGroupApi context and gives both DAOs one fresh helper with display names off.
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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PubGroupCallbackTest
{
    private final List<Intent> events = new ArrayList<Intent>();
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own callback
     * and an empty event list.
     */
    private final PubGroupCallback callback = new PubGroupCallback();

    /** Local broadcasts are delivered on the main looper. */
    private List<Intent> delivered()
    {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        PubGroupApi.context = context;
        PubGroupDatabaseHelper.reset();
        // Display names start off here; only eachMemberKeepsItsOwnDisplayName switches them on.
        PubGroupDatabaseHelper.displayNameEnabled = false;
        PubGroupDatabaseHelper helper = PubGroupDatabaseHelper.getInstance(context, "pubgroup-cb.db");
        PubGroupDao.setDatabaseHelper(helper);
        PubGroupMappingDao.setDatabaseHelper(helper);
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_PUBGROUP_GROUP_INFO_CHANGED");
        filter.addAction("EVENT_PUBGROUP_TRANSFER_OWNER_RSP");
        filter.addAction("EVENT_PUBGROUP_SEARCH_GROUP_RSP");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, filter);
    }

    /**
     * Builds a successful query answer (result 0 under 103) for one group. The assertions below
     * read 204 back as the owner URI and group number, 212 as the avatar URL, 207 as the extra
     * info, 202 as the group URL and 213 as the permit type. The state goes under 105 and the
     * member count under 219, followed by one triple per member URI.
     */
    private static long queryResponse(String groupId, int state, String... memberUris)
    {
        long buf = SciXBuffer.XBufCreate("QueryGrpRsp");
        SciXBuffer.XBufAddLong(buf, 103, 0L);
        SciXBuffer.XBufAddStr(buf, 206, "Team");
        SciXBuffer.XBufAddStr(buf, 205, groupId);
        SciXBuffer.XBufAddStr(buf, 202, "http://srv/" + groupId);
        SciXBuffer.XBufAddStr(buf, 204, "8001");
        SciXBuffer.XBufAddStr(buf, 212, "sip:owner@x");
        SciXBuffer.XBufAddStr(buf, 209, "desc");
        SciXBuffer.XBufAddStr(buf, 207, "2026-12-01");
        SciXBuffer.XBufAddStr(buf, 210, "news");
        SciXBuffer.XBufAddStr(buf, 203, "etag-1");
        SciXBuffer.XBufAddInt(buf, 213, 1);
        SciXBuffer.XBufAddInt(buf, 105, state);
        SciXBuffer.XBufAddInt(buf, 219, memberUris.length);
        for (int i = 0; i < memberUris.length; i++)
        {
            SciXBuffer.XBufAddStr(buf, 221, memberUris[i]);
            // Only the first member is flagged true, and that flag is read back as isEnabled on
            // the first stored member.
            SciXBuffer.XBufAddBool(buf, 231, i == 0);
            SciXBuffer.XBufAddInt(buf, 230, 0);
        }
        return buf;
    }

    /**
     * Builds a successful common-operation answer. Its command type under 101 selects what the
     * callback changes; the test below uses 9 and 16.
     */
    private static long commonRsp(int cmdType, String groupId, String memberUri)
    {
        long buf = SciXBuffer.XBufCreate("CommonOptRsp");
        SciXBuffer.XBufAddInt(buf, 101, cmdType);
        SciXBuffer.XBufAddLong(buf, 103, 0L);
        SciXBuffer.XBufAddStr(buf, 205, groupId);
        SciXBuffer.XBufAddStr(buf, 221, memberUri);
        SciXBuffer.XBufAddLong(buf, 100, 7L);
        return buf;
    }

    @Test
    public void queryResponseStoresGroupAndMembersAndBroadcasts()
    {
        // A return of 0 means the answer was accepted and stored.
        assertEquals(0, callback.sciGroupCbQueryGrpRsp(queryResponse("g1", 0, "sip:owner@x", "sip:b@x")));

        PublicGroup group = PubGroupApi.queryGroupInfo("g1");
        assertEquals("Team", group.getGroupName());
        assertEquals("8001", group.getOwnerUri());
        assertEquals("sip:owner@x", group.getAvatarUrl());
        assertEquals("2026-12-01", group.getExtraInfo());
        assertEquals("http://srv/g1", PubGroupDao.getGroupUrl("g1"));
        assertEquals(2, group.getMembers().size());
        assertTrue(((EntryInfo) group.getMembers().get(0)).isEnabled());

        GroupInfo info = (GroupInfo) PubGroupApi.getGroupList().get(0);
        assertEquals("g1", info.getGroupId());
        assertEquals("8001", info.getNumber());

        // A stored query answer is followed by exactly one broadcast, which carries the id and the
        // state sent under 105.
        assertEquals(1, delivered().size());
        assertEquals("g1", delivered().get(0).getStringExtra("PARAM_PUBGROUP_GROUP_ID"));
        assertEquals(0, delivered().get(0).getIntExtra("PARAM_PUBGROUP_GROUP_STATE", -1));

        // a second answer for the same group replaces its members instead of adding rows
        callback.sciGroupCbQueryGrpRsp(queryResponse("g1", 1, "sip:owner@x"));
        assertEquals(1, PubGroupMappingDao.getGroupMembers("g1").size());
        // The group table still holds one row for g1, so a repeated answer updates the row instead
        // of inserting a second one.
        assertEquals(1, PubGroupDao.getAllGroups().size());

        // state 2: the group is gone on the server
        callback.sciGroupCbQueryGrpRsp(queryResponse("g1", 2));
        // State 2 removes the group row as well as its member rows.
        assertFalse(PubGroupDao.isGroupExist("g1"));
        assertTrue(PubGroupMappingDao.getGroupMembers("g1").isEmpty());
    }

    @Test
    public void failedQueryLeavesTablesAndSendsNothing()
    {
        // A nonzero result under 103 marks the answer as failed. The callback returns 1 and stores
        // nothing, even though a group id is present.
        long failed = SciXBuffer.XBufCreate("QueryGrpRsp");
        SciXBuffer.XBufAddLong(failed, 103, 404L);
        SciXBuffer.XBufAddStr(failed, 205, "g9");
        assertEquals(1, callback.sciGroupCbQueryGrpRsp(failed));
        // A zero handle, meaning no buffer at all, is refused the same way.
        assertEquals(1, callback.sciGroupCbQueryGrpRsp(0L));
        assertFalse(PubGroupDao.isGroupExist("g9"));
        assertTrue(delivered().isEmpty());
    }

    @Test
    public void commonResponsesUpdateTheTablesPerCommand()
    {
        callback.sciGroupCbQueryGrpRsp(queryResponse("g2", 0, "sip:owner@x", "sip:b@x"));
        // Drops the broadcast from the setup query, so index 0 below is the answer to the next
        // command.
        delivered().clear();

        // Command 9 naming sip:b@x makes that member the group's administrator, which getGroupInfo
        // returns through getAvatarUrl. The broadcast is the transfer-owner response and carries
        // no member URI.
        callback.sciGroupCbCommonOptRsp(commonRsp(9, "g2", "sip:b@x"));
        assertEquals("sip:b@x", PubGroupDao.getGroupInfo("g2").getAvatarUrl());
        assertEquals("EVENT_PUBGROUP_TRANSFER_OWNER_RSP", delivered().get(0).getAction());
        assertNull(delivered().get(0).getStringExtra("PARAM_PUBGROUP_MEMBER_URI"));

        // Command 16 removes the named member from the mapping table.
        callback.sciGroupCbCommonOptRsp(commonRsp(16, "g2", "sip:b@x"));
        assertFalse(PubGroupMappingDao.isMember("g2", "sip:b@x"));
    }

    @Test
    public void eachMemberKeepsItsOwnDisplayName()
    {
        PubGroupDatabaseHelper.displayNameEnabled = true;
        long rsp = queryResponse("g3", 0, "sip:owner@x", "sip:b@x");
        // The display names come after the member list and are matched by position: the first name
        // goes to the first URI, the second to the second.
        SciXBuffer.XBufAddStr(rsp, 220, "Olga");
        SciXBuffer.XBufAddStr(rsp, 220, "Bert");
        callback.sciGroupCbQueryGrpRsp(rsp);

        assertEquals("Olga", PubGroupMappingDao.getMemberInfo("g3", "sip:owner@x").getDescription());
        assertEquals("Bert", PubGroupMappingDao.getMemberInfo("g3", "sip:b@x").getDescription());
    }

    @Test
    public void renameWithoutPermitFieldKeepsThePermitType()
    {
        // The permit type 1 comes from field 213 of the query answer.
        callback.sciGroupCbQueryGrpRsp(queryResponse("g4", 0, "sip:owner@x"));
        assertEquals(1, PubGroupDao.getGroupInfo("g4").getPermitType());

        // The modify answer has no group id, only the URL stored for g4, so the group can only be
        // found through its URL.
        long rsp = SciXBuffer.XBufCreate("ModifyGroupInfoRsp");
        SciXBuffer.XBufAddLong(rsp, 103, 0L);
        SciXBuffer.XBufAddStr(rsp, 202, "http://srv/g4");
        SciXBuffer.XBufAddStr(rsp, 206, "Renamed");
        callback.sciGroupCbModifyGroupInfoRsp(rsp);

        PublicGroup group = PubGroupDao.getGroupInfo("g4");
        assertEquals("Renamed", group.getGroupName());
        // A missing permit field leaves the stored value as it was instead of resetting it.
        assertEquals(1, group.getPermitType());
    }

    @Test
    public void failedSearchSendsNoList()
    {
        long failed = SciXBuffer.XBufCreate("SearchGrpRsp");
        // Result 1 marks the search as failed. The callback still broadcasts the result code but
        // leaves out the group list.
        SciXBuffer.XBufAddLong(failed, 103, 1L);
        SciXBuffer.XBufAddInt(failed, 201, 1);
        SciXBuffer.XBufAddStr(failed, 205, "g5");
        callback.sciGroupCbSearchGrpRsp(failed);
        Intent result = delivered().get(0);
        // The default 0 differs from the expected 1, so a missing result code fails the check.
        assertEquals(1L, result.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", 0));
        assertFalse(result.hasExtra("PARAM_PUBGROUP_GROUP_INFO_LIST"));
    }
}
