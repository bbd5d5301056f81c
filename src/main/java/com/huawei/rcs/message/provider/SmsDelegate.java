/*
 * Maps the provider's SMS uris onto two tables: sms holds the messages, and threads holds
 * per-conversation summaries (message count, latest date, snippet). setAuthority must run before
 * any call, since without a matcher every uri fails to match. A helper must be set through
 * setDatabaseHelper or initialize before the database is opened. Box uris narrow each operation to
 * one type value. Inserts and deletes that change rows refresh the thread summaries, and changes
 * notify observers of the uri when a context was given.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.message.MessageDao;

/**
 * The provider's own short-message store, used when the system SMS store is not: the sms and
 * threads tables behind the provider's sms, sms_inbox, sms_sent, sms_draft, sms_outbox,
 * sms_conversations, sms_threadID and message_raw_query uris. A message stored without a thread
 * gets the thread of its address as the chats number theirs (MessageDao.getThreadId).
 */
final class SmsDelegate {
    private static final int SMS = 1;
    private static final int SMS_ID = 2;
    private static final int SMS_INBOX = 3;
    private static final int SMS_SENT = 4;
    private static final int SMS_DRAFT = 5;
    private static final int SMS_OUTBOX = 6;
    private static final int CONVERSATIONS = 7;
    private static final int CONVERSATIONS_OBSOLETE = 8;
    private static final int THREAD_ID = 9;
    private static final int RAW_QUERY = 10;

    /**
     * Both are static, so every instance shares the uri table and the helper; calling setAuthority
     * again replaces the whole matcher and drops the old authority's routes.
     */
    private static UriMatcher matcher;
    private static SQLiteOpenHelper helper;
    /**
     * Set only by initialize; while it is null, changes are written without notifying observers.
     */
    private Context context;

    static void setAuthority(String authority) {
        UriMatcher m = new UriMatcher(UriMatcher.NO_MATCH);
        m.addURI(authority, "sms", SMS);
        m.addURI(authority, "sms/#", SMS_ID);
        m.addURI(authority, "sms_inbox", SMS_INBOX);
        m.addURI(authority, "sms_sent", SMS_SENT);
        m.addURI(authority, "sms_draft", SMS_DRAFT);
        m.addURI(authority, "sms_outbox", SMS_OUTBOX);
        m.addURI(authority, "sms_conversations", CONVERSATIONS);
        m.addURI(authority, "sms_conversations/obsolete", CONVERSATIONS_OBSOLETE);
        m.addURI(authority, "sms_threadID", THREAD_ID);
        m.addURI(authority, "message_raw_query", RAW_QUERY);
        matcher = m;
    }

    static void setDatabaseHelper(SQLiteOpenHelper databaseHelper) {
        helper = databaseHelper;
    }

    /**
     * This also replaces the shared static helper, so the latest initialize or setDatabaseHelper
     * decides which database every instance uses.
     */
    final void initialize(SQLiteOpenHelper databaseHelper, Context ctx) {
        helper = databaseHelper;
        this.context = ctx;
    }

    /**
     * Returns NO_MATCH before setAuthority has run. query and insert turn that into null, and
     * update and delete into an exception.
     */
    private static int match(Uri uri) {
        return matcher == null ? UriMatcher.NO_MATCH : matcher.match(uri);
    }

    /** The MIME type of an SMS uri, or null for the provider's other uris. */
    static String getType(Uri uri) {
        switch (match(uri)) {
            case SMS_ID:
                return "vnd.android.cursor.item/sms";
            case SMS:
            case SMS_INBOX:
            case SMS_SENT:
            case SMS_DRAFT:
            case SMS_OUTBOX:
                return "vnd.android.cursor.dir/sms";
            case CONVERSATIONS:
            case THREAD_ID:
                return "vnd.android.cursor.dir/mms-sms";
            default:
                return null;
        }
    }

    /** The SMS box type of a box uri, or 0. */
    private static int boxOf(int code) {
        // The values match the type column that the box filters and inserts use: inbox 1, sent 2,
        // draft 3, outbox 4. The 0 for any other code is how insert rejects a uri that is neither
        // sms nor a box.
        switch (code) {
            case SMS_INBOX:
                return 1;
            case SMS_SENT:
                return 2;
            case SMS_DRAFT:
                return 3;
            case SMS_OUTBOX:
                return 4;
            default:
                return 0;
        }
    }

    private static String and(String selection, String clause) {
        // Wraps the caller's selection in parentheses before adding the clause, so an OR inside it
        // cannot escape the filter: 'a=1 OR b=2' with 'type = ?' gives '(a=1 OR b=2) AND type =
        // ?'.
        return TextUtils.isEmpty(selection) ? clause : "(" + selection + ") AND " + clause;
    }

    private static String[] plus(String[] args, String value) {
        // The value goes last, matching the '?' that and() appends after the caller's own
        // placeholders; null args give a one-element array.
        int n = args == null ? 0 : args.length;
        String[] out = new String[n + 1];
        for (int i = 0; i < n; i++) {
            out[i] = args[i];
        }
        out[n] = value;
        return out;
    }

    private static void updateThread(SQLiteDatabase db, long threadId) {
        // Recomputes one thread from its sms rows. When no row is left, the count becomes 0, the
        // old date is kept through coalesce, and the snippet becomes null.
        db.execSQL("UPDATE threads SET message_count = (SELECT count(*) FROM sms WHERE thread_id = ?), "
                + "date = coalesce((SELECT max(date) FROM sms WHERE thread_id = ?), date), "
                + "snippet = (SELECT body FROM sms WHERE thread_id = ? ORDER BY date DESC LIMIT 1) WHERE _id = ?",
                new Object[] { Long.valueOf(threadId), Long.valueOf(threadId), Long.valueOf(threadId),
                        Long.valueOf(threadId) });
    }

