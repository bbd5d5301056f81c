package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Dial-pad and letter search over the phone book that ContactsManager loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactSearchTest
{
    @Before
    public void setUp() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        // the manager keeps the first phone book it loads; start from this test's one
        Field instance = ContactsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ContactsManager.createInstance(context);
    }

    private static ContactNumber only(List found)
    {
        assertEquals(1, found.size());
        return (ContactNumber) found.get(0);
    }

    @Test
    public void dialPadDigitsMatchInitialsPinyinAndNumbers()
    {
        assertEquals(2, ContactsManager.getInstance().getAllPhones().size());

        // 9 7 = Z S, the initials of zhang san; the span covers both characters of the name
        ContactNumber zs = only(ContactApi.getContactsBySearch("97", 1, true));
        assertEquals("13800138000", zs.getNumber());
        assertEquals(0, zs.getPresenceCode());
        assertEquals(2, zs.getPresenceMode());

        // 9 4 = Z H, the start of the full pinyin; one syllable is highlighted
        ContactNumber zh = only(ContactApi.getContactsBySearch("94", 1, true));
        assertEquals("\u5f20\u4e09", zh.getNormalizedNumber());
        assertEquals(1, zh.getPresenceMode());

        // digits inside the number
        ContactNumber bob = only(ContactApi.getContactsBySearch("1234", 1, true));
        assertEquals("5551234", bob.getNumber());
        assertEquals(3, bob.getPresenceCode());
        assertEquals(7, bob.getPresenceMode());

        // 2 6 = B O on the display name itself
        assertEquals("Bob Lee", only(ContactApi.getContactsBySearch("26", 1, true)).getNormalizedNumber());

        // no capability known: list types 2 and 3 keep nothing, and a blank query lists everyone
        assertTrue(ContactApi.getContactsBySearch("26", 2, true).isEmpty());
        assertEquals(2, ContactApi.getContactsBySearch(" ", 1, true).size());
    }

    @Test
    public void lettersMatchTheNameThenInitials()
    {
        ContactSearchHelper helper = new ContactSearchHelper(RuntimeEnvironment.getApplication());
        List byName = helper.searchPhoneContacts("lee");
        assertEquals(1, byName.size());
        assertEquals(4, ((ContactEntry) byName.get(0)).getBinding().getBegin());

        List byInitials = helper.searchPhoneContacts("zs");
        assertEquals("13800138000", ((ContactEntry) byInitials.get(0)).getNumber());
        assertTrue(helper.searchPhoneContacts("qq").isEmpty());
    }
}
