/*
 * Robolectric tests of the add-custom-contact screen. Each test starts the contact component,
 * builds the activity, fills form fields through the type helper and presses the title bar's right
 * label to confirm. With no name, the screen shows a toast and stays open. With a name and a
 * number, it starts the group-selection activity and passes the typed values in a serialized
 * Contact extra.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Using the plain platform Application means component setup happens only where a test calls
 * ContactTestSupport.startComponent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_AddCustomContactTest
{
    @Test
    public void confirmingWithoutANameIsRefusedAndTheScreenStays()
    {
        // Called before buildActivity so that the component's setup has run by the time the
        // activity's onCreate executes.
        ContactTestSupport.startComponent();
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and can be clicked.
        ACT_AddCustomContact page = Robolectric.buildActivity(ACT_AddCustomContact.class).setup().get();

        XSPTitlebarView titleBar = (XSPTitlebarView) page.findViewById(ResourceIds.custom_contact_title);
        // ContactPickersTest.textsOf gathers the view's texts. The expectation ends in '|' because
        // each gathered text is followed by that mark.
        String texts = ContactPickersTest.textsOf(titleBar);
        assertTrue(texts, texts.contains("Add custom contact|"));
        assertEquals(View.VISIBLE, titleBar.getRightLabelView().getVisibility());

        // No field has been typed into yet, so the name is empty when confirm is pressed.
        titleBar.getRightLabelView().performClick();

        assertEquals(page.getString(com.huawei.xs.component.ComponentResourceIds.str_contact_action_add_custom_contact_fail_no_name),
                ShadowToast.getTextOfLatestToast());
        // isFinishing() staying false shows the refusal did not close the activity.
        assertFalse(page.isFinishing());
    }

    /** Taps a field of the form and types into it, as the keyboard would. */
    private static void type(ACT_AddCustomContact page, int item, String text)
    {
        // Every form item holds an EditText with the same inner id, so the lookup is scoped to the
        // item first. A page-wide lookup of add_custom_edit_content would always return the first
        // item's field.
        EditText field = (EditText) page.findViewById(item).findViewById(ResourceIds.add_custom_edit_content);
        // Focus is given first, as a tap would, before the text is set.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void typedNameAndNumberGoOnToTheGroupChoice()
    {
        ContactTestSupport.startComponent();
        // Unlike the first test, this activity is built with an intent carrying the add-custom
        // action string.
        ACT_AddCustomContact page = Robolectric.buildActivity(ACT_AddCustomContact.class,
                new Intent(".component.contact.activity.ACTION_ADDCUSTOMCONTACT")).setup().get();

        type(page, ResourceIds.input_name, "Carol");
        type(page, ResourceIds.telephone, "13800000001");
        ((XSPTitlebarView) page.findViewById(ResourceIds.custom_contact_title)).getRightLabelView().performClick();

        // getNextStartedActivity returns the intent passed to startActivity, or null if none was
        // started, in which case the next line throws.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ACT_UCSelectGroup.class.getName(), next.getComponent().getClassName());
        // The Contact is read back under the same extra key that ACT_UCSelectGroupTest uses when
        // it hands a custom contact to the group page.
        Contact contact = (Contact) next.getSerializableExtra(".modules.contacts.EXTRA_CUSTOM_CONTACT");
        assertEquals("Carol", contact.getName());
        assertEquals("13800000001", contact.getMobilePhone());
    }

    @Test
    public void aCommunicationNumberWithItsOwnCountryCodeKeepsIt()
    {
        ContactTestSupport.startComponent();
        ACT_AddCustomContact page = Robolectric.buildActivity(ACT_AddCustomContact.class,
                new Intent(".component.contact.activity.ACTION_ADDCUSTOMCONTACT")).setup().get();

        type(page, ResourceIds.input_name, "Dave");
        // Only the communication-number field is filled here, with a '+44' number, and the
        // telephone field is left empty.
        type(page, ResourceIds.allcommnum, "+447700900123");
        ((XSPTitlebarView) page.findViewById(ResourceIds.custom_contact_title)).getRightLabelView().performClick();

        Contact contact = (Contact) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(".modules.contacts.EXTRA_CUSTOM_CONTACT");
        // The expected value is computed by NumberUtils.toUri from the same input. The test
        // therefore checks that the number reaches the private account unchanged before
        // conversion, without fixing the URI format.
        assertEquals(NumberUtils.toUri("+447700900123"), contact.getPrivateAccount());
    }
}
