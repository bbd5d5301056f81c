package com.huawei.xs.widget.base.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeFormatUtil {
    /**
     * Label resource ids default to 0 until their setters run, and must be set before
     * formatRelativeDate uses them.
     */
    private static int yesterdayResId;
    private static int mondayResId;
    private static int tuesdayResId;
    private static int wednesdayResId;
    private static int thursdayResId;
    private static int fridayResId;
    private static int saturdayResId;
    private static int sundayResId;

    public static void setYesterdayResId(int resId) {
        TimeFormatUtil.yesterdayResId = resId;
    }

    public static void setMondayResId(int resId) {
        TimeFormatUtil.mondayResId = resId;
    }

    public static void setTuesdayResId(int resId) {
        TimeFormatUtil.tuesdayResId = resId;
    }

    public static void setWednesdayResId(int resId) {
        TimeFormatUtil.wednesdayResId = resId;
    }

    public static void setThursdayResId(int resId) {
        TimeFormatUtil.thursdayResId = resId;
    }

    public static void setFridayResId(int resId) {
        TimeFormatUtil.fridayResId = resId;
    }

    public static void setSaturdayResId(int resId) {
        TimeFormatUtil.saturdayResId = resId;
    }

    public static void setSundayResId(int resId) {
        TimeFormatUtil.sundayResId = resId;
    }

    /**
     * format the time in milliseconds to relative time(or date) depends on the
     * current time, such as:
     * <ul>
     * <li>this day: hour:minute</li>
     * <li>before one day: yesterday</li>
     * <li>before 2~6 day: weekday</li>
     * <li>other: month-day (year-month-day if not in the current year)</li>
     * </ul>
     * 
     * @param context
     *            the instance of a {@link Context} object
     * @param milliseconds
     *            the time to format in milliseconds; 0 gives "00:00"
     * @return the format time string with relative description
     */
    public static String formatRelativeDate(Context context, long milliseconds) {
        String dstStr = "";

        if (0 == milliseconds) {
            dstStr = "00:00";
            return dstStr;
        }

        Calendar date = Calendar.getInstance(TimeZone.getDefault());
        date.setTimeInMillis(milliseconds);

        Calendar current = Calendar.getInstance(TimeZone.getDefault());

        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm",
                Locale.getDefault());
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd",
                Locale.getDefault());
        SimpleDateFormat yearMothDayFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());

        boolean isSameYear = (current.get(Calendar.YEAR) == date
                .get(Calendar.YEAR));

        // Whole days since the epoch, counted in the local time zone. Example: 90,000,000 ms / 86,400,000 = day 1.
        // The product 86,400,000 fits in an int.
        long currentDiff = (current.getTimeInMillis() + current.getTimeZone().getOffset(
                current.getTimeInMillis())) / (1000 * 3600 * 24);
        long dataDiff = (milliseconds + date.getTimeZone().getOffset(milliseconds))
                / (1000 * 3600 * 24);
        // A future time gives a negative interval, so it falls through to the date branch.
        int intervalDay = (int) (currentDiff - dataDiff);
        if (intervalDay == 0) {
            dstStr = hourMinuteFormat.format(date.getTime());
        } else if (intervalDay == 1) {
            dstStr = context.getString(yesterdayResId);
        } else if (intervalDay > 1 && intervalDay < 7) {
            int day = date.get(Calendar.DAY_OF_WEEK);
            switch (day) {
            case Calendar.SUNDAY:
                dstStr = context.getResources().getString(sundayResId);
                break;
            case Calendar.MONDAY:
                dstStr = context.getResources().getString(mondayResId);
                break;
            case Calendar.TUESDAY:
                dstStr = context.getResources().getString(tuesdayResId);
                break;
            case Calendar.WEDNESDAY:
                dstStr = context.getResources().getString(wednesdayResId);
                break;
            case Calendar.THURSDAY:
                dstStr = context.getResources().getString(thursdayResId);
                break;
            case Calendar.FRIDAY:
                dstStr = context.getResources().getString(fridayResId);
                break;
            case Calendar.SATURDAY:
                dstStr = context.getResources().getString(saturdayResId);
                break;
            default:
                dstStr = context.getResources().getString(sundayResId);
                break;
            }
        } else {
            // Seven or more days back shows month-day; the year is added only outside the current
            // year.
            if (isSameYear) {
                dstStr = monthDayFormat.format(date.getTime());
            } else {
                dstStr = yearMothDayFormat.format(date.getTime());
            }
        }
        return dstStr;
    }

    /**
     * pad the value to format the string with two digit
     * 
     * @param n
     *            the value
     * @return the formated string such as "01"
     */
    public static String padTwoDigits(int n) {
        // Only one-character strings get a leading zero. Example: 7 gives "07", 123 stays "123",
        // and -5 stays "-5".
        String r = n + "";
        return (r.length() == 1) ? ("0" + r) : r;
    }

    /**
     * format a duration to hh:mm:ss format string
     * 
     * @param durationTime
     *            duration time in seconds
     * @return the formated time string such as "00:01:23"
     */
    public static String formatDurationHms(final int durationTime) {
        // Example: 3723 s is 1 h, 2 min, 3 s, giving "01:02:03". Hours are not capped, so 360000 s
        // gives "100:00:00".
        long hour = (durationTime) / 3600L;
        long minute = ((durationTime) - hour * 3600L)
                / 60L;
        long second = (durationTime) - hour * 3600L
                - minute * 60L;

        String durationText = "";
        durationText += (hour < 10 ? "0" + hour : "" + hour) + ":";
        durationText += (minute < 10 ? "0" + minute : "" + minute) + ":";
        durationText += (second < 10 ? "0" + second : "" + second);

        return durationText;
    }
}
