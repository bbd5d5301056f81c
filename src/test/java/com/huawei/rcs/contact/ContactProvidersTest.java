/*
 * Mounts CapabilityProvider, ContactProvider and CABContactProvider on their authorities and
 * checks them through one ContentResolver. CapabilityProvider takes the writes. ContactProvider's
 * CapabilityUri, PresenceUri and MyInfoUri read the same database and refuse inserts and deletes.
 * The tests cover the upsert keyed on only_number, the change notification, the offline and clear
 * helpers, case-sensitive path matching and a CABContact insert, update, query and delete cycle.
 */
package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The three contact providers on the authorities the manifest gives them: URI matching, the
 * upsert of CapabilityProvider, the read-only ContactProvider over the same tables, and CABContact.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactProvidersTest
{
    private ContentResolver resolver;

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CapabilityProvider.class, "com.huawei.rcs.contact");
        Robolectric.setupContentProvider(ContactProvider.class, "org.gsma.joyn.contact");
        Robolectric.setupContentProvider(CABContactProvider.class, "com.huawei.rcs.CABcontact");
        // a fresh database for this test's account
        CapabilityProvider.reopenDatabase(context, "provider-test");
        resolver = context.getContentResolver();
    }

    /**
     * Builds a capability row keyed by only_number, with a sip_number derived from it and active
     * status 0; only the RCS type differs between calls.
     */
    private static ContentValues capability(String onlyNumber, int rcsType)
    {
        ContentValues values = new ContentValues();
        values.put("only_number", onlyNumber);
        values.put("sip_number", "sip:" + onlyNumber + "@x");
        values.put("iRCSType", rcsType);
        values.put("iActiveStatus", 0);
        return values;
    }

    @Test
    public void capabilityInsertIsAnUpsertReadableThroughContactProvider()
    {
        // A first insert returns the new row id as the last path segment; a second insert for the
        // same only_number updates that row and returns -1. So 1001 with type 0 and then type 2
        // leaves one row of type 2.
        Uri inserted = resolver.insert(CapabilityProvider.capabilityUri, capability("1001", 0));
        assertTrue(!inserted.getLastPathSegment().equals("-1"));
        Uri updated = resolver.insert(CapabilityProvider.capabilityUri, capability("1001", 2));
        assertEquals("-1", updated.getLastPathSegment());
        resolver.insert(CapabilityProvider.capabilityUri, capability("1002", 255));

        // the change is announced on ContactProvider's URI with the number appended
        assertTrue(shadowOf(resolver).getNotifiedUris().get(0).uri.toString()
                .equals(CapabilityUri.capabilityUri + "/1001"));

        // Reads through ContactProvider's URI find the row CapabilityProvider wrote.
        Cursor rows = resolver.query(CapabilityUri.capabilityUri, null, "only_number=?", new String[] {"1001"}, null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(2, rows.getInt(rows.getColumnIndex("iRCSType")));
        rows.close();

        // ContactProvider reads but never writes
        assertNull(resolver.insert(PresenceUri.presenceUri, capability("1003", 0)));
        assertEquals(0, resolver.delete(CapabilityUri.capabilityUri, null, null));

        // Sorted by only_number, row 1001 (type 2) reads status 4 afterwards, while 1002 (type
        // 255) keeps status 0.
        CapabilityProvider.refreshAllToOffline(CapabilityProvider.capabilityUri);
        rows = resolver.query(CapabilityProvider.capabilityUri, new String[] {"only_number", "iActiveStatus"}, null, null,
                "only_number");
        rows.moveToFirst();
        assertEquals(4, rows.getInt(1));
        rows.moveToNext();
        assertEquals(0, rows.getInt(1));
        rows.close();

        // After the capability table is cleared, both views of ContactProvider return no rows.
        CapabilityProvider.clearTable(CapabilityProvider.capabilityUri);
        rows = resolver.query(MyInfoUri.myInfoUri, null, null, null, null);
        assertEquals(0, rows.getCount());
        rows.close();
        rows = resolver.query(CapabilityUri.capabilityUri, null, null, null, null);
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void pathsAreMatchedExactly()
    {
        // An unregistered path makes the provider throw IllegalArgumentException; the empty catch
        // is the passing case.
        try
        {
            // CapabilityProvider registers "Capability", not the lowercase path
            resolver.query(Uri.parse("content://com.huawei.rcs.contact/capability"), null, null, null, null);
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
        try
        {
            // The same path on ContactProvider's authority is not registered there, so it throws
            // as well.
            resolver.query(Uri.parse("content://org.gsma.joyn.contact/Capability"), null, null, null, null);
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void cabContactsRoundTrip()
    {
        // The update and the delete both select on contact_id=5 and each report one affected row.
        Uri cab = Uri.parse("content://com.huawei.rcs.CABcontact/CABContact");
        ContentValues values = new ContentValues();
        values.put("name", "Ann");
        values.put("contact_id", 5L);
        resolver.insert(cab, values);
        values.put("name", "Anna");
        assertEquals(1, resolver.update(cab, values, "contact_id=?", new String[] {"5"}));
        Cursor rows = resolver.query(cab, new String[] {"name"}, null, null, null);
        rows.moveToFirst();
        assertEquals("Anna", rows.getString(0));
        assertEquals(1, resolver.delete(cab, "contact_id=?", new String[] {"5"}));
    }
}
