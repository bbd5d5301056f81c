/*
 * Checks that a change notice on the phone book's Phone content URI makes FRA_UCMainContacts read
 * its lists again. The test installs PhoneBookProvider under the contacts authority, hosts the
 * tab, logs in and creates a buddy group, then polls until the group view shows. It removes the
 * group through ContactManager and holds the clock still, so the tab keeps showing it. It then
 * notifies the content resolver and polls until the group view is gone, and finally expects the
 * empty-contacts view.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneContactsChangeTest
{
    @Test
    public void aChangeOfThePhonesContactsMakesTheContactsTabReadItsListsAgain() throws Exception
    {
        // With PhoneBookProvider registered under "com.android.contacts", the phone-book queries
        // and the notifyChange below reach it.
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        ContactTestSupport.startComponent();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_UCMainContacts tab = new FRA_UCMainContacts();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View groupView = tab.getView().findViewById(ResourceIds.ll_contacts_by_group_view);
        // The tab shows a buddy group once the contact list has read it.
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        EabApi.createGroup("Friends");
        // Each pass gives background threads 50 ms of real time and moves the paused looper clock
        // on by one second. After at most 100 passes, about 5 s, the assertion decides.
        for (int i = 0; i < 100 && groupView.getVisibility() != View.VISIBLE; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, groupView.getVisibility());
        // The contact list drops the group and announces it only a second later; the clock stands
        // still now, so the tab has not heard of it.
        ContactManager.getInstance().removeGroup("Friends");
        // idle() runs only what is due now and does not move the clock, so a notice delayed by a
        // second is not delivered yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, groupView.getVisibility());

        // Passing null as the observer leaves no observer out of the notice.
        RuntimeEnvironment.getApplication().getContentResolver()
            .notifyChange(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The contact layer refreshes its cache on its own timer, then tells the screens.
        for (int i = 0; i < 200 && groupView.getVisibility() == View.VISIBLE; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, groupView.getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(ResourceIds.ll_empty_contacts_view).getVisibility());
    }
}
