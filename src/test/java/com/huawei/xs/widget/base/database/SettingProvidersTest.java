/*
 * Exercises three settings content providers through a ContentResolver, the way app code reaches
 * them. setUp registers each provider class with Robolectric under an authority, so the contentUri
 * constant of each column class resolves to that provider. The tests then insert, query, update
 * and delete rows, listen for change notices on the table uris, and check that uris a provider
 * does not match are refused with IllegalArgumentException. The helper single reads one column of
 * the first row and closes the cursor whatever happens.
 */
package com.huawei.xs.widget.base.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingProvidersTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Each authority has to equal the one inside the matching column class's contentUri; if
        // they differ, the resolver finds no provider for that uri.
        Robolectric.setupContentProvider(CallSettingProvider.class, "com.huawei.rcs.provider.CallSettingProvider");
        Robolectric.setupContentProvider(GlobalMsgNotifySettingProvider.class,
                "com.huawei.rcs.provider.GlobalMsgNotifySettingProvider");
        Robolectric.setupContentProvider(SingleChatSettingProvider.class,
                "com.huawei.rcs.provider.SingleChatSettingProvider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Asserts that a first row exists, then reads the named column as text; getColumnIndexOrThrow
     * fails on a column the cursor lacks, and the finally block closes the cursor even when an
     * assertion fails.
     */
    private static String single(Cursor cursor, String column) {
        try {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void callSettingRowIsWrittenReadUpdatedAndDeletedThroughItsUris() {
        ContentValues values = new ContentValues();
        values.put("uri", "sip:alice@example.org");
        values.put("forwardAll", "+15550100");
        Uri row = resolver.insert(CallSettingColumns.contentUri, values);
        assertNotNull(row);
        // parseId takes the last path segment of the returned row uri, so a row uri ending in /5
        // gives 5; the id is used later to build the same row uri again.
        long id = ContentUris.parseId(row);

        // The row uri returns just that row, while the table uri with a selection finds the same
        // row by value; both paths have to reach the same table.
        assertEquals("+15550100", single(resolver.query(row, null, null, null, null), "forwardAll"));
        assertEquals("sip:alice@example.org", single(resolver.query(CallSettingColumns.contentUri,
                new String[] {"uri"}, "forwardAll=?", new String[] {"+15550100"}, null), "uri"));

        ContentValues busy = new ContentValues();
        busy.put("busy", "+15550199");
        // An update through the row uri with no selection touches only that row, so the count is
        // 1; the new value is then read back through a row uri rebuilt from the id.
        assertEquals(1, resolver.update(row, busy, null, null));
        assertEquals("+15550199", single(resolver.query(ContentUris.withAppendedId(CallSettingColumns.contentUri, id),
                new String[] {"busy"}, null, null, null), "busy"));

        assertEquals(1, resolver.delete(row, null, null));
        // After the delete, a query on the row uri is expected to give an empty cursor rather than
        // null or an exception.
        Cursor gone = resolver.query(row, null, null, null, null);
        assertEquals(0, gone.getCount());
        gone.close();
    }

    @Test
    public void notifyAndChatSettingsAnswerTheirTableUris() {
        ContentValues notify = new ContentValues();
        notify.put("uri", "sip:bob@example.org");
        // isSound is put as an integer but single reads it with getString, so the check expects
        // the text "0".
        notify.put("isSound", 0);
        assertNotNull(resolver.insert(GlobalMsgNotifySettingColumns.contentUri, notify));
        assertEquals("0", single(resolver.query(GlobalMsgNotifySettingColumns.contentUri, new String[] {"isSound"},
                "uri=?", new String[] {"sip:bob@example.org"}, null), "isSound"));

        ContentValues chat = new ContentValues();
        chat.put("conversationID", "c-42");
        chat.put("isTop", 1);
        Uri row = resolver.insert(SingleChatSettingColumns.contentUri, chat);
        assertNotNull(row);
        assertEquals("1", single(resolver.query(row, null, null, null, null), "isTop"));
    }

    @Test
    public void insertedSettingsReachTheirObservers() {
        final List<Uri> changed = new ArrayList<Uri>();
        // With a null handler, onChange runs on the thread that delivers the notice, so the list
        // can be checked right after the inserts without running a looper.
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changed.add(uri);
            }
        };
        // notifyForDescendants is false, so only a notice on the exact table uri is recorded; a
        // provider that notified only with the new row uri would not add to the list.
        resolver.registerContentObserver(CallSettingColumns.contentUri, false, observer);
        resolver.registerContentObserver(GlobalMsgNotifySettingColumns.contentUri, false, observer);
        resolver.registerContentObserver(SingleChatSettingColumns.contentUri, false, observer);

        ContentValues call = new ContentValues();
        call.put("uri", "sip:carol@example.org");
        assertNotNull(resolver.insert(CallSettingColumns.contentUri, call));
        ContentValues notify = new ContentValues();
        notify.put("uri", "sip:carol@example.org");
        assertNotNull(resolver.insert(GlobalMsgNotifySettingColumns.contentUri, notify));
        ContentValues chat = new ContentValues();
        chat.put("conversationID", "c-7");
        assertNotNull(resolver.insert(SingleChatSettingColumns.contentUri, chat));

        // Equality with these three table uris in insert order means each insert produced exactly
        // one notice, sent on its own table uri.
        assertEquals(Arrays.asList(CallSettingColumns.contentUri, GlobalMsgNotifySettingColumns.contentUri,
                SingleChatSettingColumns.contentUri), changed);
    }

    @Test
    public void unknownPathsAreRejected() {
        try {
            // A path other than the table path and the row path under this authority has to throw;
            // returning null or an empty cursor would reach fail().
            resolver.query(Uri.parse("content://com.huawei.rcs.provider.CallSettingProvider/other"), null, null, null,
                    null);
            fail("unknown path answered");
        } catch (IllegalArgumentException expected) {
            // the provider only knows callSetting and callSetting/#
        }
        try {
            // An insert is accepted only on the table uri, so a row uri with id 3 has to throw
            // even with empty values.
            resolver.insert(ContentUris.withAppendedId(CallSettingColumns.contentUri, 3), new ContentValues());
            fail("insert into a row uri answered");
        } catch (IllegalArgumentException expected) {
            // rows are inserted through the table uri only
        }
    }
}
