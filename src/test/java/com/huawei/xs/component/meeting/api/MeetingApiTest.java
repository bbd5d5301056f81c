/*
 * Each test starts from an empty meeting server, with the MeetingApi singleton initialised and two
 * listeners that record every (state, code) pair they receive. Tests schedule meetings through
 * MeetingTestSupport, call listMeeting or displayMeeting, drain the main looper, and then read the
 * last recorded event together with the grouped list or the cached meeting. After each test the
 * singleton is destroyed.
 */
package com.huawei.xs.component.meeting.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The meetings tab's data (job 1) and the detail screen's data (job 3): MeetingApi asks the meeting
 * server (the stand-in behind MeetingManageApi) for the list, groups it by day, and caches a
 * displayed meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingApiTest
{
    /**
     * The shared singleton; start() initialises it before each test and stop() destroys it after.
     */
    private MeetingApi api;
    /**
     * One entry per onStatesChanged call on the list listener; tests read only the last entry.
     */
    private final List<int[]> listEvents = new ArrayList<int[]>();
    private final List<int[]> displayEvents = new ArrayList<int[]>();

    /**
     * Only onStatesChanged is recorded; onStateChanged calls are ignored.
     */
    private final CallStateListener listListener = new CallStateListener()
    {
        public void onStateChanged(int reason)
        {
        }

        public void onStatesChanged(int state, int code)
        {
            listEvents.add(new int[] { state, code });
        }
    };

    private final CallStateListener displayListener = new CallStateListener()
    {
        public void onStateChanged(int reason)
        {
        }

        public void onStatesChanged(int state, int code)
        {
            displayEvents.add(new int[] { state, code });
        }
    };

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingBaseApi.initialize(app);
        api = MeetingApi.getInstance();
        api.init(app);
        api.setListMeetingListener(listListener);
        // Both listeners are registered before the cleanup listing, so the events of that listing
        // are recorded too and must be cleared.
        api.setDisplayMeetingListener(displayListener);
        // The stand-in server keeps its meetings for the whole run: start from none.
        for (UCMeeting meeting : listed())
        {
            // Removes every meeting left by earlier tests, because the server keeps its meetings
            // for the whole run.
            MeetingManageApi.removeMeeting(meeting.getMeetingId());
        }
        idle();
        // Drops the events from the cleanup listing. displayEvents is not cleared, which works
        // because tests read only its last entry.
        listEvents.clear();
    }

    @After
    public void stop()
    {
        api.destroy();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Lists the meetings, waits for the reply, and flattens the days into one list in the order
     * they are listed; if there is no list, it returns an empty one.
     */
    private List<UCMeeting> listed()
    {
        api.listMeeting();
        idle();
        List<UCMeeting> all = new ArrayList<UCMeeting>();
        if (api.getMeetingList() != null)
        {
            for (Object day : api.getMeetingList())
            {
                for (Object meeting : ((MeetingDetail) day).getParticipants())
                {
                    all.add((UCMeeting) meeting);
                }
            }
        }
        return all;
    }

    /**
     * Midnight of the current day in the default time zone.
     */
    private static long startOfToday()
    {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void meetingListIsGroupedByDayWithTodayLabelled()
    {
        long today = startOfToday();
        // Midnight plus 24 hours plus 10 hours: 10:00 tomorrow.
        long tomorrow = today + 24L * 3600L * 1000L + 10L * 3600L * 1000L;
        // all day long, so in progress now; the last minute of today, still to come
        MeetingTestSupport.scheduleMeeting("Standup", today, 24 * 60, 0, null);
        MeetingTestSupport.scheduleMeeting("Review", today + 24L * 3600L * 1000L - 60000L, 1, 0, null);
        MeetingTestSupport.scheduleMeeting("Planning", tomorrow, 60, 0, null);

        api.listMeeting();
        idle();

        int[] last = listEvents.get(listEvents.size() - 1);
        assertEquals(MeetingApi.LIST_MEETING_RSP, last[0]);
        assertEquals(0, last[1]);
        ArrayList days = api.getMeetingList();
        // Three meetings fall on two days, because Standup and Review share today.
        assertEquals(2, days.size());

        MeetingDetail first = (MeetingDetail) days.get(0);
        assertEquals("Today", first.getDescription());
        // Standup, starting at midnight, comes before Review, starting at 23:59.
        assertEquals(2, first.getParticipants().size());
        UCMeeting standup = (UCMeeting) first.getParticipants().get(0);
        assertEquals("Standup", standup.getTitle());
        // A meeting in progress can be attended from the list; a scheduled one cannot.
        assertTrue(standup.isAttendable());
        assertEquals("Review", ((UCMeeting) first.getParticipants().get(1)).getTitle());
        assertFalse(((UCMeeting) first.getParticipants().get(1)).isAttendable());

        MeetingDetail second = (MeetingDetail) days.get(1);
        assertEquals(1, second.getParticipants().size());
        assertEquals("Planning", ((UCMeeting) second.getParticipants().get(0)).getTitle());
        // Any day other than today is labelled with its two-digit day of the month in the
        // description and "MM/yyyy" in the title; 10:00 on the 7th gives "07".
        assertEquals(new SimpleDateFormat("dd", Locale.US).format(tomorrow), second.getDescription());
        assertEquals(new SimpleDateFormat("MM/yyyy", Locale.US).format(tomorrow), second.getTitle());
    }

    /**
     * The "fr" qualifier runs this test with a French configuration.
     */
    @Test
    @Config(qualifiers = "fr")
    public void meetingListIsGroupedByDayInAnAppLanguageNeitherChineseNorEnglish()
    {
        // the first grouping of the run: no date format is left from an earlier one
        ReflectionHelpers.setStaticField(MeetingHelper.class, "dateFormat", null);
        long tomorrow = startOfToday() + 24L * 3600L * 1000L + 10L * 3600L * 1000L;
        MeetingTestSupport.scheduleMeeting("Planning", tomorrow, 60, 0, null);

        api.listMeeting();
        idle();

        MeetingDetail day = (MeetingDetail) api.getMeetingList().get(0);
        assertEquals("Planning", ((UCMeeting) day.getParticipants().get(0)).getTitle());
        // Under French the day labels keep the same digits as the US-locale formats.
        assertEquals(new SimpleDateFormat("dd", Locale.US).format(tomorrow), day.getDescription());
        assertEquals(new SimpleDateFormat("MM/yyyy", Locale.US).format(tomorrow), day.getTitle());
    }

    @Test
    public void displayedMeetingIsCachedForTheDetailScreenAndAnUnknownOneFails()
    {
        // Starts one hour from now and lasts 60 minutes.
        MeetingTestSupport.scheduleMeeting("Board", System.currentTimeMillis() + 3600000L, 60, 0, null);
        // start() emptied the server, so this is the only meeting and sits at index 0.
        String id = listed().get(0).getMeetingId();

        api.displayMeeting(id, 0);
        idle();

        int[] last = displayEvents.get(displayEvents.size() - 1);
        assertEquals(MeetingApi.DISPLAY_MEETING_RSP, last[0]);
        // The meeting is cached under the same id and second argument that displayMeeting
        // received.
        MeetingPartInfo cached = api.getCachedMeeting(id, 0);
        assertNotNull(cached);
        assertEquals("Board", cached.getName());

        // An id the server does not know produces a FAIL event and leaves nothing in the cache.
        api.displayMeeting("no-such-meeting", 0);
        idle();

        last = displayEvents.get(displayEvents.size() - 1);
        assertEquals(MeetingApi.FAIL, last[0]);
        assertNull(api.getCachedMeeting("no-such-meeting", 0));
    }
}
