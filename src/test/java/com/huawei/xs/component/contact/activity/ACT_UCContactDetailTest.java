/*
 * Robolectric tests of two contact-detail screens. One test logs a user in, passes a UcContact
 * extra to ACT_UCContactDetail, and checks that the name and info text views show the contact's
 * name and URI. The other builds a VCardMessage by reflection, passes it to
 * ACT_UCVcardContactDetail, and checks that the portrait view holds a bitmap drawable.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.message.VCardMessage;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCContactDetailTest
{
    @Test
    public void theDetailShowsTheContactNameAndAddress()
    {
        ContactTestSupport.startComponent();
        // The detail page closes itself unless a user is logged in.
        UportalApi.login("+8613900000000", "pw");
        // Idling lets the login's posted callbacks run before the detail activity checks for a
        // logged-in user.
        shadowOf(Looper.getMainLooper()).idle();
        // The constructor takes the number and then the SIP URI, and the URI is what the info text
        // must show.
        UcContact contact = new UcContact("+8613800000007", "sip:+8613800000007@example.org");
        contact.name = "Ann";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCContactDetail.class);
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);

        ACT_UCContactDetail page = Robolectric.buildActivity(ACT_UCContactDetail.class, intent).setup().get();
        // A second idle delivers UI updates the activity posts while it is being set up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ann", page.nameText.getText().toString());
        // The info text shows the URI passed as the constructor's second argument, not the number.
        assertEquals("sip:+8613800000007@example.org", page.infoText.getText().toString());
    }

    @Test
    public void aVcardOfSomeoneNotInContactsShowsADefaultPortrait()
    {
        ContactTestSupport.startComponent();
        // The VCardMessage constructor is called reflectively with declared parameter types. The
        // ClassParameter types let the null arguments match the right signature. The card text
        // uses CRLF line ends and carries only an FN and a TEL line.
        VCardMessage card = ReflectionHelpers.callConstructor(VCardMessage.class,
            ClassParameter.from(long.class, 6L), ClassParameter.from(boolean.class, false),
            ClassParameter.from(Address2.class, null),
            ClassParameter.from(String.class, "BEGIN:VCARD\r\nFN:Bob\r\nTEL:+8613800000008\r\nEND:VCARD\r\n"),
            ClassParameter.from(String.class, null), ClassParameter.from(String.class, null),
            ClassParameter.from(int.class, 1));
        // The vCard is passed under a plain key without the package-style prefix used by the other
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCVcardContactDetail.class);
        intent.putExtra("EXTRA_PARAM_VCARD_MESSAGE", card);

        ACT_UCVcardContactDetail page = Robolectric.buildActivity(ACT_UCVcardContactDetail.class, intent).setup().get();

        ImageView portrait = (ImageView) page.findViewById(ResourceIds.middle_portrait);
        // The cast requires the portrait to be a BitmapDrawable, and a non-null bitmap shows that
        // a default image was set for a contact not in the address book.
        assertNotNull(((BitmapDrawable) portrait.getDrawable()).getBitmap());
    }
}
