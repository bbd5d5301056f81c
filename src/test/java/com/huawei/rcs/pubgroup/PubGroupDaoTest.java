/*
 * Checks the two table DAOs directly: PubGroupDao for group rows keyed by group id and URL, and
 * PubGroupMappingDao for member rows keyed by group id and member URI. setUp gives both the same
 * fresh helper with display names off and listens only for the group-insert broadcast, which
 * delivered() flushes off the main looper. The tests insert rows, read them back through each
 * lookup, update single columns and delete, checking what each step leaves behind.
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
public class PubGroupDaoTest
{
    /**
     * Holds only insert broadcasts, because the receiver is registered for that one action.
     */
    private final List<Intent> events = new ArrayList<Intent>();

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
        PubGroupDatabaseHelper.displayNameEnabled = false;
        PubGroupDatabaseHelper helper = PubGroupDatabaseHelper.getInstance(context, "pubgroup-test.db");
        PubGroupDao.setDatabaseHelper(helper);
        PubGroupMappingDao.setDatabaseHelper(helper);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, new IntentFilter("EVENT_DB_CHANGED_GROUP_INFO_INSERT"));
    }

    /**
     * Each field gets a different value, so a read that mixed up two columns fails an assertion.
     * The permit type 2 also differs from the 0 set by the update later on.
     */
    private static PublicGroup group(String id, String name)
    {
        PublicGroup group = new PublicGroup();
        group.setGroupId(id);
        group.setGroupName(name);
        group.setOwnerUri("8001");
        group.setDescription("desc");
        group.setBulletin("news");
        group.setAvatarUrl("sip:owner@x");
        group.setExtraInfo("2026-12-01");
        group.setPermitType(2);
        group.setInviteInfo("etag-1");
        return group;
    }

    @Test
    public void groupRowRoundTripsByUriAndUrl()
    {
        // insertGroup stores the URL beside the group row, which makes both lookup directions
        // below work.
        PubGroupDao.insertGroup(group("g1", "Team"), "http://srv/g1");

        assertEquals("http://srv/g1", PubGroupDao.getGroupUrl("g1"));
        assertEquals("g1", PubGroupDao.getGroupUriByUrl("http://srv/g1"));
        assertTrue(PubGroupDao.isGroupExist("g1"));
        // One insert sends exactly one event carrying the group id.
        assertEquals(1, delivered().size());
        assertEquals("g1", delivered().get(0).getStringExtra("PARAM_PUBGROUP_GROUP_ID"));

        PublicGroup read = PubGroupDao.getGroupInfo("g1");
        assertEquals("Team", read.getGroupName());
        assertEquals("8001", read.getOwnerUri());
        assertEquals("sip:owner@x", read.getAvatarUrl());
        assertEquals("2026-12-01", read.getExtraInfo());
        assertEquals(2, read.getPermitType());

        // getAllGroups returns the stored URL as the invite code and returns inviteInfo as it was
        // given.
        PublicGroup listed = (PublicGroup) PubGroupDao.getAllGroups().get(0);
        assertEquals("http://srv/g1", listed.getInviteCode());
        assertEquals("etag-1", listed.getInviteInfo());

        // The new administrator URI is read back through getAvatarUrl, the same field the fixture
        // filled.
        PubGroupDao.updateGroupAdministrator("g1", "sip:new@x");
        PubGroupDao.updateGroupPermitType("g1", 0);
        read = PubGroupDao.getGroupInfo("g1");
        assertEquals("sip:new@x", read.getAvatarUrl());
        assertEquals(0, read.getPermitType());

        // After deletion getGroupUrl gives null rather than an empty string.
        PubGroupDao.deleteGroup("g1");
        assertFalse(PubGroupDao.isGroupExist("g1"));
        assertNull(PubGroupDao.getGroupUrl("g1"));
    }

    @Test
    public void saveGroupOverwritesTheRowAndItsKnownMembers()
    {
        // Seeds a row and one member with status 1, so saveGroup has something to overwrite.
        PubGroupDao.insertGroup(group("g2", "Old"), "u2");
        EntryInfo member = new EntryInfo();
        member.setLabel("sip:a@x");
        member.setStatus(1);
        PubGroupMappingDao.insertMember("g2", member);

        PublicGroup changed = group("g2", "New");
        EntryInfo update = new EntryInfo();
        update.setLabel("sip:a@x");
        update.setStatus(0);
        update.setEnabled(true);
        List<EntryInfo> members = new ArrayList<EntryInfo>();
        members.add(update);
        changed.setMembers(members);
        // saveGroup replaces the name and URL of the existing row and updates the member whose URI
        // is already stored, here setting status 1 to 0 and turning enabled on.
        PubGroupDao.saveGroup(changed, "u2b");

        assertEquals("New", PubGroupDao.getGroupInfo("g2").getGroupName());
        assertEquals("u2b", PubGroupDao.getGroupUrl("g2"));
        EntryInfo stored = PubGroupMappingDao.getMemberInfo("g2", "sip:a@x");
        assertEquals(0, stored.getStatus());
        assertTrue(stored.isEnabled());
    }

    @Test
    public void memberRowsRoundTripAndDisplayNameFollowsTheFlag()
    {
        EntryInfo owner = new EntryInfo();
        owner.setLabel("sip:o@x");
        owner.setEnabled(true);
        owner.setDescription("Owner");
        // Members go under g3 without any group row, so the member table does not need a matching
        // group.
        PubGroupMappingDao.insertMember("g3", owner);
        EntryInfo other = new EntryInfo();
        other.setLabel("sip:b@x");
        PubGroupMappingDao.insertMember("g3", other);

        // The test expects members in insertion order, owner first.
        List list = PubGroupMappingDao.getGroupMembers("g3");
        assertEquals(2, list.size());
        EntryInfo first = (EntryInfo) list.get(0);
        assertTrue(first.isEnabled());
        // display names are neither written nor read while the flag is off
        assertNull(first.getDescription());
        assertTrue(PubGroupMappingDao.isMember("g3", "sip:b@x"));

        PubGroupMappingDao.removeMember("g3", "sip:b@x");
        assertFalse(PubGroupMappingDao.isMember("g3", "sip:b@x"));

        // With the flag on, updateMember writes the description that the insert skipped, and
        // getMemberInfo reads it back.
        PubGroupDatabaseHelper.displayNameEnabled = true;
        PubGroupMappingDao.updateMember("g3", owner);
        assertEquals("Owner", PubGroupMappingDao.getMemberInfo("g3", "sip:o@x").getDescription());

        // One call clears every member row of the group.
        PubGroupMappingDao.deleteGroupMembers("g3");
        assertTrue(PubGroupMappingDao.getGroupMembers("g3").isEmpty());
    }
}
