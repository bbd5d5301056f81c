/*
 * Exercises the schedule screen's template handling and attendee picking under Robolectric,
 * against the server state driven by MeetingTestSupport and MeetingManageApi. start logs in and
 * removes every template but the default one, so each test opens on "Default" with the form's
 * default subject. Steps go through the title-bar popup, the template item's list dialog and
 * confirmation dialogs reached with ShadowDialog and ShadowAlertDialog. Results are read from the
 * latest toast, the template item's text and attendeeNames, which holds the listed template names.
 * Server answers arrive on the main looper, so the tests idle after each step.
 */
package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Job 2: the schedule screen opens on the account's first template (the server always holds one);
 * the form is saved as a new template, a template is picked from the list to fill the form, and
 * the current template is removed. Participants picked from the contacts go with the meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingTemplateTest
{
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // a user's templates go, but the default one the server gives each user
        MeetingTestSupport.removeAllTemplates(app);
    }

    private static void idle()
    {
        // Runs the queued main-looper tasks, delivering server answers before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ACT_UCMeetingScheduleMeeting open()
    {
        // setup runs the screen through create, start and resume. The idle that follows lets the
        // template list and the first template fill the form before a caller reads it.
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        return page;
    }

    private static String subject(ACT_UCMeetingScheduleMeeting page)
    {
        // Reads the subject field of the info fragment, which a picked template overwrites.
        return page.infoFragment.subjectItem.getEditText().getText().toString();
    }

    private static String shown(ACT_UCMeetingScheduleMeeting page)
    {
        // Reads the name of the current template as the template item shows it.
        return page.templateItem.getContentView().getText().toString();
    }

    @Test
    public void templateIsSavedUsedAndRemoved()
    {
        ACT_UCMeetingScheduleMeeting page = open();
        // the server's default template, which names no subject: the form's default one
        assertEquals("Default", shown(page));
        // Kept to check each later return to the default template. It is the default-subject
        // format filled with the logged-in number.
        String defaultSubject = subject(page);
        assertEquals(String.format(page.getString(ComponentResourceIds.str_meeting_item_default_meeting_subject_003_012),
                "+8613900000001"), defaultSubject);

        // save the form as a new template
        page.infoFragment.subjectItem.getEditText().setText("Design review");
        // the title bar's template button opens the template menu
        View templateButton = page.titleBar.getRightButton();
        assertEquals(View.VISIBLE, templateButton.getVisibility());
        templateButton.performClick();
        // The popup must be showing before its save listener is driven directly with a null view.
        // The listener opens the name dialog.
        assertTrue(page.templatePopup.isShowing());
        page.saveTemplateListener.onClick(null);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(ResourceIds.edt_new_group_name)).setText("Review");
        // Confirming saves the form, with subject "Design review", under the name "Review". idle
        // delivers the server answer that raises the toast.
        nameDialog.findViewById(ResourceIds.dialog_button_confirm).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_save_template_success_005_012),
                ShadowToast.getTextOfLatestToast());
        assertEquals("Review", shown(page));
        // Names in list order: the default first, then the one just saved.
        assertEquals("[Default, Review]", page.attendeeNames.toString());

        // use: pick the first template, then the saved one, from the template list
        page.templateItem.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // Item 0 is Default, and picking it replaces the edited subject with the default one.
        assertEquals(defaultSubject, subject(page));
        page.templateItem.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Review", shown(page));
        // Item 1 brings back the subject saved with "Review".
        assertEquals("Design review", subject(page));

        // remove the current template: the form goes back to the first one
        ACT_UCMeetingScheduleMeeting.showTemplatePopup(page);
        page.deleteTemplateListener.onClick(null);
        // alert_dialog_button_2 confirms the removal that the delete listener asks about.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_remove_template_success_005_010),
                ShadowToast.getTextOfLatestToast());
        assertEquals("[Default]", page.attendeeNames.toString());
        assertEquals("Default", shown(page));
        // After the removal the form is refilled from the first remaining template, so both the
        // name and the subject revert.
        assertEquals(defaultSubject, subject(page));

        // the server keeps only the first template: a new visit lists it alone
        page.finish();
        // A fresh screen fetches the list from the server again, which shows the removal
        // persisted.
        assertEquals("[Default]", open().attendeeNames.toString());
    }

    @Test
    public void removingATemplateTheServerNoLongerHoldsIsReportedAsFailed()
    {
        MeetingTemplate spare = new MeetingTemplate();
        spare.setSubject("Spare");
        // Created through the API before the screen opens, so it is listed at index 1 after the
        // default one.
        MeetingManageApi.createTemplate(spare);
        idle();
        ACT_UCMeetingScheduleMeeting page = open();
        page.templateItem.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("Spare", shown(page));
        // another client of the account removes it meanwhile
        MeetingManageApi.removeTemplate(Integer.parseInt(page.templateId));
        idle();

        ACT_UCMeetingScheduleMeeting.showTemplatePopup(page);
        page.deleteTemplateListener.onClick(null);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_remove_template_failed_005_011),
                ShadowToast.getTextOfLatestToast());
        // The wait dialog shown during the removal is closed on the failure answer as well.
        assertFalse(page.waitDialog.isShowing());
    }

    @Test
    public void pickedParticipantsAreScheduledWithTheMeeting()
    {
        // the contacts' multiple picker, which the contacts part declares for this action
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = app.getPackageName();
        picker.activityInfo.name = "com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContactsInMeeting";
        // Registers an activity for the picker action in the test's package manager, so the intent
        // has a target there.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(".component.contact.activity.ACTION_SELECT_MULTI_EAB_CONTACT"), picker);
        ACT_UCMeetingScheduleMeeting page = open();
        page.findViewById(ResourceIds.meeting_attendees).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(".component.contact.activity.ACTION_SELECT_MULTI_EAB_CONTACT", pick.getAction());

        UcContact ann = new UcContact();
        ann.name = "Ann";
        ann.account = "+8613900000005";
        ann.uri = "sip:+8613900000005@example.com";
        ArrayList<UcContact> picked = new ArrayList<UcContact>();
        picked.add(ann);
        Intent result = new Intent();
        result.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", picked);
        // Delivered with result code 2001, which the screen takes as a pick: the attendee count
        // below rises to 2.
        shadowOf(page).receiveResult(pick, 2001, result);
        idle();
        FRA_UCMeetingInfoDetail form = page.infoFragment;
        assertEquals(2, form.attendees.size());
        // Ann is put at index 0, ahead of the entry the form already held.
        assertEquals("Ann", ((Attendee) form.attendees.get(0)).getName());

        form.subjectItem.getEditText().setText("Kickoff");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        form.year = next.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added for a 1–12 month. Adding one DATE rolls over
        // month and year, so 31 December gives 1 January of the next year.
        form.month = next.get(Calendar.MONTH) + 1;
        form.day = next.get(Calendar.DATE);
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        // Scheduling succeeded and closed the screen.
        assertTrue(page.isFinishing());

        // the server's meeting carries both participants
        MeetingApi api = MeetingApi.getInstance();
        api.init(app);
        api.listMeeting();
        idle();
        String id = null;
        // Scans every day group for the Kickoff meeting, keeping the last match's id.
        for (Object day : api.getMeetingList())
        {
            for (Object meeting : ((MeetingDetail) day).getParticipants())
            {
                if ("Kickoff".equals(((UCMeeting) meeting).getTitle()))
                {
                    id = ((UCMeeting) meeting).getMeetingId();
                }
            }
        }
        api.displayMeeting(id, 0);
        idle();
        // Reads the details fetched by displayMeeting, using the same 0 argument.
        MeetingPartInfo kickoff = api.getCachedMeeting(id, 0);
        assertEquals(2, kickoff.getParticipants().size());
        assertEquals("+8613900000005", ((Attendee) kickoff.getParticipants().get(0)).getNumber());
        // Releases the MeetingApi instance initialised for this check.
        api.destroy();
    }
}
