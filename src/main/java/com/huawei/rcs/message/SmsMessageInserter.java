/*
 * Holds shared SMS content URIs and inserts one SMS row through a ContentResolver, returning the
 * URI the resolver reports for the new row.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

public final class SmsMessageInserter {
    protected static Uri rawQueryUri = Uri.parse("content://message_raw_query");
    public static Uri smsUri = Uri.parse("content://sms");

    /**
     * Address and date are written only when present, and read is stored as 1 or 0. Subject and
     * body are written even when null. The row goes to the uri argument, not to smsUri.
     */
    public static Uri insertSmsRecord(ContentResolver contentResolver, Uri uri, String address, String body,
            String subject, Long date, boolean read, boolean deliveryReport, long threadId) {
        ContentValues contentValues = new ContentValues(7);
        SmsUriConfig.log.logDebug("addMessageToUri threadId = " + threadId);
        if (!TextUtils.isEmpty(address)) {
            contentValues.put("address", address);
        }
        if (date != null) {
            contentValues.put("date", date);
        }
        contentValues.put("read", Integer.valueOf(read ? 1 : 0));
        contentValues.put("subject", subject);
        contentValues.put("body", body);
        // String.valueOf on a long is never empty, so thread_id is written in every case,
        // including values such as 0 or -1.
        if (!TextUtils.isEmpty(String.valueOf(threadId))) {
            contentValues.put("thread_id", Long.valueOf(threadId));
        }
        return contentResolver.insert(uri, contentValues);
    }
}
