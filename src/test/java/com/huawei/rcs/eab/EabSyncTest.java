/*
 * Drives the server-pushed group synchronisation through EabSyncNotifier with hand-built group and
 * member buffers. It checks that the group table ends up holding exactly the pushed groups and
 * that members are counted and mapped. It also checks that one group-list-changed broadcast lists
 * every added, changed and removed group. Each test opens its own database file, and broadcasts
 * are read only after the main looper is idled. The mapping rows are written off the main thread,
 * so the first test polls for them before asserting.
 */
package com.huawei.rcs.eab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The group list synchronisation pushed by the server: the group table is replaced, members are
 * mapped and counted, and the app learns which groups were added, changed and removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EabSyncTest
{
    /**
     * Collects the group-list-changed broadcasts; this is a fresh list for each test instance.
     */
    private final List<Intent> events = new ArrayList<Intent>();

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        EabTablesTest.useFreshDatabase(context, "eab-sync.db");
        EabCallbacks.context = context;
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, new IntentFilter("EVENT_EAB_GROUP_LIST_CHANGED"));
    }

    /**
     * Tag 38 gets the group URI, tag 27 the name and tag 24 the etag. The second test leaves tag
     * 24 out to simulate a group without an etag.
     */
    private static long group(String uri, String name, String etag)
    {
        long group = SciXBuffer.XBufCreate("Group");
        SciXBuffer.XBufAddStr(group, 38, uri);
        SciXBuffer.XBufAddStr(group, 27, name);
        SciXBuffer.XBufAddStr(group, 24, etag);
        return group;
    }

    /**
     * Tag 27 gets the name of the group the member belongs to, so members are tied to groups by
     * name, not by URI.
     */
    private static long member(String uri, String groupName)
    {
        long member = SciXBuffer.XBufCreate("Member");
        SciXBuffer.XBufAddStr(member, 38, uri);
        SciXBuffer.XBufAddStr(member, 27, groupName);
        SciXBuffer.XBufAddLong(member, 25, 0L);
        return member;
    }

    @Test
    public void syncReplacesGroupsMapsMembersAndReportsTheChanges() throws Exception
    {
        // The two existing groups set up both cases. The Old group is missing from the push, so it
        // should be reported as removed. The Same group comes back with a different etag, so it
        // should be reported as changed.
        EabGroupTable.addGroup("Old", "grp:0", "e0");
        EabGroupTable.addGroup("Same", "grp:1", "e1");

        long groups = SciXBuffer.XBufCreate("GroupList");
        SciXBuffer.XBufAddLong(groups, 0, group("grp:1", "Same", "e1b"));
        SciXBuffer.XBufAddLong(groups, 0, group("grp:2", "New", "e2"));
        long members = SciXBuffer.XBufCreate("MemberList");
        SciXBuffer.XBufAddLong(members, 0, member("sip:a@x", "Same"));
        SciXBuffer.XBufAddLong(members, 0, member("sip:b@x", "New"));
        long nty = SciXBuffer.XBufCreate("SyncGroupNty");
        // Tags 36 and 37 carry the group and member counts, here 2 and 2, matching the entries
        // added to the two lists.
        SciXBuffer.XBufAddLong(nty, 36, 2L);
        SciXBuffer.XBufAddLong(nty, 37, 2L);
        SciXBuffer.XBufAddLong(nty, 31, groups);
        SciXBuffer.XBufAddLong(nty, 32, members);
        new EabSyncNotifier().sciEabCbSyncGroupNty(nty);
        // The change broadcast is delivered only once the main looper runs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Replacement, not merge: the group absent from the push is gone, and the new one is
        // readable at once with its single member counted.
        assertNull(EabGroupTable.getGroupUri("Old"));
        assertEquals("grp:2", EabGroupTable.getGroupUri("New"));
        assertEquals(1, EabManager.getGroupMemberCount("New"));

        // group key (the URI) -> 0 added, 1 changed, 2 removed
        Map<String, Integer> changes = new HashMap<String, Integer>();
        for (Object item : (List) events.get(0).getSerializableExtra("PARAM_EAB_GROUP_CHANGE_LIST"))
        {
            GroupCount change = (GroupCount) item;
            changes.put(change.getGroupName(), Integer.valueOf(change.getMemberCount()));
        }
        assertEquals(3, changes.size());
        assertEquals(Integer.valueOf(1), changes.get("grp:1"));
        assertEquals(Integer.valueOf(0), changes.get("grp:2"));
        assertEquals(Integer.valueOf(2), changes.get("grp:0"));

        // mappings and new contacts are saved on a background thread
        for (int i = 0; i < 200 && GroupMappingDao.getContactUris("New").isEmpty(); i++)
        {
            Thread.sleep(10);
        }
        assertEquals("sip:b@x", GroupMappingDao.getContactUris("New").get(0));
        // The member of the existing group is also mapped and reachable through EabApi.
        assertEquals(1, EabApi.getGroupContacts("Same").size());
    }

    @Test
    public void aKnownGroupWithoutAnEtagIsReportedAsChanged()
    {
        EabGroupTable.addGroup("Same", "grp:1", "e1");

        // the server sends the group without its etag field
        long same = SciXBuffer.XBufCreate("Group");
        SciXBuffer.XBufAddStr(same, 38, "grp:1");
        SciXBuffer.XBufAddStr(same, 27, "Same");
        long groups = SciXBuffer.XBufCreate("GroupList");
        SciXBuffer.XBufAddLong(groups, 0, same);
        long members = SciXBuffer.XBufCreate("MemberList");
        long nty = SciXBuffer.XBufCreate("SyncGroupNty");
        // The counts are 1 group and 0 members, matching one list entry and an empty member list.
        SciXBuffer.XBufAddLong(nty, 36, 1L);
        SciXBuffer.XBufAddLong(nty, 37, 0L);
        SciXBuffer.XBufAddLong(nty, 31, groups);
        SciXBuffer.XBufAddLong(nty, 32, members);
        // The notifier still reports success for a group with no etag.
        assertEquals(0, new EabSyncNotifier().sciEabCbSyncGroupNty(nty));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        List changes = (List) events.get(0).getSerializableExtra("PARAM_EAB_GROUP_CHANGE_LIST");
        assertEquals(1, changes.size());
        assertEquals("grp:1", ((GroupCount) changes.get(0)).getGroupName());
        // With no etag to compare, the known group is still reported as a change. It is neither
        // dropped from the list nor treated as new.
        assertEquals(1, ((GroupCount) changes.get(0)).getMemberCount());
    }
}
