/*
 * Checks that each ContactLauncher and SearchLauncher entry, and a few screens that open contact,
 * group or meeting pages, start an intent the package manager resolves to the expected activity.
 * Where it matters, the tests also check the request code or extras. handlerOf resolves a started
 * intent and returns the handling activity's class name, and it fails when nothing was started or
 * nothing matches. assertPicker and assertOpened wrap it for starts made for a result and for
 * plain starts. Each check takes the next recorded start from the host's shadow, so the checks
 * follow the order of the calls.
 */
package com.huawei.xs.component.base.itf.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.SearchLauncher;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.call.activity.ACT_UCCallLogDetail;
import com.huawei.xs.component.contact.ContactComponent;
import com.huawei.xs.component.group.GroupTestSupport;
import com.huawei.xs.component.group.activity.ACT_UCCreateGroup;
import com.huawei.xs.component.group.activity.ACT_UCIdentityVerify;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.messaging.adapter.ConferenceItem;
import com.huawei.xs.component.messaging.adapter.holder.ConferenceNoticeViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The screens that other components open by action name through ContactLauncher and
 * SearchLauncher: each start reaches the screen that reads its extras and answers its caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactLauncherTest
{
    /**
     * Package prefix of the contact screens; each test supplies only the simple class name.
     */
    private static final String CONTACT_SCREENS = "com.huawei.xs.component.contact.activity.";

    /**
     * Resolving with MATCH_DEFAULT_ONLY finds only activities whose filters accept the DEFAULT
     * category, as a real start by action would need.
     */
    private static String handlerOf(Intent started)
    {
        assertNotNull("nothing was started", started);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(started.getAction() + " has no screen", info);
        return info.activityInfo.name;
    }

    /**
     * Takes the next start made for a result, then checks both the screen it resolves to and the
     * request code the caller gave.
     */
    private static void assertPicker(FragmentActivity host, String screen, int requestCode)
    {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("nothing was started for " + screen, started);
        assertEquals(CONTACT_SCREENS + screen, handlerOf(started.intent));
        assertEquals(requestCode, started.requestCode);
    }

    private static void assertOpened(FragmentActivity host, String screen)
    {
        assertEquals(CONTACT_SCREENS + screen, handlerOf(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void thePickersOpenForTheirCallersResult()
    {
        // One host serves all the pickers below, since each check takes the start it just made.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // call transfer and adding a party to a call
        ContactLauncher.selectSingleEabContact(host, 1003);
        assertPicker(host, "ACT_UCSelectSingleUCContactsInCallSupplement", 1003);
        // forwarding a message
        ContactLauncher.selectSingleUcContact(host, 7);
        assertPicker(host, "ACT_UCSelectSingleUCContact", 7);
        // sending a vCard
        ContactLauncher.selectSingleNativeContact(host, 8);
        assertPicker(host, "ACT_UCSelectSingleNativeContact", 8);
        // a group chat from the chats tab, and inviting members to a group
        ContactLauncher.selectForCreateGroup(host, 1);
        assertPicker(host, "ACT_UCSelectMultiUCContacts", 1);
        // A list of one member address, handed to the group picker with request code 10.
        ArrayList<String> members = new ArrayList<String>();
        members.add("sip:+8613900000002@example.org");
        ContactLauncher.selectAccountsForGroup(host, members, 10);
        assertPicker(host, "ACT_UCSelectMultiUCContacts", 10);
        // a friend request accepted from the notifications
        ContactLauncher.selectGroupForContact(host, "sip:+8613900000003@example.org", 0);
        assertPicker(host, "ACT_UCSelectGroup", 0);

        // the meeting form's attendees: the fragment gets the answer
        Fragment form = new Fragment();
        // The fragment is added by tag only, without a view, and committed at once so it can start
        // activities.
        host.getSupportFragmentManager().beginTransaction().add(form, "form").commitNow();
        ContactLauncher.selectMultiEabContacts(form, new ArrayList<Contact>(), 1000);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CONTACT_SCREENS + "ACT_UCSelectMultiUCContactsInMeeting", handlerOf(started.intent));
        // The support library puts the fragment's index in the upper 16 bits of the request code,
        // so only the lower 16 bits must equal the 1000 the form asked for.
        assertEquals(1000, started.requestCode & 0xffff);
    }

    @Test
    public void anUnnamedContactWithoutSummaryOpensItsDetail()
    {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // an address book contact with no name yet and no summary stored
        UcContact contact = new UcContact(new Contact());
        // A contact built from an empty address-book Contact, with null passed for the second
        // argument and request code 12.
        ContactLauncher.openContactDetailForResult(host, contact, null, 12);

        assertEquals(CONTACT_SCREENS + "ACT_UCContactDetail",
                handlerOf(shadowOf(host).getNextStartedActivityForResult().intent));
    }

    @Test
    public void theDetailAndSearchScreensOpen()
    {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // This detail start is made for a result, so it is read from the for-result queue, unlike
        // the plain starts that follow.
        ContactLauncher.openContactDetail(host, null, true, 1, "group-1");
        assertEquals(CONTACT_SCREENS + "ACT_UCContactDetail",
                handlerOf(shadowOf(host).getNextStartedActivityForResult().intent));
        ContactLauncher.startContactDetail(host, new UcContact("+8613900000002", "sip:+8613900000002@example.org"),
                null);
        assertOpened(host, "ACT_UCContactDetail");
        ContactLauncher.openNativeContactDetail(host, "+8613900000004");
        assertOpened(host, "ACT_UCNativeContactDetail");
        ContactLauncher.openVcardContactDetail(host, null);
        assertOpened(host, "ACT_UCVcardContactDetail");
        ContactLauncher.startMeetingContactDetail(host, new Bundle());
        assertOpened(host, "ACT_ContactDetailForMeeting");
        ContactLauncher.startInstantMeeting(host);
        assertOpened(host, "ACT_UCMeetingInstantMeeting");
        // the contacts tab's menu searches with type 5, which only the contact search page lists
        SearchLauncher.startSearch(host, 5);
        // Type 5 is the contacts tab's search type and must resolve to the contact search page.
        assertOpened(host, "ACT_UCSearchContact");
    }

    @Test
    public void aConferenceNoticeOpensTheMeetingDetail()
    {
        Application app = RuntimeEnvironment.getApplication();
        // The meeting notice needs a logged-in user for this number.
        MeetingTestSupport.logIn(app, "+8613900000001");
        FragmentActivity notices = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View row = LayoutInflater.from(notices).inflate(LayoutResources.messaging_item_005_notice, null);
        ConferenceNoticeViewHolder holder = new ConferenceNoticeViewHolder(notices, row);
        // An anonymous subclass whose instance initializer sets the subject, the conference XML
        // the notice holder reads; the conferenceID 4711 is the value expected later as meetingId.
        BaseMessage invitation = new BaseMessage()
        {
            {
                setSubject("<conference><text>Budget</text><conferenceID>4711</conferenceID>"
                        + "<mediaTypes>Voice</mediaTypes><create_time>1000</create_time><startTime>2000</startTime>"
                        + "<length>3600000</length><size>5</size><accessNumber>800</accessNumber>"
                        + "<passwords><password>chair-pw</password><role>chair</role></passwords>"
                        + "<msgType>1</msgType></conference>");
            }
        };
        // Binding sets up the row's click, so the click below goes through the holder.
        holder.bind(new ConferenceItem(invitation), null, row);

        row.performClick();

        Intent open = shadowOf(notices).getNextStartedActivity();
        assertEquals("com.huawei.xs.component.meeting.activity.ACT_UCMeetingDetail", handlerOf(open));
        // The conference ID from the subject reaches the detail screen as its meetingId extra.
        assertEquals("4711", open.getStringExtra("meetingId"));
    }

    @Test
    public void anUnknownNumberOfTheCallLogIsAddedAsACustomContact()
    {
        Application app = RuntimeEnvironment.getApplication();
        // The call fixture is stopped in finally, so a failed assertion does not leave it running
        // for other tests.
        CallTestFixture.start(app);
        try
        {
            Intent open = new Intent(app, ACT_UCCallLogDetail.class);
            open.putExtra("peer_num", "+8613900000077");
            open.putExtra("call_log_type", CallSession.TYPE_AUDIO_INCOMING);
            // The call log detail is opened for a number that is not among the contacts, with an
            // incoming audio call as its log type.
            ACT_UCCallLogDetail detail = Robolectric.buildActivity(ACT_UCCallLogDetail.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            detail.findViewById(ResourceIds.tv_add_to_custom_contacts).performClick();

            Intent add = shadowOf(detail).getNextStartedActivity();
            assertEquals(CONTACT_SCREENS + "ACT_AddCustomContact", handlerOf(add));
            // The number the detail screen showed goes to the add screen under this extra key.
            assertEquals("+8613900000077", add.getStringExtra(".modules.contacts.CUSTOM_CONTACT_SIP_NUMBER"));
        }
        finally
        {
            CallTestFixture.stop();
        }
    }

    @Test
    public void theCreateGroupPickerHandsTheGroupOnToItsVerifyStep() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // A logged-in user with no groups, plus the messaging and contact components set up, as
        // the group screens need.
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
        MessagingApi.init(app);
        ContactComponent.getInstance().onAppCreate(app);
        try
        {
            // The create-group screen starts with no intent.
            ACT_UCCreateGroup create = GroupTestSupport.start(ACT_UCCreateGroup.class, null).get();
            ((EditText) create.findViewById(ResourceIds.edit_group_name)).setText("Runners");
            ((XSPTitlebarView) create.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();

            Intent pick = shadowOf(create).getNextStartedActivity();
            assertEquals(CONTACT_SCREENS + "ACT_UCSelectMultiUCContacts", handlerOf(pick));
            // the picker opens from that intent (single top); adding members may be skipped
            Activity picker = GroupTestSupport.start(resolvedClass(pick), pick).get();
            // Runs the work the picker posted while starting before its title bar is read.
            GroupTestSupport.idle();
            // With no members chosen the picker's right label must still be enabled, so adding
            // members can be skipped.
            TextView next = ((XSPTitlebarView) picker.findViewById(ResourceIds.titleLayout)).getRightLabelView();
            assertTrue(next.isEnabled());
            next.performClick();

            // the screen that registered for the picker's answer goes on to the verify step with
            // the group's texts
            Intent verify = shadowOf(picker).getNextStartedActivity();
            // The verify step is started with an explicit component, so its class name is compared
            // directly.
            assertEquals(ACT_UCIdentityVerify.class.getName(), verify.getComponent().getClassName());
            assertEquals("Runners", verify.getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_NAME"));
        }
        finally
        {
            // Closes every activity the group helper started, even when an assertion fails.
            GroupTestSupport.closeAll();
        }
    }

    /**
     * Class.forName returns Class<?>, so the cast is unchecked; a missing class becomes an
     * AssertionError, which lets callers avoid declaring the checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolvedClass(Intent intent)
    {
        try
        {
            return (Class<? extends Activity>) Class.forName(handlerOf(intent));
        }
        catch (ClassNotFoundException e)
        {
            throw new AssertionError(e);
        }
    }
}
