/*
 * Maps the device's default time zone to a numeric code taken from a fixed table. getTimeZoneCode
 * formats the zone's current offset, splits the zone ID into parts, and scores each table row by
 * how many of those parts appear in its city names. A row counts only when its compact offset
 * equals the current offset. The best-scoring row wins; if no row scores, the first row with that
 * offset is used, and 25 is the result when no row has the offset at all.
 */
package com.huawei.xs.widget.base.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeZoneUtil {
    /**
     * Pattern "Z" gives an offset such as "+0800" or "-0330". The formatter is shared and changed
     * through setTimeZone, and SimpleDateFormat is not thread-safe, so every use sits inside the
     * synchronized method.
     */
    private static final SimpleDateFormat offsetFormat = new SimpleDateFormat("Z");

    public TimeZoneUtil() {}

    /**
     * Returns the table code whose city names best match the default zone ID at the current offset;
     * otherwise the first code with the current offset, or 25.
     */
    public static synchronized int getTimeZoneCode() {
        // 25 is the code of the first zero-offset row and is returned when no row has the current
        // offset, for example "+1300".
        int timezonecode = 25;
        String zoneId = null;
        String offset;
        TimeZone localTimeZone = TimeZone.getDefault();
        zoneId = localTimeZone.getID();
        offsetFormat.setTimeZone(localTimeZone);
        // The offset is taken at the current instant, so daylight saving time moves it;
        // "Europe/Paris" formats "+0100" in winter and "+0200" in summer.
        offset = offsetFormat.format(new Date());
        // Zero offset is formatted as "+0000"; the table holds it as "0000".
        if ("+0000".equals(offset)) { offset = "0000"; }
        // m is the best score so far; only a strictly higher score replaces it, so on a tie the
        // earliest row in table order is kept.
        int m = 0;
        if (!TextUtils.isEmpty(zoneId)) {
            // The class splits on comma, slash, backslash and space, but not on underscore;
            // "Europe/Paris" gives "Europe" and "Paris", while "America/New_York" gives "America"
            // and "New_York".
            String[] zoneIdParts = zoneId.split("[,/,\\\\, ]");
            for (int h = 0; h < timezones.length; h++) {
                String cityNames = timezones[h][3];
                int n = 0;
                if ((zoneIdParts != null) && (zoneIdParts.length > 0)) {
                    for (int k = 0; k < zoneIdParts.length; k++) {
                        String tmpStr = zoneIdParts[k];
                        // contains is a case-sensitive substring test, so a part matches even when
                        // it sits inside a longer name.
                        if ((!TextUtils.isEmpty(tmpStr)) && (cityNames.contains(tmpStr))) {
                            n++;
                        }
                    }
                    // Worked case: for "Europe/Paris" in winter, the row with code 29 contains
                    // "Paris" (n = 1) and has offset "+0100", so 29 is chosen; in summer that
                    // row's offset no longer matches, nothing scores, and the fallback gives the
                    // first "+0200" code, 32.
                    if ((n > m) && (timezones[h][2].equals(offset))) {
                        m = n;
                        timezonecode = Integer.parseInt(timezones[h][0]);
                    }
                }
            }
            // A positive score means some row with the current offset matched a zone-ID part, so
            // the offset-only fallback is skipped.
            if (m > 0) { return timezonecode; }
        }
        // Fallback: the first row in table order whose compact offset equals the current offset;
        // for "0000" this is code 25.
        for (int i = 0; i < timezones.length; i++) {
            if (timezones[i][2].equals(offset)) {
                timezonecode = Integer.parseInt(timezones[i][0]);
                break;
            }
        }
        return timezonecode;
    }

    /**
     * Each row holds the code as a string, a display offset, the compact offset compared with the
     * formatted offset, and the city names searched for zone-ID parts. Codes 25 and 26 each appear
     * three times with the same compact offset and city names, so the earliest pair always wins.
     */
    private static final String[][] timezones =
    {
        {"1", "-12:00", "-1200", "Eniwetok, Kwajalein"},
        {"2", "-11:00", "-1100", "Midway Island, Samoa"},
        {"3", "-10:00", "-1000", "Hawaii"},
        {"4", "-09:00", "-0900", "Alaska"},
        {"5", "-08:00", "-0800", "Pacific Time(US&Canada);Tijuana"},
        {"6", "-07:00", "-0700", "Arizona"},
        {"7", "-07:00", "-0700", "Mountain Time(US&Canada)"},
        {"8", "-06:00", "-0600", "Central America"},
        {"9", "-06:00", "-0600", "Central Time(US&Canada)"},
        {"10", "-06:00", "-0600", "Mexico City"},
        {"11", "-06:00", "-0600", "Saskatchewan"},
        {"12", "-05:00", "-0500", "Bogota, Lima, Quito"},
        {"13", "-05:00", "-0500", "Eastern Time(US&Canada)"},
        {"14", "-05:00", "-0500", "Indiana(East)"},
        {"15", "-04:00", "-0400", "Atlantic time(Canada)"},
        {"16", "-04:00", "-0400", "Caracas, La Paz"},
        {"17", "-04:00", "-0400", "Santiago"},
        {"18", "-03:30", "-0330", "Newfoundland"},
        {"19", "-03:00", "-0300", "Brasilia"},
        {"20", "-03:00", "-0300", "Buenos Aires, Georgetown"},
        {"21", "-03:00", "-0300", "Greenland"},
        {"22", "-02:00", "-0200", "Mid+Atlantic"},
        {"23", "-01:00", "-0100", "Azores"},
        {"24", "-01:00", "-0100", "Cape Verde Is."},
        {"25", "", "0000", "Casablanca, Monrovia"},
        {"26", "", "0000", "Greenwich Mean Time:Dublin, Edinburgh, Lisbon, London"},
        {"25", "00:00", "0000", "Casablanca, Monrovia"},
        {"26", "00:00", "0000", "Greenwich Mean Time:Dublin, Edinburgh, Lisbon, London"},
        {"25", "0", "0000", "Casablanca, Monrovia"},
        {"26", "0", "0000", "Greenwich Mean Time:Dublin, Edinburgh, Lisbon, London"},
        {"27", "+01:00", "+0100", "Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna"},
        {"28", "+01:00", "+0100", "Belgrade, Bratislava, Budapest, Ljubljana, Prague"},
        {"29", "+01:00", "+0100", "Brussels, Copenhagen, Madrid, Paris"},
        {"30", "+01:00", "+0100", "Sarajevo, Skopje, Sofija, Vilnius, Warsaw, Zagreb"},
        {"31", "+01:00", "+0100", "West Central Africa"},
        {"32", "+02:00", "+0200", "Athens, Istanbul, Minsk"},
        {"33", "+02:00", "+0200", "Bucharest"},
        {"34", "+02:00", "+0200", "Cairo"},
        {"35", "+02:00", "+0200", "Harare, Pretoria"},
        {"36", "+02:00", "+0200", "Helsinki, Riga, Tallinn"},
        {"37", "+02:00", "+0200", "Jerusalem"},
        {"38", "+03:00", "+0300", "Baghdad"},
        {"39", "+03:00", "+0300", "Kuwait, Riyadh"},
        {"40", "+03:00", "+0300", "Moscow, St. Petersburg, Volgograd"},
        {"41", "+03:00", "+0300", "Nairobi"},
        {"42", "+03:30", "+0330", "Tehran"},
        {"43", "+04:00", "+0400", "Abu Dhabi, Muscat"},
        {"44", "+04:00", "+0400", "Baku, Tbilisi, Yerevan"},
        {"45", "+04:30", "+0430", "Kabul"},
        {"46", "+05:00", "+0500", "Ekaterinburg"},
        {"47", "+05:00", "+0500", "Islamabad, Karachi, Tashkent"},
        {"48", "+05:30", "+0530", "Calcutta, Chennai, Mumbai, New Delhi"},
        {"49", "+05:45", "+0545", "Kathmandu"},
        {"50", "+06:00", "+0600", "Almaty, Novosibirsk"},
        {"51", "+06:00", "+0600", "Astana, Dhaka"},
        {"52", "+06:00", "+0600", "Sri Jayawardenepura"},
        {"53", "+06:30", "+0630", "Rangoon"},
        {"54", "+07:00", "+0700", "Bangkok, Hanoi, Jakarta"},
        {"55", "+07:00", "+0700", "Krasnoyarsk"},
        {"56", "+08:00", "+0800", "Beijing, Chongqing, Hong Kong, Urumqi, Taipei"},
        {"57", "+08:00", "+0800", "Irkutsk, Ulaan Bataar"},
        {"58", "+08:00", "+0800", "Kuala Lumpur, Singapore"},
        {"59", "+08:00", "+0800", "Perth"},
        {"60", "+09:00", "+0900", "Osaka, Sapporo, Tokyo"},
        {"61", "+09:00", "+0900", "Seoul"},
        {"62", "+09:00", "+0900", "Yakutsk"},
        {"63", "+09:30", "+0930", "Adelaide"},
        {"64", "+09:30", "+0930", "Darwin"},
        {"65", "+10:00", "+1000", "Brisbane"},
        {"66", "+10:00", "+1000", "Canberra, Melbourne, Sydney"},
        {"67", "+10:00", "+1000", "Guam, Port Moresby"},
        {"68", "+10:00", "+1000", "Hobart"},
        {"69", "+10:00", "+1000", "Vladivostok"},
        {"70", "+11:00", "+1100", "Magadan, Solomon Is., New Caledonia"},
        {"71", "+12:00", "+1200", "Auckland, Welington"},
        {"72", "+12:00", "+1200", "Fiji, Kamchatka, Marshall Is."}
    };
}
