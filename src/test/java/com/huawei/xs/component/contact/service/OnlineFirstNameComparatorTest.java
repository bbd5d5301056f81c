/*
 * Sorts four UcContacts with OnlineFirstNameComparator. The only contact with status 0 must come
 * first. The status-4 names follow in alphabetical order, and the name starting with a digit comes
 * after those starting with letters.
 */
package com.huawei.xs.component.contact.service;

import static org.junit.Assert.assertEquals;

import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnlineFirstNameComparatorTest
{
    private static UcContact contact(String name, int status)
    {
        UcContact contact = new UcContact();
        contact.name = name;
        // The uri is built from the name, so each contact's uri is distinct.
        contact.uri = "sip:" + name + "@example.org";
        contact.status = status;
        return contact;
    }

    @Test
    public void onlineContactsComeFirstThenLettersBeforeDigits()
    {
        List<UcContact> contacts = new ArrayList<UcContact>();
        contacts.add(contact("9lives", 4));
        contacts.add(contact("zoe", 4));
        contacts.add(contact("bob", 4));
        contacts.add(contact("yann", 0));

        Collections.sort(contacts, new OnlineFirstNameComparator(ContactManager.getInstance()));

        // "yann" comes after "bob" by letter, so its lead comes from its status alone.
        assertEquals("yann", contacts.get(0).name);
        assertEquals("bob", contacts.get(1).name);
        assertEquals("zoe", contacts.get(2).name);
        // "9lives" comes last, although '9' comes before every letter in plain character order.
        assertEquals("9lives", contacts.get(3).name);
    }
}
