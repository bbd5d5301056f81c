/*
 * Checks ContactUtil.containsContact against a list of selected UcContacts. A contact with
 * selectedPeerNum set matches on that number. A contact without one matches on its account. An
 * empty number or an empty list matches nothing.
 */
package com.huawei.xs.component.contact.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactUtilTest
{
    @Test
    public void aSelectedContactIsFoundByItsChosenNumberBeforeItsAccount()
    {
        UcContact withPeer = new UcContact("+8613800000001", "sip:+8613800000001@example.org");
        withPeer.selectedPeerNum = "+8613900000002";
        UcContact plain = new UcContact("+8613700000003", "sip:+8613700000003@example.org");
        ArrayList<UcContact> selected = new ArrayList<UcContact>();
        selected.add(withPeer);
        selected.add(plain);

        // Matched through the peer number chosen for withPeer.
        assertTrue(ContactUtil.containsContact("+8613900000002", selected));
        // plain has no peer number, so its account matches.
        assertTrue(ContactUtil.containsContact("+8613700000003", selected));
        // The account is not matched once a peer number was chosen.
        assertFalse(ContactUtil.containsContact("+8613800000001", selected));
        // An empty number finds nothing, even in a list that is not empty.
        assertFalse(ContactUtil.containsContact("", selected));
        // A number that matched above finds nothing in an empty list.
        assertFalse(ContactUtil.containsContact("+8613700000003", new ArrayList<UcContact>()));
    }
}
