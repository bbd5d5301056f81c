/*
 * Tests the content providers directly through the application's ContentResolver, without starting
 * the messaging manager. setUp registers both providers over a freshly reset database helper. Two
 * private helpers insert a short-message row and read back its thread_id by row uri. Later tests
 * combine them with the SmsExtTable, ChatGroupStore and FileTransferTable helpers and query the
 * rows back by the uris under test. One test instead builds an old database file to check the
 * helper's upgrade path.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.message.provider.RcsDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The two message providers answer their uris over the schema RcsDatabaseHelper creates, and the
 * provider's own short-message store files messages into threads by address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageProviderTest
{
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception
    {
        Context context = MessagingFixture.open();
        resolver = context.getContentResolver();
    }

    /**
     * Inserts a short message and returns its row id, parsed from the last path segment of the uri
     * the provider returns.
     */
    private long insertSms(String address, String body, int box)
    {
        ContentValues cv = new ContentValues();
        cv.put("address", address);
        cv.put("body", body);
        // Box 1 rows are the ones the inbox uri returns: three rows with boxes 1, 2 and 1 give an
        // inbox count of 2 below.
        cv.put("type", box);
        return Long.parseLong(resolver.insert(SmsMessageInserter.smsUri, cv).getLastPathSegment());
    }

    /**
     * Reads the thread_id of one short-message row through its row uri; the cursor is closed in
     * finally, also when the assertion fails.
     */
    private long threadOf(long smsId)
    {
        Cursor c = resolver.query(Uri.parse("content://com.huawei.rcs.messaging/sms/" + smsId),
                new String[] { "thread_id" }, null, null, null);
        try
        {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
        finally
        {
            c.close();
        }
    }

    @Test
    public void urisMatchTheirRowsOrRowSets()
    {
        // Collection paths report the dir MIME type and paths ending in an id the item type;
        // short-message rows use their own item type.
        assertEquals("vnd.android.cursor.dir/com.huawei.rcs.messaging",
                resolver.getType(Uri.parse("content://com.huawei.rcs.messaging/msgext")));
        assertEquals("vnd.android.cursor.item/com.huawei.rcs.messaging",
                resolver.getType(Uri.parse("content://com.huawei.rcs.messaging/chatgroup/thread/4")));
        assertEquals("vnd.android.cursor.item/sms",
                resolver.getType(Uri.parse("content://com.huawei.rcs.messaging/sms/4")));
        try
        {
            // An unmatched path must throw IllegalArgumentException; reaching fail means it did
            // not.
            resolver.getType(Uri.parse("content://com.huawei.rcs.messaging/nothing"));
            fail("an unknown uri must be refused");
        }
        catch (IllegalArgumentException expected)
        {
            // refused
        }
    }

    @Test
    public void messagesOfOneAddressShareAThread()
    {
        long a1 = insertSms("13800000001", "hi", 1);
        long a2 = insertSms("13800000001", "again", 2);
        long b1 = insertSms("13800000002", "other", 1);
        assertEquals(threadOf(a1), threadOf(a2));
        // A different address gets a different thread.
        assertNotEquals(threadOf(a1), threadOf(b1));
        Cursor inbox = resolver.query(SmsUris.inboxUri, null, null, null, null);
        assertEquals(2, inbox.getCount());
        inbox.close();
    }

    @Test
    public void extensionAndGroupRowsAreFoundByTheirThreadUris()
    {
        long msgId = insertSms("13800000001", "hi", 1);
        // Links an extension row to the message and its thread under global id "g-1", which the
        // globalmessage uri below looks up.
        SmsExtTable.insertMessageExt(resolver, msgId, threadOf(msgId), false, 4, "g-1", null, "1", "13800000001",
                "hi", null, null, true, 0, null, 0);
        Cursor ext = resolver.query(Uri.parse("content://com.huawei.rcs.messaging/msgext/globalmessage/g-1"), null,
                null, null, null);
        assertTrue(ext.moveToFirst());
        assertEquals(msgId, ext.getLong(ext.getColumnIndex("msg_id")));
        ext.close();

        ContentValues group = new ContentValues();
        group.put("thread_id", 7);
        group.put("name", "team");
        // Two group rows for threads 7 and 8; the same ContentValues is reused, its puts replacing
        // the earlier keys.
        resolver.insert(ChatGroupStore.chatGroupUri, group);
        group.put("thread_id", 8);
        group.put("name", "other");
        resolver.insert(ChatGroupStore.chatGroupUri, group);
        Cursor c = resolver.query(Uri.parse("content://com.huawei.rcs.messaging/chatgroup/thread/7"), null, null, null,
                null);
        // Only the thread-7 row matches, so the uri filters by thread id.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("team", c.getString(c.getColumnIndex("name")));
        c.close();
    }

    @Test
    public void updatesWithSelectionArgumentsReachTheirRows()
    {
        long msgId = insertSms("13800000004", "a.jpg", 1);
        SmsExtTable.insertFileMsgExt(resolver, msgId, threadOf(msgId), false, 4, "g-3", null, "1", "13800000004",
                true, "a.jpg", 2048, 255, "f-3");
        // The returned count of 1 shows the selection argument reached exactly the inserted row.
        assertEquals(1, SmsExtTable.updateFileStatus(resolver, "f-3", 3));
        Cursor ext = SmsExtTable.queryByFileId(resolver, "f-3");
        assertTrue(ext.moveToFirst());
        assertEquals(3, ext.getInt(ext.getColumnIndex("file_status")));
        ext.close();

        ContentValues file = new ContentValues();
        file.put("msg_id", msgId);
        file.put("global_msg_id", "g-3");
        // A transfer row inserted directly with only its message and global ids, so the update
        // below can find it by global id.
        resolver.insert(FileTransferTable.fileTransferUri, file);
        assertEquals(1, FileTransferTable.updateCompressPathByGlobalMsgId(resolver, "g-3", "/thumbs/a.jpg"));
        Cursor share = resolver.query(FileTransferTable.fileTransferUri, new String[] { "compress_path" },
                "global_msg_id = ?", new String[] { "g-3" }, null);
        assertTrue(share.moveToFirst());
        assertEquals("/thumbs/a.jpg", share.getString(0));
        share.close();
    }

    @Test
    public void upgradedDatabaseHasTheFavoriteAndTemporaryTables()
    {
        Context context = RuntimeEnvironment.getApplication();
        // A version-75 database file holding only a file_share table.
        SQLiteDatabase old = context.openOrCreateDatabase("rcs75.db", 0, null);
        old.execSQL("CREATE TABLE file_share (_id INTEGER PRIMARY KEY)");
        old.setVersion(75);
        old.close();
        // Reset before getInstance so the helper is built for this file name and upgrades it from
        // version 75 on open.
        RcsDatabaseHelper.reset();
        SQLiteDatabase db = RcsDatabaseHelper.getInstance(context, "rcs75.db").getWritableDatabase();
        // each query throws when its table is missing
        db.query("Favorite_message", null, null, null, null, null, null).close();
        db.query("sms_temp", null, null, null, null, null, null).close();
        db.query("rcs_groups_temp", null, null, null, null, null, null).close();
    }

    @Test
    public void joynProviderJoinsMessagesWithTheirExtension()
    {
        long msgId = insertSms("13800000003", "joined", 1);
        SmsExtTable.insertMessageExt(resolver, msgId, threadOf(msgId), false, 4, "g-2", null, "1", "13800000003",
                "joined", null, null, true, 0, null, 0);
        // For a message with both a short-message row and an extension row, the joyn chat uri
        // returns exactly one joined row.
        Cursor c = resolver.query(Uri.parse("content://org.gsma.joyn.chat/chat/" + msgId), null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getCount());
        c.close();
    }
}
