/*
 * Robolectric tests of the personal-info fragment on the contact detail screen. One deletes a
 * buddy through its confirmation dialog. It checks that the wait dialog shows and then closes, and
 * that the buddy has left the contact manager's "Friends" group, which inFriends reads. The other
 * shows an email address and checks that tapping it starts a chooser around a mail intent.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.service.ContactManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FRA_UCContactPersonalInfoTest
{
    /**
     * The buddy's uri, used both to add him and to find him in the group.
     */
    private static final String BUDDY = "sip:+8613800000001@example.org";

    /**
     * True when the "Friends" list in the contact manager's grouped contacts holds an entry with
     * the buddy's exact uri.
     */
    private static boolean inFriends()
    {
        List friends = (List) ContactManager.getInstance().getGroupedContacts().get("Friends");
        for (Object contact : friends)
        {
            if (BUDDY.equals(((UcContact) contact).uri))
            {
                return true;
            }
        }
        return false;
    }

    @Test
    public void removingABuddyEndsTheWaitAndTakesItOutOfItsGroup()
    {
        ContactTestSupport.startComponent();
        ContactTestSupport.connectWifi();
        // The portal login runs alongside the LoginApi login before anything is added.
        UportalApi.login("+8613900000000", "Secret123");
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        EabApi.createGroup("Friends");
        // Idling lets login and group creation finish before the select-group screen reads the
        // groups.
        shadowOf(Looper.getMainLooper()).idle();
        // The buddy is added as the select-group screen adds it.
        Intent select = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSelectGroup.class);
        select.putExtra("param_bean_data", new UcContact("+8613800000001", BUDDY));
        // addContactToSelectedGroup is called directly, as the select-group screen's own confirm
        // would call it.
        Robolectric.buildActivity(ACT_UCSelectGroup.class, select).setup().get().addContactToSelectedGroup();
        // Two seconds of looper time let the contact list announce the change before membership is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(inFriends());
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ACT_UCContactDetail.class);
        detail.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", new UcContact("+8613800000001", BUDDY));
        ACT_UCContactDetail page = Robolectric.buildActivity(ACT_UCContactDetail.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FRA_UCContactPersonalInfo info = page.personalInfoFragment;
        // For this grouped buddy the detail screen shows the delete button.
        assertTrue(info.deleteContactButton.getVisibility() == View.VISIBLE);

        info.deleteContactButton.performClick();
        // The latest dialog is the delete confirmation, and its second button confirms.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        // The wait dialog is already showing when the confirm click returns.
        assertTrue(info.waitDialog.isShowing());
        // Two seconds of looper time let the removal complete and close the wait dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(info.waitDialog.isShowing());
        assertFalse(inFriends());
    }

    @Test
    public void tappingTheShownEmailOpensTheMailComposerForIt()
    {
        ContactTestSupport.startComponent();
        UcContact buddy = new UcContact("+8613800000001", BUDDY);
        // With an email set on the contact, the detail screen shows the email item.
        buddy.email = "buddy@example.org";
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ACT_UCContactDetail.class);
        detail.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", buddy);
        ACT_UCContactDetail page = Robolectric.buildActivity(ACT_UCContactDetail.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FRA_UCContactPersonalInfo info = page.personalInfoFragment;
        assertEquals(View.VISIBLE, info.emailItem.getVisibility());

        info.emailItem.performClick();

        // The tap starts a chooser. Inside it is a SENDTO intent whose EXTRA_EMAIL array holds
        // just the shown address.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"buddy@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
