/*
 * Calls MeetingHelper's static methods with fixed inputs and compares the results with literal
 * strings or values. The Robolectric runner supplies Uri and the application context that
 * getMeetingDateAndTime uses to read its text. Times are built with toTimeMillis in the default
 * time zone, so the expected values hold in any zone.
 */
package com.huawei.xs.component.meeting.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The time rules of the meeting screens (durations, start times, the range shown in the detail)
 * and the address rules of the join link and the attendee names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingHelperTest
{
    @Test
    public void durationIsShownInHoursAndMinutesAndNoneAsDashes()
    {
        // 90 minutes gives "01: 30"; 25 hours 5 minutes gives "25: 05", so hours do not wrap at
        // 24; zero gives dashes.
        assertEquals("01: 30", MeetingHelper.formatDuration(90L * 60L * 1000L));
        assertEquals("25: 05", MeetingHelper.formatDuration((25L * 60L + 5L) * 60L * 1000L));
        assertEquals("--: --", MeetingHelper.formatDuration(0L));
    }

    @Test
    public void startTimeTakesAOneBasedMonthAndTheGivenSeconds()
    {
        // clear() resets every field first, so only the values set below count; Calendar takes a
        // zero-based month, while toTimeMillis takes 1 for January.
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2030, Calendar.JANUARY, 31, 9, 5, 42);
        expected.set(Calendar.MILLISECOND, 999);

        assertEquals(expected.getTimeInMillis(), MeetingHelper.toTimeMillis(2030, 1, 31, 9, 5, 42, 999));
    }

    @Test
    public void detailTimeShowsTheMeetingsOwnDateAndAnEndAfterMidnightAsTomorrow()
    {
        Application app = RuntimeEnvironment.getApplication();
        // 23:30 plus 60 minutes crosses midnight, so the end is marked "(Tomorrow)00: 30"; 09:00
        // plus 75 minutes ends at 10: 15; a start that is not a number, such as "soon", gives an
        // empty string.
        long start = MeetingHelper.toTimeMillis(2030, 3, 4, 23, 30, 0, 0);

        assertEquals("2030-03-04  23: 30\u2013(Tomorrow)00: 30",
                MeetingHelper.getMeetingDateAndTime(app, String.valueOf(start), 60L * 60L * 1000L));
        assertEquals("2030-03-04  09: 00\u201310: 15", MeetingHelper.getMeetingDateAndTime(app,
                String.valueOf(MeetingHelper.toTimeMillis(2030, 3, 4, 9, 0, 0, 0)), 75L * 60L * 1000L));
        assertEquals("", MeetingHelper.getMeetingDateAndTime(app, "soon", 60000L));
    }

    @Test
    public void mailLinkIsUnwrappedToTheMeetingAddressItCarries()
    {
        // The inner address is encoded into the url parameter of a web link; unwrapping returns it
        // unchanged, and an address that is not wrapped comes back as it is.
        Uri inner = Uri.parse("conf://join?id=100001&pwd=123456");
        Uri link = Uri.parse("https://mail.example.com/redirect?url=" + Uri.encode(inner.toString()));

        assertEquals(inner, MeetingHelper.unwrapUri(link));
        assertEquals(inner, MeetingHelper.unwrapUri(inner));
    }

    @Test
    public void accountLosesItsSipSchemeAndCorporateDomain()
    {
        // The "sip:" prefix and everything from "@" onward are removed; a null account gives an
        // empty string.
        assertEquals("alice", MeetingHelper.normalizeAccount("sip:alice@corp.example.cn"));
        assertEquals("+8613900000001", MeetingHelper.normalizeAccount("sip:+8613900000001"));
        assertEquals("", MeetingHelper.normalizeAccount(null));
    }
}
