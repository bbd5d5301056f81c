/*
 * Guards against stale text in recycled rows of ADA_SearchUCContactAndNativeInMeeting. Two
 * phone-book contacts, one found by name and one by digits of his number, go to the adapter as
 * native contacts, with no UC contacts. The view for row 0 is then passed back as convertView for
 * row 1. The reused view's info line must show the second contact's number.
 */
package com.huawei.xs.component.contact.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactsManager;
import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ADA_SearchUCContactAndNativeInMeetingTest
{
    @Test
    public void aRecycledRowShowsTheNumberOfItsOwnContact()
    {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        // Clearing the static "instance" field makes createInstance build a new ContactsManager
        // against the provider registered just above.
        ReflectionHelpers.setStaticField(ContactsManager.class, "instance", null);
        ContactsManager.createInstance(context);
        // Bob Lee is found by his name, zhang san by digits of his number 13800138000
        List found = new ArrayList();
        found.addAll(ContactApi.getContactsBySearch("lee", 1, false));
        found.addAll(ContactApi.getContactsBySearch("13800", 1, false));
        // One hit per search, so group positions 0 and 1 are the two contacts.
        assertEquals(2, found.size());
        ADA_SearchUCContactAndNativeInMeeting adapter = new ADA_SearchUCContactAndNativeInMeeting(context);
        // Empty UC lists, so only the native contacts fill the rows.
        adapter.setUcContacts(new ArrayList(), new HashMap());
        adapter.setNativeContacts(found);

        View row = adapter.getGroupView(0, false, null, null);
        // The returned view is ignored. The assertion reads row, so it passes only if the adapter
        // reuses and rebinds the convertView it is given.
        adapter.getGroupView(1, false, row, null);

        // the call button adds the number this line shows to the meeting
        assertEquals("13800138000", ((TextView) row.findViewById(ResourceIds.txt_info)).getText().toString());
    }
}
