/*
 * Robolectric tests of the phone-contacts list. PhoneBookProvider is registered under the
 * "com.android.contacts" authority before the component starts, so the component's reload reads
 * from it. Each test then waits up to 100 × 50 ms for at least two list rows. The first test lays
 * the window out at 480×800 and checks the title, the list's size and a contact's name. The second
 * opens one contact's detail and checks its email.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCNativeContactsTest
{
    @Test
    public void thePhonesContactsAreListedBelowTheTitle() throws Exception
    {
        // Registered before startComponent because the component reloads the phone's contacts when
        // it starts.
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        ContactTestSupport.startComponent();
        ACT_UCNativeContacts page = Robolectric.buildActivity(ACT_UCNativeContacts.class).setup().get();
        ListView list = (ListView) page.findViewById(ResourceIds.listview);
        // The component reloads the phone's contacts on its own thread at its start, then tells the list.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = page.getWindow().getDecorView();
        // The explicit measure and layout give the views real sizes, which isShown() and
        // getHeight() > 0 below depend on.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        String texts = ContactPickersTest.textsOf(root);
        assertTrue(texts, texts.contains("Native contacts|"));
        assertTrue(list.isShown());
        assertTrue(list.getHeight() > 0);
        // The row texts must include the provider contact's display name.
        assertTrue(texts, texts.contains("Bob Lee|"));
    }

    @Test
    public void aPhoneContactsDetailShowsItsEmail() throws Exception
    {
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        ContactTestSupport.startComponent();
        ACT_UCNativeContacts page = Robolectric.buildActivity(ACT_UCNativeContacts.class).setup().get();
        ListView list = (ListView) page.findViewById(ResourceIds.listview);
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The phone's contacts are listed by sort key; Bob Lee is contact 12.
        int bob = ((ContactSummary) list.getAdapter().getItem(0)).getContactId() == 12 ? 0 : 1;
        // Row index bob is clicked with item id 0, and the resulting detail intent is captured
        // next.
        list.performItemClick(null, bob, 0);
        Intent opened = shadowOf(page).getNextStartedActivity();

        // The detail activity is built from the exact intent the list started, so its extras are
        // the ones the list passed.
        ACT_UCNativeContactDetail detail = Robolectric.buildActivity(ACT_UCNativeContactDetail.class, opened)
            .setup().get();

        String texts = ContactPickersTest.textsOf(detail.getWindow().getDecorView());
        // The detail window's texts must include the contact's email as one text.
        assertTrue(texts, texts.contains("bob@example.org|"));
    }
}
