/*
 * Builds XSPContactPhones in code rather than from a layout, binds it to phone-book contact 12,
 * and joins the text of each row's phone view in the number list. The joined text must include the
 * contact's number.
 */
package com.huawei.xs.component.contact.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSPContactPhonesTest
{
    @Test
    public void aListMadeInCodeShowsTheContactsNumber()
    {
        // Registering the provider under the contacts authority lets ContactApi read the
        // phone-book rows from it.
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        ContactApi.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSPContactPhones phones = new XSPContactPhones(activity);

        // Bob Lee is contact 12 of the phone book.
        phones.bindContact(12, null);

        LinearLayout list = (LinearLayout) phones.findViewById(ResourceIds.number_list_layout);
        String numbers = "";
        // Each number is followed by "|", so contains("5551234|") needs the number to end there
        // rather than be the start of a longer one.
        for (int i = 0; i < list.getChildCount(); i++)
        {
            numbers += ((TextView) list.getChildAt(i).findViewById(ResourceIds.phone)).getText() + "|";
        }
        // The joined text is the failure message, so a failure prints every number shown.
        assertTrue(numbers, numbers.contains("5551234|"));
    }
}
