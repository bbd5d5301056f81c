package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Job 5: the meeting screen, opened as the join screen opens it, fetches a temporary password and
 * joins the meeting's audio by calling its access number; the conference answers the client's
 * capability INFO with the meeting, and the screen logs in to it with the token it carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingMainTest
{
    private final MeetingMainFixture meeting = new MeetingMainFixture();

    @After
    public void stop()
    {
        meeting.stop();
    }

    @Test
    public void joinsTheMeetingAudioByItsAccessNumber()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        // the temporary password is fetched, then the meeting's access number is called and answers
        CallSession call = CallApi.getCallById(page.callSession.getCallId());
        assertEquals("+8675500000011", call.getPeerAccount().getNumber());
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingControlMenu").isAdded());
    }

    @Test
    public void theConferenceInfoLogsTheSchedulerInToTheMeetingAsItsChair()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        // the INFO names the meeting and the user's role: its scheduler logs in to it as its chair
        assertNotNull(page.currentMeeting);
        assertEquals(page.meetingInfo.meetingId, page.currentMeeting.getMeetingId());
        assertTrue(MeetingSessionState.getInstance().isActive());
        assertTrue(page.loginFinished);
    }

    @Test
    public void joinsTheDataConferenceOfTheMeetingOnceLoggedIn() throws Exception
    {
        // the data conference's server on this machine answers a join with the conference's configuration
        HttpServer dataServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        dataServer.createContext("/conference/ci.action", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                byte[] config = exchange.getRequestURI().getQuery().getBytes("UTF-8");
                exchange.sendResponseHeaders(200, config.length);
                exchange.getResponseBody().write(config);
                exchange.close();
            }
        });
        dataServer.start();
        System.setProperty("sci.meeting.dataServer", "127.0.0.1:" + dataServer.getAddress().getPort());
        try
        {
            ACT_UCMeetingMain page = meeting.openScheduledMeeting();

            // the data conference is joined on a worker thread; its answer comes back on the main one
            for (int i = 0; i < 500 && !page.dataInitialized; i++)
            {
                Thread.sleep(10);
                MeetingMainFixture.idle();
            }
            MeetingMainFixture.idle();
            assertTrue(page.dataInitialized);
            assertTrue(page.dataFragment.isAdded());
        }
        finally
        {
            System.clearProperty("sci.meeting.dataServer");
            dataServer.stop(0);
        }
    }

    @Test
    public void anAudioMeetingShowsTheAudioViewAndAVideoMeetingTheVideoView()
    {
        ACT_UCMeetingMain audio = meeting.openScheduledMeeting(0);
        assertTrue(audio.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingAudio").isAdded());
        assertNull(audio.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingVideo"));
        meeting.stop();

        ACT_UCMeetingMain video = meeting.openScheduledMeeting(1);
        // the access number is called with video
        assertEquals(1, CallApi.getCallById(video.callSession.getCallId()).getCallType());
        assertTrue(video.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingVideo").isAdded());
        assertNull(video.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingAudio"));
    }
}
