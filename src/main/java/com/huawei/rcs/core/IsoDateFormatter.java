/*
 * Formats epoch-millisecond timestamps as "yyyy-MM-dd'T'HH:mm:ssZ" strings, lazily creating one
 * shared formatter that only runs under the class lock.
 */
package com.huawei.rcs.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class IsoDateFormatter {
    private static SimpleDateFormat dateFormat = null;

    private synchronized static void initDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        }
    }

    public synchronized static String formatTimestamp(long time) {
        initDateFormat();
        return dateFormat.format(new Date(time));
    }
}
