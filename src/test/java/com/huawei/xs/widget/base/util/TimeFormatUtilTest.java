/*
 * Tests TimeFormatUtil's relative date text and its duration text. Before each test, setUp gives
 * the util the string resource ids for "yesterday" and the seven weekdays, as AppBase does at
 * start-up. The date tests feed it times at chosen distances from now and compare the result with
 * what SimpleDateFormat or the English strings give. One test also swaps the JVM default time zone
 * and restores it afterwards.
 */
package com.huawei.xs.widget.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.xs.component.ComponentResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeFormatUtilTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As AppBase.onAppCreate configures it.
        TimeFormatUtil.setYesterdayResId(ComponentResourceIds.str_base_show_yesterday);
        TimeFormatUtil.setMondayResId(ComponentResourceIds.str_base_week_monday);
        TimeFormatUtil.setTuesdayResId(ComponentResourceIds.str_base_week_tuesday);
        TimeFormatUtil.setWednesdayResId(ComponentResourceIds.str_base_week_wednesday);
        TimeFormatUtil.setThursdayResId(ComponentResourceIds.str_base_week_thursday);
        TimeFormatUtil.setFridayResId(ComponentResourceIds.str_base_week_friday);
        TimeFormatUtil.setSaturdayResId(ComponentResourceIds.str_base_week_saturday);
        TimeFormatUtil.setSundayResId(ComponentResourceIds.str_base_week_sunday);
    }

    /**
     * days is widened to long by the multiplication with 24L, so the product cannot overflow int;
     * days = 1 gives now minus 86 400 000 ms.
     */
    private static long daysAgo(int days) {
        return System.currentTimeMillis() - days * 24L * 3600L * 1000L;
    }

    @Test
    public void relativeDateNamesTodayYesterdayWeekdayAndOlderDates() {
        // A time of 0 is expected to give "00:00", not a date.
        assertEquals("00:00", TimeFormatUtil.formatRelativeDate(app, 0L));

        long now = System.currentTimeMillis();
        // The rule counts whole local days, so "today" is a time on the current local day.
        long today = now - (now + TimeZone.getDefault().getOffset(now)) % (24L * 3600L * 1000L) + 60000L;
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(today),
                TimeFormatUtil.formatRelativeDate(app, Math.min(today, now)));

        assertEquals("Yesterday", TimeFormatUtil.formatRelativeDate(app, daysAgo(1)));

        long threeDays = daysAgo(3);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(threeDays);
        String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus 1 into names; a
        // date three days back is expected to show as its weekday.
        assertEquals(names[c.get(Calendar.DAY_OF_WEEK) - 1], TimeFormatUtil.formatRelativeDate(app, threeDays));

        // The same moment two years back is expected to show as a full yyyy-MM-dd date.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 2);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime()),
                TimeFormatUtil.formatRelativeDate(app, c.getTimeInMillis()));
    }

    @Test
    public void earlierTodayShowsItsTimeInAZoneAheadOfUtc() {
        TimeZone saved = TimeZone.getDefault();
        long day = 24L * 3600L * 1000L;
        long now = System.currentTimeMillis();
        // Far enough ahead of UTC that local midnight is still on the previous UTC day.
        TimeZone.setDefault(new SimpleTimeZone((int) ((day - now % day) / 2), "Ahead"));
        try {
            Calendar midnight = Calendar.getInstance();
            // Seconds and milliseconds keep their current values, so the time lies within the
            // first minute of the local day and is expected as 00:00.
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            assertEquals("00:00", TimeFormatUtil.formatRelativeDate(app, midnight.getTimeInMillis()));
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even when the
            // assertion fails, and later tests see the usual zone.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void durationIsHoursMinutesSecondsWithTwoDigits() {
        assertEquals("00:00:00", TimeFormatUtil.formatDurationHms(0));
        // 3723 s is 1 h, 2 min and 3 s.
        assertEquals("01:02:03", TimeFormatUtil.formatDurationHms(3723));
        // Hours do not wrap at 24 and are not cut to two digits: 360000 s is 100 hours.
        assertEquals("100:00:00", TimeFormatUtil.formatDurationHms(360000));
        assertEquals("07", TimeFormatUtil.padTwoDigits(7));
        // Only values below 10 get a leading zero; longer numbers pass through unchanged.
        assertEquals("123", TimeFormatUtil.padTwoDigits(123));
    }
}
