/*
 * Robolectric tests that open the contact pickers from the intents other screens record, check a
 * buddy in the list, and follow the answer back to the caller. The shared helpers do the setup.
 * idle advances the main looper a little. idleUntil polls while pool threads work. addBuddy puts
 * one buddy in a "Friends" group. open resolves a recorded intent to its activity through the
 * package manager. check taps a row's check box. pickBuddyForCall is public and static so
 * call-screen tests can run the transfer picker the same way.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.widget.XSPUCContactsMultiSelectListWithOverlay;
import com.huawei.xs.component.group.GroupTestSupport;
import com.huawei.xs.component.group.activity.ACT_UCCreateGroup;
import com.huawei.xs.component.group.activity.ACT_UCIdentityVerify;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.activity.ACT_UCMeetingScheduleMeeting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The contact pickers as the other components open them: each opens from its caller's intent, and
 * the contact checked in its list goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactPickersTest
{
    /**
     * The one buddy every test adds; rows are matched to him by exact uri equality.
     */
    private static final String BUDDY = "sip:+8613800000003@example.org";

    /** Runs the posted answers; the clock moves on so that a paused choreographer draws too. */
    private static void idle()
    {
        // idleFor also moves the looper's clock 20 ms, so work posted with a short delay runs as
        // well as work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Work handed to the app's thread pools posts its result: idles until the check holds. */
    private static void idleUntil(Callable<Boolean> check) throws Exception
    {
        // The loop gives up after at most 250 rounds, each 10 ms of real sleep plus 20 ms of
        // looper time. If the check never holds, it returns quietly and the caller's next
        // assertion is what fails. The real sleep gives pool threads time to finish before their
        // results are posted.
        for (int i = 0; i < 250 && !check.call().booleanValue(); i++)
        {
            Thread.sleep(10);
            idle();
        }
    }

    /** A buddy in the address book, listed as the app lists a friend it has added. */
    private static void addBuddy() throws Exception
    {
        // Group creation completes asynchronously, so the helper waits until getGroups returns a
        // non-empty list before it reads get(0).
        EabApi.createGroup("Friends");
        idleUntil(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return Boolean.valueOf(EabApi.getGroups() != null && !EabApi.getGroups().isEmpty());
            }
        });
        ((ContactGroup) EabApi.getGroups().get(0)).addContact(BUDDY);
        idle();
        // The same uri also goes into the contact manager's "Friends" group, next to the
        // address-book group it was just added to.
        ContactManager.getInstance().addContactToGroup("Friends", BUDDY);
        idle();
    }

    /**
     * The cast of the Class.forName result can't be checked at runtime, which is why the warning
     * is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent started)
    {
        // MATCH_DEFAULT_ONLY resolves the intent the way startActivity would. A null result means
        // no declared screen handles it, and the failure message then names the intent's action.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(started.getAction() + " has no screen", info);
        try
        {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // A copy of the recorded intent is passed, so the screen gets the caller's extras.
            // setup() runs create, start and resume before the first idle.
            Activity page = Robolectric.buildActivity(screen, new Intent(started)).setup().get();
            idle();
            return page;
        }
        catch (ClassNotFoundException e)
        {
            // The checked exception becomes an assertion failure, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /** Ticks the row's check box the way a tap does. */
    static void check(FRA_Contacts list, String uri)
    {
        ListView rows = list.listView;
        // Walking the adapter's items rather than the ListView's children finds rows that were
        // never laid out on screen.
        for (int i = 0; i < list.adapter.getCount(); i++)
        {
            Object item = list.adapter.getItem(i);
            if (item instanceof UcContact && uri.equals(((UcContact) item).uri))
            {
                // A fresh row view is built with no convertView and its check box is clicked, so
                // the adapter's own click handling records the selection.
                checkBoxOf(list.adapter.getView(i, null, rows)).performClick();
                idle();
                return;
            }
        }
        // Reached only when no adapter item is a UcContact with this uri.
        throw new AssertionError(uri + " is not listed");
    }

    /**
     * Depth-first search that returns the first CheckBox in the tree, or null if there is none.
     */
    private static View checkBoxOf(View view)
    {
        if (view instanceof android.widget.CheckBox)
        {
            return view;
        }
        if (view instanceof android.view.ViewGroup)
        {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View found = checkBoxOf(group.getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView depth-first, each followed by "|". For example, a row
     * holding "Friends" and "0/1" gives "Friends|0/1|". Tests match a whole label by searching for
     * "Friends|".
     */
    static String textsOf(View view)
    {
        if (view instanceof TextView)
        {
            return ((TextView) view).getText() + "|";
        }
        // Views that are neither TextViews nor ViewGroups add nothing.
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup)
        {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                texts.append(textsOf(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The call screens' contact picker, as a call opens it for transfer: the buddy is checked and
     * confirmed, and the picker's answer goes back to the call screen.
     */
    public static void pickBuddyForCall(Activity call) throws Exception
    {
        ContactTestSupport.startComponent();
        // the buddy is a colleague: he has logged in on this device, so the directory knows him
        UserInfo colleague = new UserInfo();
        // This first login makes the buddy's account known to the directory before the real user
        // logs in.
        colleague.userName = "+8613800000003";
        colleague.passWord = "Secret123";
        LoginApi.login(colleague, new LoginCfg());
        idle();
        // The second login is the session the picker then runs under.
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        addBuddy();
        // The call screen must already have started the picker for a result; this takes that
        // recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(call).getNextStartedActivityForResult();
        final ACT_UCSelectSingleUCContactsInCallSupplement picker = (ACT_UCSelectSingleUCContactsInCallSupplement) open(
                started.intent);
        // The picker's friends list fills from a background load, so the checks wait until the
        // adapter has rows.
        idleUntil(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return Boolean.valueOf(picker.contactsFragment.adapter.getCount() > 0);
            }
        });
        check(picker.contactsFragment, BUDDY);
        // the title bar's OK shows with the count of the checked contacts
        TextView ok = picker.titleBar.getRightLabelView();
        assertTrue(ok.isShown());
        // With one row checked, the label carries the count 1.
        assertEquals("OK(1)", ok.getText().toString());
        ok.performClick();
        // This hands the picker's result code and intent to the call screen as onActivityResult
        // would, so the calling test can check what the call did with the buddy.
        shadowOf(call).receiveResult(started.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    @Test
    public void theScheduleFormsAttendeePickerHandsTheCheckedBuddyToTheForm() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The meeting component needs a logged-in user before its schedule form opens.
        MeetingTestSupport.logIn(app, "+8613900000001");
        ContactTestSupport.startComponent();
        addBuddy();
        // the schedule screen fills its form from the saved template
        MeetingTemplate template = new MeetingTemplate();
        template.setSubject("Default");
        template.setDuration(10);
        template.setStartTime(60L);
        // The schedule form fills its fields from the template saved here, so the template must
        // exist before the activity is built.
        MeetingManageApi.createTemplate(template);
        idle();
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        XSPInfoItemView attendees = (XSPInfoItemView) page.findViewById(ResourceIds.meeting_attendees);

        // Tapping the attendees item starts the picker for a result.
        attendees.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ACT_UCSelectMultiUCContactsInMeeting picker = (ACT_UCSelectMultiUCContactsInMeeting) open(started.intent);
        // its confirm button shows in the title bar
        assertEquals(View.VISIBLE, picker.titleBar.getRightLabelView().getVisibility());
        check(picker.contactsFragment, BUDDY);
        TextView done = picker.titleBar.getRightLabelView();
        // The label counts two although only the buddy was checked in this test, so the picker
        // counts one entry besides him.
        assertEquals("OK(2)", done.getText().toString());
        done.performClick();

        // The form expects result code 2001 from this picker.
        assertEquals(2001, shadowOf(picker).getResultCode());
        // Delivering that result updates the form. The attendees header then shows the count 2,
        // and the item's content includes the buddy's number.
        shadowOf(page).receiveResult(started.intent, 2001, shadowOf(picker).getResultIntent());
        String shown = textsOf(attendees);
        assertTrue(shown, shown.contains("Attendees (2)"));
        assertTrue(shown, attendees.getContentView().getText().toString().contains("13800000003"));
    }

    @Test
    public void aBuddyFoundWithAnotherOfHisNumbersChosenGoesBackWithThatNumber() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        ContactTestSupport.startComponent();
        addBuddy();
        MeetingTemplate template = new MeetingTemplate();
        template.setSubject("Default");
        template.setDuration(10);
        template.setStartTime(60L);
        MeetingManageApi.createTemplate(template);
        idle();
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        XSPInfoItemView attendees = (XSPInfoItemView) page.findViewById(ResourceIds.meeting_attendees);
        attendees.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ACT_UCSelectMultiUCContactsInMeeting picker = (ACT_UCSelectMultiUCContactsInMeeting) open(started.intent);

        // the search hands back the listed buddy with his other number chosen
        UcContact listed = null;
        // Every row is scanned and the last row with the buddy's uri is kept.
        for (int i = 0; i < picker.contactsFragment.adapter.getCount(); i++)
        {
            Object item = picker.contactsFragment.adapter.getItem(i);
            if (item instanceof UcContact && BUDDY.equals(((UcContact) item).uri))
            {
                listed = (UcContact) item;
            }
        }
        assertNotNull(listed);
        // A new contact with the same account and uri but another chosen number, standing in for
        // what the picker's search screen returns.
        UcContact found = new UcContact(listed.account, listed.uri);
        found.selectedPeerNum = "+8613800000009";
        Intent answer = new Intent();
        answer.putExtra("intent_param_selected_contact", found);
        // Calling onActivityResult with request code 1101 skips opening the search screen and
        // feeds its answer straight to the picker.
        picker.onActivityResult(1101, Activity.RESULT_OK, answer);
        idle();
        picker.titleBar.getRightLabelView().performClick();

        // The selected-contacts extra holds the picker's answer. Its first entry keeps the buddy's
        // uri and carries the number the search chose.
        ArrayList<?> picked = (ArrayList<?>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
        assertEquals(BUDDY, ((UcContact) picked.get(0)).uri);
        assertEquals("+8613800000009", ((UcContact) picked.get(0)).selectedPeerNum);
    }

    @Test
    public void theMultiSelectListWidgetListsTheBuddies() throws Exception
    {
        // Logs in with no groups before the component starts, so the widget's list contains only
        // the buddy added next.
        GroupTestSupport.loginWithEmptyGroups(RuntimeEnvironment.getApplication(), "alice");
        ContactTestSupport.startComponent();
        addBuddy();
        // A plain Activity is enough to host the widget, which is built directly and found by its
        // list id.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ListView rows = (ListView) new XSPUCContactsMultiSelectListWithOverlay(page).findViewById(ResourceIds.listview);

        boolean listed = false;
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
        {
            Object item = rows.getAdapter().getItem(i);
            // The OR-assignment keeps checking every row and ends true if any row is the buddy.
            listed |= item instanceof UcContact && BUDDY.equals(((UcContact) item).uri);
        }
        assertTrue(listed);
        GroupTestSupport.closeAll();
    }

    @Test
    public void theCreateGroupPickerHandsTheCheckedMemberOnToTheVerifyStep() throws Exception
    {
        GroupTestSupport.loginWithEmptyGroups(RuntimeEnvironment.getApplication(), "alice");
        ContactTestSupport.startComponent();
        addBuddy();
        // The finally block makes closeAll run even when an assertion fails.
        try
        {
            ACT_UCCreateGroup create = GroupTestSupport.start(ACT_UCCreateGroup.class, null).get();
            ((EditText) create.findViewById(ResourceIds.edit_group_name)).setText("Runners");
            ((XSPTitlebarView) create.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();
            // After the group is named, the create screen's right button starts the picker with a
            // plain start, not for a result.
            final ACT_UCSelectMultiUCContacts picker = (ACT_UCSelectMultiUCContacts) open(
                    shadowOf(create).getNextStartedActivity());
            // the friends list is fetched on the app's thread pool
            idleUntil(new Callable<Boolean>()
            {
                @Override
                public Boolean call()
                {
                    return Boolean.valueOf(picker.contactsFragment.adapter.getCount() > 0);
                }
            });

            check(picker.contactsFragment, BUDDY);
            TextView done = picker.titleBar.getRightLabelView();
            // In this flow the label reads "Next" with the count, not "OK".
            assertEquals("Next(1)", done.getText().toString());
            done.performClick();

            // Confirming starts the identity-verify step directly. The selected accounts travel in
            // that intent's extra.
            Intent verify = shadowOf(picker).getNextStartedActivity();
            assertEquals(ACT_UCIdentityVerify.class.getName(), verify.getComponent().getClassName());
            ArrayList<?> members = (ArrayList<?>) verify
                    .getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
            assertEquals(1, members.size());
            // The single member's string form must include the buddy's number.
            assertTrue(members.toString(), members.get(0).toString().contains("+8613800000003"));
        }
        finally
        {
            GroupTestSupport.closeAll();
        }
    }
}
