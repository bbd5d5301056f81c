/*
 * Robolectric tests for the multi-contact picker screen. Two tests start the contact component
 * through ContactTestSupport, build the activity, and check how updateDoneButton sets the title
 * bar's right label text and enabled state. One of them opens the screen in add-group-members
 * mode. The third test skips setup entirely, because it only needs the two list filters
 * (removeSelectedAccounts and removeContactsOfTypeOne) run against hand-set fields.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCSelectMultiUCContactsTest
{
    private static UcContact contact(String account, int type)
    {
        UcContact contact = new UcContact(account, "sip:" + account + "@example.org");
        contact.contactType = type;
        return contact;
    }

    @Test
    public void theDoneLabelCountsTheSelectionAndIsDisabledWhenNothingIsSelected()
    {
        ContactTestSupport.startComponent();
        ACT_UCSelectMultiUCContacts page = Robolectric.buildActivity(ACT_UCSelectMultiUCContacts.class).setup().get();
        TextView done = page.titleBar.getRightLabelView();
        // Right after setup nothing has been selected, so the confirm label starts disabled.
        assertFalse(done.isEnabled());

        ArrayList<UcContact> selected = new ArrayList<UcContact>();
        selected.add(contact("alice", 0));
        selected.add(contact("bob", 0));
        // Two selected contacts make the label "OK(2)", because the count in parentheses follows
        // the list's size.
        page.updateDoneButton(selected);
        assertEquals("OK(2)", done.getText().toString());
        assertTrue(done.isEnabled());

        // An empty list removes the count and disables the label again, just as at start-up.
        page.updateDoneButton(new ArrayList<UcContact>());
        assertEquals("OK", done.getText().toString());
        assertFalse(done.isEnabled());
    }

    @Test
    public void addingGroupMembersMayContinueWithNoSelection()
    {
        ContactTestSupport.startComponent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSelectMultiUCContacts.class);
        // The extra key must match, character for character, the string the screen reads. Setting
        // it true switches the label from "OK" to "Next".
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_IS_ADD_GRUOP_MEMBERS", true);
        ACT_UCSelectMultiUCContacts page = Robolectric.buildActivity(ACT_UCSelectMultiUCContacts.class, intent)
                .setup().get();

        // In add-members mode a null selection still leaves "Next" enabled with no count, so the
        // user may go on without picking anyone.
        page.updateDoneButton(null);

        assertEquals("Next", page.titleBar.getRightLabelView().getText().toString());
        assertTrue(page.titleBar.getRightLabelView().isEnabled());
    }

    @Test
    public void loadedFriendsDropTheAccountsAlreadySelectedAndTheTypeOneEntries()
    {
        // The activity is built without setup(), so no lifecycle method runs and selectedAccounts
        // is filled by hand instead.
        ACT_UCSelectMultiUCContacts page = Robolectric.buildActivity(ACT_UCSelectMultiUCContacts.class).get();
        page.selectedAccounts = new ArrayList<String>();
        page.selectedAccounts.add("bob");
        page.selectedAccounts.add("dan");
        ArrayList<UcContact> loaded = new ArrayList<UcContact>();
        loaded.add(contact("alice", 0));
        loaded.add(contact("bob", 0));
        loaded.add(contact("carol", 1));
        loaded.add(contact("dan", 0));
        loaded.add(contact("erin", 0));

        // The already-selected filter runs first and drops bob and dan, then the type filter drops
        // carol. Of the five contacts loaded, alice and erin are left, in their original order.
        page.removeSelectedAccounts(loaded);
        page.removeContactsOfTypeOne(loaded);

        assertEquals(2, loaded.size());
        assertEquals("alice", loaded.get(0).account);
        assertEquals("erin", loaded.get(1).account);
    }
}
