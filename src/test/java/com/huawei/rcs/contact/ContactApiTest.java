/*
 * Exercises ContactApi against the fixed phone book of PhoneBookProvider and a capability database
 * served by CapabilityProvider, both mounted in Robolectric. Before each test the providers are
 * mounted and the capability database is reopened under this test's name. The static singletons of
 * ContactsManager and ContactCapabilityManager are then cleared, and ContactApi.init reloads
 * everything from this test's data. Capabilities are written through CapabilityCallback, the entry
 * point the stack itself calls, so a list can be checked before and after a number becomes
 * capable.
 */
package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.sci.SciCapqCb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ContactApi over the phone book: summaries filtered by capability, favourites seeded from the
 * starred contacts, and numbers grouped by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactApiTest
{
    /**
     * Sets the private static field named "instance" of the given class to null, so the next
     * getInstance or createInstance builds a new object; reflection throws if the class has no
     * such field.
     */
    private static void forget(Class<?> type) throws Exception
    {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(CapabilityProvider.class, "com.huawei.rcs.contact");
        CapabilityProvider.reopenDatabase(context, "contact-api-test");
        // Both singletons must be cleared before init, or init would reuse the phone book or
        // capability cache loaded by an earlier test.
        forget(ContactsManager.class);
        forget(ContactCapabilityManager.class);
        ContactApi.init(context);
    }

    @Test
    public void summariesListEveryoneAndThenOnlyTheCapableOnes()
    {
        // List type 1 holds every phone-book contact, two here; list type 2 stays empty while no
        // number has a capability.
        List all = ContactApi.getContactSummaryList(1);
        assertEquals(2, all.size());
        assertTrue(ContactApi.getContactSummaryList(2).isEmpty());

        // the stack reports 138 0013 8000 as an RCS user
        SciCapqCb.CAP_INFO info = new SciCapqCb.CAP_INFO();
        // RCS type 0 with an empty capability set is enough for list type 2 to keep the contact;
        // the phone book stores this number with dashes, so the match goes through a normalised
        // form.
        info.iRCSType = 0;
        info.stCap = new SciCapqCb.CAP();
        CapabilityCallback callback = new CapabilityCallback(
                ContactCapabilityManager.getInstance(RuntimeEnvironment.getApplication()));
        callback.sciCapqDbWriteCapInfo(0L, "13800138000", info);

        List capable = ContactApi.getContactSummaryList(2);
        assertEquals(1, capable.size());
        ContactSummary summary = (ContactSummary) capable.get(0);
        // Id 11 and the sort key come from the first row of the provider's contacts table.
        assertEquals(11L, summary.getContactId());
        assertEquals("zhang san", summary.getSortKey());
    }

    @Test
    public void favouritesAreSeededOnceAndCounted()
    {
        // Group 5 is filled from the contacts whose starred column is 1, which both provider rows
        // are, and the second contact comes out at index 1.
        List favourites = ContactApi.getContactsByGroup(5);
        assertEquals(2, favourites.size());
        assertEquals("Bob Lee", ((ContactSummary) favourites.get(1)).getDisplayName());
        assertEquals(2, ContactApi.getContactCount());
        // seeding runs once; asking again lists the same two
        assertEquals(2, ContactApi.getContactsByGroup(5).size());
        assertEquals(2, ContactApi.getContactCount());
    }

    @Test
    public void aPhoneContactsNumbersCarryItsSortKeyForTheLetterIndex()
    {
        // The first number of contact 12 carries the contact's sort key as its account name.
        ContactNumber number = (ContactNumber) ContactApi.getContact(12L).getNumbers().get(0);
        assertEquals("Bob Lee", number.getAccountName());
    }

    @Test
    public void numbersAreGroupedUnderTheirContactNames()
    {
        List numbers = new ArrayList();
        numbers.add("5551234");
        numbers.add("999");
        // Each number found in the phone book maps to its display name; "999" matches nobody and
        // gets no entry, and "5551234" matches the stored "555 1234" despite the space.
        HashMap names = ContactApi.groupContacts(numbers);
        assertEquals(1, names.size());
        assertEquals("Bob Lee", names.get("5551234"));
    }
}
