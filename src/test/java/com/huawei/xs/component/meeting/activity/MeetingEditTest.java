/*
 * Covers what the scheduler can do from the detail screen: edit the meeting or cancel it. Before
 * each test the support class logs in, every meeting is removed from the server, the meeting
 * module is started, and one meeting named Budget is scheduled an hour ahead, so the server holds
 * exactly that meeting. listed() asks the server for its list and flattens the day groups into
 * single meetings. openDetail() opens the first of them. The edit test carries the editor's result
 * back to the detail by hand; the cancel test confirms the dialog and checks the server list is
 * empty.
 */
package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.meeting.MeetingModule;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 3: the scheduler of a meeting edits it from its detail screen (the change reaches the server
 * and shows in the detail and the list) or cancels it (the server drops it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingEditTest
{
    /**
     * Set in start() and used by stop(), listed() and openDetail().
     */
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // Clearing the server first makes Budget the only meeting listed. Both listed().get(0) and
        // the empty-list check depend on that.
        MeetingTestSupport.removeAllMeetings(app);
        // as the app starts the meeting module, which answers meeting changes
        MeetingModule.getInstance().onAppCreate(app);
        // The meeting starts an hour from now, so it is not yet in progress when the tests edit or
        // cancel it.
        MeetingTestSupport.scheduleMeeting("Budget", System.currentTimeMillis() + 3600000L, 60, 0, null);
    }

    @After
    public void stop()
    {
        // Pairs with the onAppCreate call in start(), so each test creates and terminates the
        // module once.
        MeetingModule.getInstance().onAppTerminate(app);
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The meetings the server lists, as the meetings tab asks for them. */
    private List<UCMeeting> listed()
    {
        // Each call runs init, list, idle and destroy in turn, so every result is fetched fresh
        // from the server.
        MeetingApi api = MeetingApi.getInstance();
        api.init(app);
        api.listMeeting();
        idle();
        List<UCMeeting> all = new ArrayList<UCMeeting>();
        // If the server hands back no list, this returns an empty result instead of failing.
        if (api.getMeetingList() != null)
        {
            // The list is grouped by day; every group's participants are the meetings themselves.
            for (Object day : api.getMeetingList())
            {
                for (Object meeting : ((MeetingDetail) day).getParticipants())
                {
                    all.add((UCMeeting) meeting);
                }
            }
        }
        api.destroy();
        return all;
    }

    private ACT_UCMeetingDetail openDetail()
    {
        Intent open = new Intent(app, ACT_UCMeetingDetail.class);
        // Opens the detail of the first listed meeting, which start() makes the Budget meeting.
        open.putExtra("meetingId", listed().get(0).getMeetingId());
        ACT_UCMeetingDetail page = Robolectric.buildActivity(ACT_UCMeetingDetail.class, open).setup().get();
        idle();
        return page;
    }

    private static View rightLabel(Activity page, int titleBar)
    {
        // The editable actions of these screens sit in the title bar's right label.
        return ((XSPTitlebarView) page.findViewById(titleBar)).getRightLabelView();
    }

    @Test
    public void editedMeetingReachesTheServerAndShowsInTheDetailAndTheList()
    {
        ACT_UCMeetingDetail detail = openDetail();
        View edit = rightLabel(detail, ResourceIds.title_meeting_detail);
        // The edit label is visible because the logged-in user scheduled this meeting.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // The detail starts the editor for a result. The same intent is used both to build the
        // editor and to hand its result back.
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;

        ACT_UCMeetingEditMeeting editor = Robolectric.buildActivity(ACT_UCMeetingEditMeeting.class, open).setup()
                .get();
        idle();
        assertEquals("Budget", editor.infoFragment.subjectItem.getEditText().getText().toString());
        editor.infoFragment.subjectItem.getEditText().setText("Budget 2027");
        // The maximum attendees drops from the scheduled 10 to 5 along with the subject change.
        editor.infoFragment.maxAttendeesItem.getEditText().setText("5");
        // Tapping the editor's right label saves. On success the editor finishes with RESULT_OK.
        rightLabel(editor, ResourceIds.title_eidt_meeting).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Hands the editor's result to the detail as the system would when the editor closes.
        // Without this the detail would keep showing the old subject.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals("Budget 2027", detail.meetingInfo.getName());
        // The server's list shows the new subject as well, not just the detail screen.
        assertEquals("Budget 2027", listed().get(0).getTitle());
    }

    @Test
    public void cancelledMeetingLeavesTheServer()
    {
        ACT_UCMeetingDetail detail = openDetail();
        assertEquals(View.VISIBLE, detail.findViewById(ResourceIds.btn_cancel_meeting).getVisibility());
        detail.findViewById(ResourceIds.btn_cancel_meeting).performClick();
        // The second dialog button confirms the cancellation.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        idle();

        assertEquals(detail.getString(ComponentResourceIds.str_meeting_show_cancel_meeting_success_005_005),
                ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The server lists nothing once its only meeting is cancelled.
        assertTrue(listed().isEmpty());
    }
}