    private static void updateThreads(SQLiteDatabase db) {
        // Runs the same refresh for every thread at once, since a delete by selection can touch
        // the rows of many threads.
        db.execSQL("UPDATE threads SET message_count = (SELECT count(*) FROM sms WHERE sms.thread_id = threads._id), "
                + "date = coalesce((SELECT max(sms.date) FROM sms WHERE sms.thread_id = threads._id), threads.date), "
                + "snippet = (SELECT body FROM sms WHERE sms.thread_id = threads._id ORDER BY sms.date DESC LIMIT 1)");
    }

    final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        if (code == UriMatcher.NO_MATCH) {
            return null;
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        switch (code) {
            case RAW_QUERY:
                // The selection is executed as the whole SQL statement with its args; projection
                // and sortOrder are not used.
                return db.rawQuery(selection, selectionArgs);
            case THREAD_ID: {
                // The cursor is built in memory rather than read from the threads table: one _id
                // column and one row holding MessageDao's thread id for the recipient parameter.
                long threadId = MessageDao.getThreadId(uri.getQueryParameter("recipient"));
                MatrixCursor c = new MatrixCursor(new String[] { "_id" });
                c.addRow(new Object[] { Long.valueOf(threadId) });
                return c;
            }
            case CONVERSATIONS:
                return db.query("threads", projection, selection, selectionArgs, null, null,
                        sortOrder == null ? "date DESC" : sortOrder);
            case SMS_ID:
                return db.query("sms", projection, and(selection, "_id = ?"),
                        plus(selectionArgs, uri.getLastPathSegment()), null, null, sortOrder);
            default: {
                int box = boxOf(code);
                if (box > 0) {
                    return db.query("sms", projection, and(selection, "type = ?"), plus(selectionArgs, String.valueOf(box)),
                            null, null, sortOrder);
                }
                return db.query("sms", projection, selection, selectionArgs, null, null, sortOrder);
            }
        }
    }

    final Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        // Only the plain sms uri and the four box uris accept inserts.
        if (code != SMS && boxOf(code) == 0) {
            return null;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Copies the values so that the type, thread_id and date filled in below leave the
        // caller's object unchanged; a box uri overrides any type the caller set.
        ContentValues cv = new ContentValues(values);
        if (boxOf(code) > 0) {
            cv.put("type", Integer.valueOf(boxOf(code)));
        }
        Long threadId = cv.getAsLong("thread_id");
        // A missing or non-positive thread id is replaced by the thread of the address, so every
        // inserted row belongs to a thread that updateThread can refresh.
        if (threadId == null || threadId.longValue() <= 0) {
            threadId = Long.valueOf(MessageDao.getThreadId(cv.getAsString("address")));
            cv.put("thread_id", threadId);
        }
        // An explicitly supplied date, even null, is kept.
        if (!cv.containsKey("date")) {
            cv.put("date", Long.valueOf(System.currentTimeMillis()));
        }
        long id = db.insert("sms", null, cv);
        // SQLiteDatabase.insert returns -1 on failure, and then neither the thread summary nor the
        // observers are touched.
        if (id < 0) {
            return null;
        }
        updateThread(db, threadId.longValue());
        notifyChange(uri);
        // The uri is built on the sms path whichever box was used, so an inbox insert with row id
        // 7 yields the provider's sms/7.
        return ContentUris.withAppendedId(Uri.withAppendedPath(MessageProvider.baseUri, "sms"), id);
    }

    final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        switch (code) {
            case SMS:
                count = db.update("sms", values, selection, selectionArgs);
                break;
            case SMS_ID:
                count = db.update("sms", values, and(selection, "_id = ?"), plus(selectionArgs, uri.getLastPathSegment()));
                break;
            case SMS_INBOX:
            case SMS_SENT:
            case SMS_DRAFT:
            case SMS_OUTBOX:
                count = db.update("sms", values, and(selection, "type = ?"),
                        plus(selectionArgs, String.valueOf(boxOf(code))));
                break;
            // Writes the threads table directly; the thread summaries are not recomputed from sms.
            case CONVERSATIONS:
                count = db.update("threads", values, selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Not an SMS uri: " + uri);
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    final int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        int count;
        switch (code) {
            case SMS:
                count = db.delete("sms", selection, selectionArgs);
                break;
            case SMS_ID:
                count = db.delete("sms", and(selection, "_id = ?"), plus(selectionArgs, uri.getLastPathSegment()));
                break;
            case SMS_INBOX:
            case SMS_SENT:
            case SMS_DRAFT:
            case SMS_OUTBOX:
                count = db.delete("sms", and(selection, "type = ?"), plus(selectionArgs, String.valueOf(boxOf(code))));
                break;
            case CONVERSATIONS:
                // Deletes messages, not threads. updateThreads then sets the counts of threads
                // left empty to 0 without removing them.
                count = db.delete("sms", selection, selectionArgs);
                break;
            case CONVERSATIONS_OBSOLETE:
                // Removes the threads that no sms row refers to; the caller's selection is not
                // used.
                count = db.delete("threads", "_id NOT IN (SELECT DISTINCT thread_id FROM sms)", null);
                break;
            default:
                throw new IllegalArgumentException("Not an SMS uri: " + uri);
        }
        if (count > 0) {
            // Also runs after the obsolete-thread cleanup, so the remaining summaries match the
            // sms table.
            updateThreads(db);
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        if (this.context != null) {
            this.context.getContentResolver().notifyChange(uri, null);
        }
    }
}
