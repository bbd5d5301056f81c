/*
 * Drives the meetings tab fragment, the history list activity, the meeting detail and the history
 * search screen under Robolectric, against meetings scheduled through MeetingTestSupport. start
 * logs in, clears the account's meetings and schedules four one-hour meetings relative to the
 * current clock, so each test sees two that are over, one in progress and one to come. Answers
 * arrive on the main looper, so each action is followed by idle before an adapter is read. titles
 * flattens the adapter rows into subject strings, which the tests compare as list text.
 */
package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1: the meetings tab lists the meetings still to come or in progress; its menu opens the
 * history of the meetings that are over, whose search header opens the search of that history
 * by subject.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingListSearchTest
{
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000, used to place meetings whole days
     * before or after now.
     */
    private static final long DAY = 24L * 3600L * 1000L;

    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // Clearing the meetings first keeps the expected lists exact, whatever an earlier test
        // scheduled under the same account.
        MeetingTestSupport.removeAllMeetings(app);
        long now = System.currentTimeMillis();
        // an hour long each: two are over, one is to come, one is in progress
        schedule("Retro Q1", now - 3 * DAY);
        schedule("Budget", now - 2 * DAY);
        schedule("Retro Q2", now + DAY);
        // Started 60000 ms (one minute) ago with a 60-minute length, so it runs for 59 more
        // minutes: listed on the tab, absent from the history.
        schedule("Standup", now - 60000L);
    }

    private static void idle()
    {
        // Runs every task queued on the paused main looper, so posted answers reach the views
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void schedule(String subject, long start)
    {
        // Every meeting here is 60 minutes long, of media type 0, with no attendees, so only the
        // subject and the start differ.
        MeetingTestSupport.scheduleMeeting(subject, start, 60, 0, null);
    }

    private static List<String> titles(ListAdapter adapter)
    {
        List<String> titles = new ArrayList<String>();
        // A MeetingDetail row is a group whose getParticipants entries are read as UCMeeting and
        // expanded in order. A bare UCMeeting row adds its own title, and any other row is
        // skipped, so header and footer rows never count.
        for (int i = 0; i < adapter.getCount(); i++)
        {
            Object item = adapter.getItem(i);
            if (item instanceof MeetingDetail)
            {
                for (Object meeting : ((MeetingDetail) item).getParticipants())
                {
                    titles.add(((UCMeeting) meeting).getTitle());
                }
            }
            else if (item instanceof UCMeeting)
            {
                titles.add(((UCMeeting) item).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void tabListsComingMeetingsRefreshesOnAPullAndItsMenuOpensTheHistory()
    {
        ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = main.get();
        FRA_UCMeeting tab = new FRA_UCMeeting();
        // commitNow attaches the fragment at once, so its view exists before idle delivers the
        // list answer.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();

        ListView records = (ListView) tab.recordsView.findViewById(ResourceIds.rlv_meeting_records);
        List<String> listed = titles(records.getAdapter());
        // Ordered by start: Standup (one minute ago) before Retro Q2 (one day ahead). The two
        // meetings that are over are not listed.
        assertEquals("[Standup, Retro Q2]", listed.toString());

        // a pull on the list asks the server again
        schedule("Planning", System.currentTimeMillis() + 2 * DAY);
        ((XSWRefreshListView) records).startRefreshing();
        idle();
        // Planning starts two days ahead, after Retro Q2, so it is appended last.
        assertEquals("[Standup, Retro Q2, Planning]", titles(records.getAdapter()).toString());

        FRA_UCMeeting.showActionMenu(tab);
        // The history listener is called directly with a null view once the menu exists. The
        // started intent is read back from the host's shadow rather than launched.
        tab.historyClickListener.onClick(null);
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(ACT_UCHistoryMeetingList.class.getName(), history.getComponent().getClassName());
        // the tab lets go of the meeting list as it closes
        main.pause().stop().destroy();
    }

    @Test
    public void historyListsMeetingsThatAreOverAndItsSearchMatchesTheSubject()
    {
        ACT_UCHistoryMeetingList history = Robolectric.buildActivity(ACT_UCHistoryMeetingList.class).setup().get();
        idle();
        ListView list = (ListView) history.historyFragment.getView().findViewById(ResourceIds.listview);
        // Ascending start: Retro Q1, three days ago, comes before Budget, two days ago.
        assertEquals("[Retro Q1, Budget]", titles(list.getAdapter()).toString());

        // a meeting of the history opens its detail, which offers no edit or cancel of it
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(ResourceIds.llView).performClick();
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        assertTrue(detailIntent.getBooleanExtra("isHistory", false));
        // The captured intent, with isHistory set, is replayed to build the detail screen.
        ACT_UCMeetingDetail detail = Robolectric.buildActivity(ACT_UCMeetingDetail.class, detailIntent).setup().get();
        idle();
        assertEquals("Retro Q1", detail.meetingInfo.getName());
        assertEquals(View.GONE, detail.findViewById(ResourceIds.btn_cancel_meeting).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(ResourceIds.btn_instance_meeting).getVisibility());
        detail.finish();

        // the search header of the history opens the search screen
        history.findViewById(ResourceIds.tv_search_edit).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ACT_UCSearchMeeting.class.getName(), open.getComponent().getClassName());
        ACT_UCSearchMeeting search = Robolectric.buildActivity(ACT_UCSearchMeeting.class, open).setup().get();
        idle();
        FRA_UCHistoryMeetingListSearch results = (FRA_UCHistoryMeetingListSearch) search.searchFragment;
        // no "no meeting" before a search has answered
        assertEquals(View.GONE, results.emptyAlertView.getVisibility());
        search.searchBar.getSearchEdit().setText("retro");
        // Setting the text alone does not search. The editor action submits the keyword.
        search.searchBar.getSearchEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        ListView found = (ListView) results.historyList.getView().findViewById(ResourceIds.listview);
        // The lowercase keyword matches "Retro Q1", so the match ignores case. Retro Q2 is still
        // to come, so it is not in the history.
        assertEquals("[Retro Q1]", titles(found.getAdapter()).toString());
        assertEquals(View.GONE, results.emptyAlertView.getVisibility());
        // the results hidden while the keyword was typed show once they are in
        assertEquals(View.VISIBLE, search.contentView.getVisibility());
        assertEquals(View.GONE, search.maskLayer.getVisibility());

        // a search with no match (the meeting in progress is no history) says so, without the previous rows
        search.searchBar.getSearchEdit().setText("standup");
        search.searchBar.getSearchEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(View.VISIBLE, results.emptyAlertView.getVisibility());
        assertEquals(search.getString(ComponentResourceIds.str_meeting_page_content_no_meeting_008_001),
                results.emptyAlertView.getText().toString());
        // The list itself is hidden rather than left showing the Retro Q1 row.
        assertEquals(View.GONE, results.historyList.getView().getVisibility());
    }

    @Test
    public void historyLoadsItsNextPageAtTheEndOfTheList()
    {
        // Ten days back places all 19 before Retro Q1 and Budget.
        long start = System.currentTimeMillis() - 10 * DAY;
        for (int i = 0; i < 19; i++)
        {
            // One minute apart, so they sort as Old 0 to Old 18, followed by Retro Q1 and Budget:
            // 21 in all.
            schedule("Old " + i, start + i * 60000L);
        }
        ACT_UCHistoryMeetingList history = Robolectric.buildActivity(ACT_UCHistoryMeetingList.class).setup().get();
        idle();
        ListView list = (ListView) history.historyFragment.getView().findViewById(ResourceIds.listview);
        // a page holds 20 of the 21 meetings that are over
        assertEquals(20, titles(list.getAdapter()).size());

        int rows = list.getAdapter().getCount();
        ((XSWRefreshListView) list).onScroll(list, 0, rows, rows);
        idle();
        List<String> all = titles(list.getAdapter());
        assertEquals(21, all.size());
        // Budget, the latest start among the 21, is the one row the second page brings.
        assertEquals("Budget", all.get(20));
    }
}
