package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone's contacts list, open while the phone book changes (a class of its own: the contact
 * layer watches the phone book of the first application it is started with).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FRA_NativeContactListTest
{
    @Test
    public void theOpenListShowsThePhonesContactsOnceThePhoneBookChanges() throws Exception
    {
        ContactTestSupport.startComponent();
        ACT_UCNativeContacts page = Robolectric.buildActivity(ACT_UCNativeContacts.class).setup().get();
        ListView list = (ListView) page.findViewById(ResourceIds.listview);
        // The component's own first load finds the phone book empty.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());

        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        RuntimeEnvironment.getApplication().getContentResolver()
            .notifyChange(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null);
        // The contact layer reads the change on its own timer, then announces it.
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, list.getAdapter().getCount());
    }
}
