/*
 * Exercises the EAB tables directly against a fresh Robolectric SQLite file: stranger rows, groups
 * and their renames, group-to-contact mappings, contact search, and the one-by-one fallback of the
 * batch inserts. useFreshDatabase is shared with the other EAB test classes. It has to run before
 * any DAO call, because each DAO keeps the helper it was last given.
 */
package com.huawei.rcs.eab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Round trips of the EAB tables: strangers, groups, group mappings and contact search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EabTablesTest
{
    /**
     * clearInstance drops the cached helper so that getInstance opens the named file. Each of the
     * four DAOs then receives that one helper through both init and setDbHelper, so every table
     * reads and writes the same database.
     */
    static void useFreshDatabase(Context context, String name)
    {
        EabDatabaseHelper.clearInstance();
        EabDatabaseHelper helper = EabDatabaseHelper.getInstance(context, name);
        EabContactDao.init(helper);
        StrangerDao.init(helper);
        EabGroupTable.init(helper);
        GroupMappingDao.init(helper);
        EabContactDao.setDbHelper(helper);
        StrangerDao.setDbHelper(helper);
        EabGroupTable.setDbHelper(helper);
        GroupMappingDao.setDbHelper(helper);
    }

    @Before
    public void setUp()
    {
        useFreshDatabase(RuntimeEnvironment.getApplication(), "eab-tables.db");
    }

    @Test
    public void strangerRecordRoundTrips()
    {
        // An empty URI is refused with -1, while a real insert returns a positive row id.
        assertEquals(-1L, StrangerDao.insertRecord(""));
        assertTrue(StrangerDao.insertRecord("sip:s@x") > 0);

        assertTrue(StrangerDao.getInstance().isContactExists("sip:s@x"));
        assertFalse(StrangerDao.getInstance().isContactExists("sip:t@x"));
        // Inserting a stranger also records a timestamp for it.
        assertNotNull(StrangerDao.getTimeStamp("sip:s@x"));

        ContentValues values = new ContentValues();
        values.put("Name", "Sam");
        values.put("Etag", "e7");
        // The ContentValues keys are the table's column names. Only the given columns change, and
        // the rest of the row keeps its values.
        StrangerDao.updateContact("sip:s@x", values);
        Contact contact = StrangerDao.getContactInfo("sip:s@x");
        assertEquals("Sam", contact.getName());
        assertEquals("e7", StrangerDao.getEtag("sip:s@x"));
        // the summary keeps the name under uri and the uri under display name
        ContactSummary summary = StrangerDao.getContactSummary("sip:s@x");
        assertEquals("Sam", summary.getUri());
        assertEquals("sip:s@x", summary.getDisplayName());
    }

    @Test
    public void groupsAndMappingsRoundTrip()
    {
        EabGroupTable.addGroup("Friends", "grp:1", "e1");
        assertTrue(EabGroupTable.isGroupExist("Friends"));
        assertEquals("grp:1", EabGroupTable.getGroupUri("Friends"));
        assertEquals("Friends", EabGroupTable.getGroupName("grp:1"));

        // A contact may belong to several groups. A mapping is stored even when its group name is
        // missing from the group table, as the Work mapping shows.
        GroupMappingDao.addMapping("Friends", "sip:a@x");
        GroupMappingDao.addMapping("Work", "sip:a@x");
        GroupMappingDao.addMapping("Friends", "sip:b@x");
        assertEquals(2, GroupMappingDao.getContactUris("Friends").size());
        assertEquals(2, GroupMappingDao.getGroupNames("sip:a@x").size());
        assertTrue(GroupMappingDao.isContactInGroup("Work", "sip:a@x"));
        // A URI with no mappings at all reports no groups.
        assertTrue(GroupMappingDao.getInstance().hasNoGroups("sip:c@x"));

        GroupMappingDao.removeMapping("Work", "sip:a@x");
        assertFalse(GroupMappingDao.isContactInGroup("Work", "sip:a@x"));

        // A rename keeps the group URI and replaces the etag, and the old name no longer resolves.
        EabGroupTable.renameGroup("Friends", "Mates", "e2");
        assertEquals("grp:1", EabGroupTable.getGroupUri("Mates"));
        assertFalse(EabGroupTable.isGroupExist("Friends"));
        List groups = EabApi.getGroups();
        assertEquals("Mates", ((ContactGroup) groups.get(0)).getGroupName());

        // Deleting a group makes its URI lookup return null.
        EabGroupTable.deleteGroup("Mates");
        assertNull(EabGroupTable.getGroupUri("Mates"));
    }

    @Test
    public void filterContactsMatchesNameOrAccountAnywhere()
    {
        Contact alice = new Contact();
        alice.setUri("sip:alice@x");
        alice.setName("Alice Liddell");
        alice.setAccount("7001");
        EabContactDao.insertContact(Contact.toContentValues(alice));
        Contact bob = new Contact();
        bob.setUri("sip:bob@x");
        bob.setName("Bob");
        bob.setAccount("7002");
        EabContactDao.insertContact(Contact.toContentValues(bob));

        // The filter matches a substring in the middle of the name. The match is case-insensitive
        // or on a lowercase fragment only: the filter is lowercase and the stored name has
        // capitals.
        List byName = EabApi.filterContacts("lidd");
        assertEquals(1, byName.size());
        assertEquals("7001", ((ContactSummary) byName.get(0)).getAccount());
        // The string 700 is inside both accounts, so both match. An empty filter returns every
        // contact, and a string found in neither field returns an empty list.
        assertEquals(2, EabApi.filterContacts("700").size());
        assertEquals(2, EabApi.filterContacts("").size());
        assertTrue(EabApi.filterContacts("zzz").isEmpty());
    }

    @Test
    public void batchInsertWithAStoredContactStillStoresTheNewOnes()
    {
        Contact alice = new Contact();
        alice.setUri("sip:alice@x");
        alice.setName("Alice");
        EabContactDao.insertContact(Contact.toContentValues(alice));

        // alice is stored already, so the batch insert fails and the contacts go in one by one
        Contact carol = new Contact();
        carol.setUri("sip:carol@x");
        carol.setName("Carol");
        List<Contact> batch = new ArrayList<Contact>();
        batch.add(alice);
        batch.add(carol);
        EabContactDao.batchInsertContacts(batch);

        assertTrue(EabContactDao.isContactExists("sip:carol@x"));
        // There are two rows, not three: the contact already stored is not duplicated by the
        // one-by-one fallback.
        assertEquals(2, EabApi.getContactList().size());
    }

    @Test
    public void batchMappingsWithAFailingRowStillStoreTheOthers()
    {
        // a unique pair makes the stored mapping fail in the batch, so the mappings go in one by one
        EabDatabaseHelper.getInstance(RuntimeEnvironment.getApplication(), "eab-tables.db").getWritableDatabase()
                .execSQL("CREATE UNIQUE INDEX pair ON EabGroupMappingTable (GroupName, ContactUri)");
        // This stored pair collides under the new unique index with the first entry of the batch
        // below, so the batch as a whole fails.
        GroupMappingDao.addMapping("Friends", "sip:a@x");
        List<EabGroupMapping> batch = new ArrayList<EabGroupMapping>();
        for (String uri : new String[] {"sip:a@x", "sip:b@x"}) {
            EabGroupMapping mapping = new EabGroupMapping();
            mapping.setGroupName("Friends");
            mapping.setContactUri(uri);
            batch.add(mapping);
        }
        GroupMappingDao.insertMappings(batch);

        // The non-colliding mapping is still stored by the one-by-one retry.
        assertTrue(GroupMappingDao.isContactInGroup("Friends", "sip:b@x"));
    }
}
