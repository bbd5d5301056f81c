/*
 * Serves the RCS message tables in a SQLite database through content URIs. When
 * SmsUriConfig.isSystemSms() is false, each of query, insert, update and delete first hands the
 * request to smsDelegate. It falls through to its own tables when the delegate returns null or
 * throws the exception that method treats as "no match". setAuthority builds the static uriMatcher
 * and baseUri, and every CRUD method switches on the match code to pick a table and, for the item
 * forms, a where clause built from a path segment. The static databaseHelper is shared by all
 * instances and is swapped by openDatabase when the user changes. Writes to the main tables then
 * notify observers through notifyUriChanged; writes to the *_temp tables return without notifying.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.message.FileTransferTable;
import com.huawei.rcs.message.ChatGroupStore;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.GroupMessageTable;
import com.huawei.rcs.message.SingleChatTable;
import com.huawei.rcs.message.SmsExtTable;
import com.huawei.rcs.message.SmsUriConfig;
import com.huawei.rcs.message.FavoriteMessageContract;
import com.huawei.rcs.message.TopConversationPrefs;
import com.huawei.rcs.message.ChatMemberTable;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciLog;

import java.io.File;

/**
 * Content provider of RCS message database
 */
public class MessageProvider extends ContentProvider {

    // define the matcher codes for URIs
    private static final int MSGEXT = 1;
    /**
     * Codes 1 to 5 are the msg_ext forms (whole table, by _id, by msg_id, by global id, by
     * thread). Each CRUD switch maps every one of them to table msg_ext.
     */
    private static final int MSGEXT_ID = 2;
    private static final int MSGEXT_MESSAGE_ID = 3;
    private static final int MSGEXT_GRLOBAL_ID = 4;
    private static final int MSGEXT_THREAD_ID = 5;

    /**
     * Codes 11 to 14 map to table rcs_groups. The sc_group_id and thread forms take their value
     * from path segment 2.
     */
    private static final int CHATGROUP = 11;
    private static final int CHATGROUP_ID = 12;
    private static final int CHATGROUP_SC_GROUPID = 13;
    private static final int CHATGROUP_THREAD_ID = 14;

    /**
     * Codes 15 to 17 map to table rcs_group_members.
     */
    private static final int CHATMEMBER = 15;
    private static final int CHATMEMBER_ID = 16;
    private static final int CHATMEMBER_THREAD_ID = 17;

    /**
     * Group messages have only a whole-table form and a thread form; there is no _id form for
     * them.
     */
    private static final int CHATGROUPMESSAGE = 18;
    private static final int CHATGROUP_MESSAGE_THREAD_ID = 19;

    /**
     * Codes 21 to 24 map to table file_share, with _id, msg_id and thread forms like msg_ext.
     */
    private static final int FILETRANSFER = 21;
    private static final int FILETRANSFER_ID = 22;
    private static final int FILETRANSFER_MESSAGE_ID = 23;
    private static final int FILETRANSFER_THREAD_ID = 24;

    /**
     * Codes 25 to 27 map to table single_chat_conversation.
     */
    private static final int SINGLECHAT = 25;
    private static final int SINGLECHAT_ID = 26;
    private static final int SINGLECHAT_THREAD_ID = 27;

    /**
     * Codes 29 to 38 address the *_temp copies of the tables. Only update handles the two /# temp
     * forms (36 and 37); the other methods reach their default branch for them.
     */
    private static final int FAVORITEMESSAGE = 28;
    private static final int SMS_TEMP = 29;
    private static final int MSGEXT_TEMP = 30;
    private static final int SINGLECHAT_TEMP = 31;
    private static final int CHATGROUPMESSAGE_TEMP = 32;
    private static final int CHATGROUP_TEMP = 33;
    private static final int CHATMEMBER_TEMP = 34;
    private static final int FILETRANSFER_TEMP = 35;
    private static final int SINGLECHAT_TEMP_ID = 36;
    private static final int CHATGROUP_TEMP_ID = 37;
    private static final int FAVORITEMESSAGE_TEMP = 38;
    /**
     * Handled only by query, where the selection argument is run as a whole SQL statement.
     */
    private static final int RAW_QUERY = 39;

    /**
     * Static and replaced as a whole by setAuthority, so every instance matches against the
     * authority that was set last.
     */
    private static UriMatcher uriMatcher;

    /**
     * Static and shared: onCreate sets it and openDatabase replaces it. The CRUD methods read the
     * field on each call, so a swap applies from the next call on.
     */
    private static SQLiteOpenHelper databaseHelper;

    /**
     * Default authority; setAuthority overwrites it.
     */
    static String authority = "com.huawei.rcs.messaging";

    /**
     * Reassigned by setAuthority. notifyUriChanged notifies it after each main-table write, so
     * observers of the whole authority hear of every such change.
     */
    public static Uri baseUri = Uri.parse("content://" + authority);

    static {
        // Runs at class load, so uriMatcher and the chat-group-message URIs exist before the first
        // call.
        setAuthority(authority);
    }

    /**
     * Sets the authority of the provider and rebuilds the URI matcher
     * 
     * @param newAuthority the authority to use
     */
    public static void setAuthority(String newAuthority) {
        // Both fields are set first because the matcher patterns and the group-message URI below
        // are built from them.
        authority = newAuthority;
        baseUri = Uri.parse("content://" + authority);

        // A fresh matcher drops the patterns of any earlier authority. A URI that matches nothing
        // gets NO_MATCH (-1) and reaches each method's default branch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(authority, "msgext", MSGEXT);
        uriMatcher.addURI(authority, "msgext/#", MSGEXT_ID);
        uriMatcher.addURI(authority, "msgext/message/#", MSGEXT_MESSAGE_ID);
        // The only text-valued pattern. For this reason query, update and delete escape this
        // segment as a quoted SQL string instead of appending it bare.
        uriMatcher.addURI(authority, "msgext/globalmessage/*", MSGEXT_GRLOBAL_ID);
        uriMatcher.addURI(authority, "msgext/thread/#", MSGEXT_THREAD_ID);

        uriMatcher.addURI(authority, "chatgroup", CHATGROUP);
        uriMatcher.addURI(authority, "chatgroup/#", CHATGROUP_ID);
        // Both sub-forms take their value from path segment 2, after the literal "scgroup" or
        // "thread".
        uriMatcher.addURI(authority, "chatgroup/scgroup/#", CHATGROUP_SC_GROUPID);
        uriMatcher.addURI(authority, "chatgroup/thread/#", CHATGROUP_THREAD_ID);

        uriMatcher.addURI(authority, "chatmember", CHATMEMBER);
        uriMatcher.addURI(authority, "chatmember/#", CHATMEMBER_ID);
        uriMatcher.addURI(authority, "chatmember/thread/#", CHATMEMBER_THREAD_ID);

        uriMatcher.addURI(authority, "chatgroupmessage", CHATGROUPMESSAGE);
        uriMatcher.addURI(authority, "chatgroupmessage/thread/#", CHATGROUP_MESSAGE_THREAD_ID);

        uriMatcher.addURI(authority, "filetransfer", FILETRANSFER);
        uriMatcher.addURI(authority, "filetransfer/#", FILETRANSFER_ID);
        uriMatcher.addURI(authority, "filetransfer/message/#", FILETRANSFER_MESSAGE_ID);
        uriMatcher.addURI(authority, "filetransfer/thread/#", FILETRANSFER_THREAD_ID);

        // The path uses an underscore; single_chat/7 gives segment 1 = "7" for the _id forms.
        uriMatcher.addURI(authority, "single_chat", SINGLECHAT);
        uriMatcher.addURI(authority, "single_chat/#", SINGLECHAT_ID);
        uriMatcher.addURI(authority, "single_chat/thread/#", SINGLECHAT_THREAD_ID);

        // The whole-table form is the only one; favorites have no item URIs.
        uriMatcher.addURI(authority, "Favorite_message", FAVORITEMESSAGE);

        // The temp paths name their table directly. Only single_chat_temp and chatgroup_temp also
        // get an /# item form.
        uriMatcher.addURI(authority, "sms_temp", SMS_TEMP);
        uriMatcher.addURI(authority, "msgext_temp", MSGEXT_TEMP);
        uriMatcher.addURI(authority, "single_chat_temp", SINGLECHAT_TEMP);
        uriMatcher.addURI(authority, "single_chat_temp/#", SINGLECHAT_TEMP_ID);
        uriMatcher.addURI(authority, "chatgroupmessage_temp", CHATGROUPMESSAGE_TEMP);
        uriMatcher.addURI(authority, "chatgroup_temp", CHATGROUP_TEMP);
        uriMatcher.addURI(authority, "chatgroup_temp/#", CHATGROUP_TEMP_ID);
        uriMatcher.addURI(authority, "chatmember_temp", CHATMEMBER_TEMP);
        uriMatcher.addURI(authority, "filetransfer_temp", FILETRANSFER_TEMP);
        uriMatcher.addURI(authority, "Favorite_message_temp", FAVORITEMESSAGE_TEMP);
        // A selection sent to this path is executed by query as raw SQL.
        uriMatcher.addURI(authority, "message_raw_query", RAW_QUERY);

        // The delegate's own URIs are kept on the same authority only while system SMS is off. The
        // flag is read at the time setAuthority runs.
        if (!SmsUriConfig.isSystemSms()) {
            SmsDelegate.setAuthority(authority);
        }
        // The chained assignment makes both static fields hold the same Uri,
        // <baseUri>/chatgroupmessage. insert builds group-message result URIs from
        // GroupMessageTable.contentUri.
        GroupConversation.MESSAGE_CONTENT_URI = GroupMessageTable.contentUri = Uri.withAppendedPath(
                baseUri, "chatgroupmessage");
    }

    /**
     * Per-instance delegate that gets the first try at every CRUD call while system SMS is off.
     */
    SmsDelegate smsDelegate;

    /**
     * Creates and initializes the provider
     */
    public MessageProvider() {
        // Logs each construction.
        SciLog.d("MessageProvider", "MessageProvider()");
        // made whatever the SMS mode is now: the mode can change after the provider is built
        smsDelegate = new SmsDelegate();
    }

    @Override
    public boolean onCreate() {
        // Overwrites the shared static helper with the one for hw_rcs.db, including any helper
        // openDatabase set earlier.
        databaseHelper = RcsDatabaseHelper.getInstance(getContext(), "hw_rcs.db");
        // Must follow the assignment above so the delegate works on the same helper as this
        // provider.
        smsDelegate.initialize(databaseHelper, getContext());
        // Returns true to report that the provider loaded.
        return true;
    }

    /**
     * Synchronized on the class, so two user switches cannot interleave their close, reset and
     * reassignment. The CRUD methods do not take this lock.
     */
    public synchronized static void openDatabase(Context context, String localUri) {
        // Null when called before any onCreate. Otherwise the current file is closed before the
        // helper is replaced.
        if (databaseHelper != null) {
            databaseHelper.close();
        }

       // All database paths are built under the app path from FileUtils.
       String backupFolder = FileUtils.getAppPath(context);

       String oldPath = backupFolder + "/databases/hw_rcs.db";
       // The name is localUri followed directly by "im.db", with no separator. For example,
       // localUri "user1" gives <app path>/databases/user1im.db.
       String newPath = backupFolder + "/databases/" + localUri + "im.db";

       // A non-null name means an earlier switch completed and recorded its user, so the shared
       // file has already been moved.
       String userName = TopConversationPrefs.getCurrentUsername();

       // the shared database is moved to the per-user file the first time a user is set
       File oldDbFile = new File(oldPath);
       // The rename runs only when no user is recorded and hw_rcs.db exists. Trace: with no stored
       // name and the old file present, renameTo runs; true leads into the block, false leads to
       // the else branch. With any stored name, even a different one, the rename is skipped and
       // the new file is opened directly.
       if (userName != null || !oldDbFile.exists() || oldDbFile.renameTo(new File(newPath))) {

           // The reset comes first, then getInstance is asked for the per-user file name.
           RcsDatabaseHelper.reset();

           // From here the three holders of the helper are updated in turn so all of them read the
           // same per-user file.
           databaseHelper = RcsDatabaseHelper.getInstance(context, localUri + "im.db");
           // JoynMessageProvider keeps its own reference, so without this call it would keep using
           // the previous file.
           JoynMessageProvider.setDbHelper(databaseHelper);
           // The delegate's static copy is updated too; otherwise SMS calls would go to the
           // previous file.
           SmsDelegate.setDatabaseHelper(databaseHelper);
           // Schema setup runs only after every holder points at the new helper.
           SchemaInitializer.init(databaseHelper);
           // The user is recorded last, so only a switch that got this far stores a name. That
           // stored name makes later calls skip the rename.
           TopConversationPrefs.setCurrentUsername(localUri);
       } else {
           // Only logs. The fields are left as they were, with the helper closed above still in
           // databaseHelper.
           SciLog.d("MessageProvider", "database upgrade failed!");
       }
    }

    //
    // ContentProvider methods
    //

    /**
     * Returns the MIME type of the data at the given URI
     * 
     * @param uri The content URI
     */
    @Override
    public String getType(Uri uri) {
        // The delegate answers first. A non-null type from it is returned before the local matcher
        // is consulted.
        String contentType = null;
        if (!SmsUriConfig.isSystemSms()) {
            contentType = SmsDelegate.getType(uri);
            if (contentType != null) {
                return contentType;
            }
        }
        // Whole-table, thread and temp forms give the directory type. The _id, msg_id, global and
        // sc_group forms, plus the chatgroup and single_chat thread forms, give the item type.
        switch (uriMatcher.match(uri)) {
        // If the URI pattern matches a set of rows, returns the directory MIME type
            case MSGEXT:
            case MSGEXT_THREAD_ID:
            case CHATGROUP:
            case CHATGROUPMESSAGE:
            case CHATGROUP_MESSAGE_THREAD_ID:
            case CHATMEMBER:
            case CHATMEMBER_THREAD_ID:
            case FILETRANSFER:
            case FILETRANSFER_THREAD_ID:
            case SINGLECHAT:
            case FAVORITEMESSAGE:
            case SMS_TEMP:
            case MSGEXT_TEMP:
            case SINGLECHAT_TEMP:
            case CHATGROUPMESSAGE_TEMP:
            case CHATGROUP_TEMP:
            case CHATMEMBER_TEMP:
            case FILETRANSFER_TEMP:
            case FAVORITEMESSAGE_TEMP:
                contentType = "vnd.android.cursor.dir/com.huawei.rcs.messaging";
                break;

            // If the pattern matches a single item, returns the item MIME type
            case MSGEXT_ID:
            case MSGEXT_MESSAGE_ID:
            case MSGEXT_GRLOBAL_ID:
            case CHATGROUP_ID:
            case CHATGROUP_SC_GROUPID:
            case CHATGROUP_THREAD_ID:
            case CHATMEMBER_ID:
            case FILETRANSFER_ID:
            case FILETRANSFER_MESSAGE_ID:
            case SINGLECHAT_ID:
            case SINGLECHAT_THREAD_ID:

                contentType = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            default:
                // RAW_QUERY and the two temp /# codes have no case here, so they throw like an
                // unknown URI.
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
        return contentType;
    }

    /**
     * Queries the database
     * 
     * @param uri The content URI
     * @param projection The names of the columns to return in the cursor
     * @param selection The selection clause
     * @param selectionArgs The values of any wildcards in the selection clause
     * @param sortOrder The order in which the data should be sorted in the cursor
     * @return The cursor containing the data
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // A non-null cursor from the delegate is returned as is; the notification URI below is not
        // set on it.
        Cursor result = null;
        if (!SmsUriConfig.isSystemSms()) {
            result = smsDelegate.query(uri, projection, selection, selectionArgs, sortOrder);
            if (result != null) {
                return result;
            }
        }
        // Constructs a new query  and sets its tables
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        
        // Each case sets one table and, for item forms, a where fragment. SQLiteQueryBuilder
        // combines that fragment with the caller's selection using AND.
        switch (uriMatcher.match(uri)) {
            /* MSGEXT */
            case MSGEXT:
                qb.setTables("msg_ext");
                break;
            case MSGEXT_ID:
                // If the incoming URI matches the general form for _ID, uses the query to append
                // the "where" clause, in which the base column _ID acts as a pointer
                // to the single row to be retrieved.
                qb.setTables("msg_ext");
                // The fragment is appended as raw text and relies on the "#" pattern that matched
                // path segment 1.
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case MSGEXT_MESSAGE_ID:
                qb.setTables("msg_ext");
                qb.appendWhere("msg_id=");
                // Segment 2 is read because segment 1 is the literal "message".
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            case MSGEXT_GRLOBAL_ID:
                qb.setTables("msg_ext");
                qb.appendWhere("global_id=");
                // appendWhereEscapeString wraps the text in single quotes and doubles any embedded
                // quote, so a value like it's becomes 'it''s'.
                qb.appendWhereEscapeString(uri.getPathSegments().get(2));
                break;
            case MSGEXT_THREAD_ID:
                qb.setTables("msg_ext");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            /* CHATGROUP */
            case CHATGROUP:
                // General query
                qb.setTables("rcs_groups");
                // Whole-table form; only the caller's selection filters the rows.
                break;
            case CHATGROUP_ID:
                // If the incoming URI matches the general form for _ID, uses the query to append
                // the "where" clause, in which the base column _ID acts as a pointer
                // to the single row to be retrieved.
                qb.setTables("rcs_groups");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case CHATGROUP_SC_GROUPID:
                qb.setTables("rcs_groups");
                // Numeric by the "#" pattern, so the value is appended without quotes.
                qb.appendWhere("sc_group_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            case CHATGROUP_THREAD_ID:
                qb.setTables("rcs_groups");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            /* CHATMEMBER */
            case CHATMEMBER:
                // General query
                qb.setTables("rcs_group_members");
                break;
            case CHATMEMBER_ID:
                qb.setTables("rcs_group_members");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case CHATMEMBER_THREAD_ID:
                qb.setTables("rcs_group_members");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            /* CHATGROUPMESSAGE */
            case CHATGROUPMESSAGE:
                // General query
                qb.setTables("rcs_group_message");
                // Group messages are filtered only by selection, or by thread below.
                break;
            case CHATGROUP_MESSAGE_THREAD_ID:
                qb.setTables("rcs_group_message");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            /* FILETRANSFER */
            case FILETRANSFER:
                // General query
                qb.setTables("file_share");
                break;
            case FILETRANSFER_ID:
                qb.setTables("file_share");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case FILETRANSFER_MESSAGE_ID:
                qb.setTables("file_share");
                // Selects the file rows of one message, taken from segment 2.
                qb.appendWhere("msg_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            case FILETRANSFER_THREAD_ID:
                qb.setTables("file_share");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            /* SINGLECHAT */
            case SINGLECHAT:
                // General query
                qb.setTables("single_chat_conversation");
                // Whole-table form for single chats.
                break;
            case SINGLECHAT_ID:
                qb.setTables("single_chat_conversation");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case SINGLECHAT_THREAD_ID:
                qb.setTables("single_chat_conversation");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(2));
                break;
            /* FAVORITEMESSAGE */
            case FAVORITEMESSAGE:
                // General query
                qb.setTables("Favorite_message");
                // Favorites are queried only as a whole table with the caller's selection.
                break;
            /* TEMP TABLE */
            case SMS_TEMP:
                // Temp-table cases take no where fragment of their own; only selection filters
                // them.
                qb.setTables("sms_temp");
                break;
            case MSGEXT_TEMP:
                qb.setTables("msg_ext_temp");
                break;
            case SINGLECHAT_TEMP:
                qb.setTables("single_chat_conversation_temp");
                break;
            case CHATGROUPMESSAGE_TEMP:
                qb.setTables("rcs_group_message_temp");
                break;
            case CHATGROUP_TEMP:
                qb.setTables("rcs_groups_temp");
                break;
            case CHATMEMBER_TEMP:
                qb.setTables("rcs_group_members_temp");
                break;
            case FILETRANSFER_TEMP:
                qb.setTables("file_share_temp");
                break;
            case FAVORITEMESSAGE_TEMP:
                qb.setTables("Favorite_message_temp");
                break;
            case RAW_QUERY:
                // An empty or null selection returns null without touching the database.
                if (TextUtils.isEmpty(selection)) {
                    return null;
                } else {
                    SciLog.i("MessageProvider", "rawQuery sql : " + selection);
                    // The selection string is the whole SQL statement, with selectionArgs bound to
                    // its placeholders. The returned cursor gets no notification URI.
                    return databaseHelper.getReadableDatabase().rawQuery(selection,
                            selectionArgs);
                }
            // Any code without a case, including the two temp /# codes, ends here.
            default:
                // If the URI doesn't match any of the known patterns, throw an exception.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // No GROUP BY or HAVING is used; projection, selection, args and sort order pass through
        // unchanged.
        Cursor c = qb.query(databaseHelper.getReadableDatabase(), projection, selection, 
                selectionArgs, null, null, sortOrder);
        // The cursor is registered on the request URI so its observers hear the notifyChange calls
        // made by later writes.
        if(c != null){
            /*
             * subscribe the cursor to URI changed notifications
             */
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }
        // Reached only if the builder returned no cursor.
        return null;
    }

    /**
     * Updates records according to the selection criteria
     * 
     * @param uri The content URI
     * @param values A map of column names and new values
     * @param selection The selection criteria for the update
     * @param selectionArgs Passed on to the SMS delegate and used by some of the RCS tables
     * @return The number of rows updated
     * @throws UnsupportedOperationException if the URI is not supported
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The delegate result, including 0, is returned as the answer. Only
        // UnsupportedOperationException is caught as "not an SMS URI"; any other exception reaches
        // the caller.
        if (!SmsUriConfig.isSystemSms()) {
            try {
                return smsDelegate.update(uri, values, selection, selectionArgs);
            } catch (UnsupportedOperationException e) {
                SciLog.d("MessageProvider","msg_update sms not match ,go on msg ,uri:" + uri
                        + ", error:" + e.getMessage());
            }

        }
        // The writable database is obtained only after the delegate has declined the URI.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int matchIndex = 0;
        int affected = 0;

        // The match code selects a table and a where clause; no URI form uses both a path value
        // and the caller's selection.
        matchIndex = uriMatcher.match(uri);
        SciLog.i("MessageProvider", "update uri = " + uri);
        switch (matchIndex) {
            /* MSGEXT */
            case MSGEXT:
                // Whole-table msg_ext updates pass both the selection and its arguments.
                affected = db
                        .update("msg_ext", values, selection,
                                selectionArgs);
                    break;
            case MSGEXT_ID:
                // Item forms replace the caller's selection entirely. For example, msgext/5
                // updates only the row with _id=5, whatever selection was sent.
                affected = db
                        .update("msg_ext", values, "_id=" + uri
                                .getPathSegments().get(1), null);
                break;
            case MSGEXT_MESSAGE_ID:
                affected = db.update("msg_ext", 
                        values, "msg_id=" + uri
                        .getPathSegments().get(2), null);
                break;
            case MSGEXT_GRLOBAL_ID:
                // sqlEscapeString quotes the text segment, as appendWhereEscapeString does in
                // query.
                affected = db.update("msg_ext", values,
                        "global_id=" + DatabaseUtils.sqlEscapeString(uri
                                .getPathSegments().get(2)), null);
                break;
            case MSGEXT_THREAD_ID: {
                affected = db.update("msg_ext", values,
                        "thread_id=" + uri.getPathSegments().get(2), null);
                break;
            }
            /* CHATGROUP */
            case CHATGROUP:
                // selectionArgs are not passed here, so the selection must carry its values inline
                // rather than as ? placeholders.
                affected = db.update("rcs_groups", values, 
                        selection, null);
                break;
            case CHATGROUP_ID:
                affected = db.update("rcs_groups", values,
                        "_id=" + uri.getPathSegments().get(1), null);
                break;
            case CHATGROUP_SC_GROUPID:
                // The group id from segment 2 is numeric by its pattern and is appended bare.
                affected = db.update("rcs_groups", values, "sc_group_id="
                        + uri.getPathSegments().get(2), null);
                break;
            case CHATGROUP_THREAD_ID:
                affected = db.update("rcs_groups", values,
                        "thread_id=" + uri.getPathSegments().get(2), null);
                break;
            /* CHATMEMBER */
            case CHATMEMBER:
                // Like rcs_groups, member updates pass no selectionArgs.
                affected = db.update("rcs_group_members", values, 
                        selection, null);
                break;
            case CHATMEMBER_ID:
                affected = db.update("rcs_group_members", values, 
                        "_id=" + uri.getPathSegments().get(1), null);
                break;
            case CHATMEMBER_THREAD_ID:
                affected = db.update("rcs_group_members", values, 
                        "thread_id=" + uri.getPathSegments().get(2), null);
                break;
            /* CHATGROUPMESSAGE */
            case CHATGROUPMESSAGE:
                // Group-message and file-share whole-table updates do pass selectionArgs.
                affected = db.update("rcs_group_message", values, selection, selectionArgs);
                break;
            case CHATGROUP_MESSAGE_THREAD_ID:
                affected = db.update("rcs_group_message", values,
                        "thread_id=" + uri.getPathSegments().get(2), null);
                break;
            /* FILETRANSFER */
            case FILETRANSFER:
                affected = db.update("file_share", values, selection, selectionArgs);
                break;
            case FILETRANSFER_ID:
                affected = db.update("file_share", values, "_id=" 
                        + uri.getPathSegments().get(1), null);
                break;
            case FILETRANSFER_MESSAGE_ID:
                affected = db.update("file_share", values, "msg_id="
                        + uri.getPathSegments().get(2), null);
                break;
            case FILETRANSFER_THREAD_ID:
                affected = db.update("file_share", values, "thread_id="
                        + uri.getPathSegments().get(2), null);
                break;
            /* SINGLECHAT */
            case SINGLECHAT:
                // Single-chat updates pass no selectionArgs.
                affected = db.update("single_chat_conversation", values, 
                        selection, null);
                break;
            case SINGLECHAT_ID:
                affected = db.update("single_chat_conversation", values,
                        "_id=" + uri.getPathSegments().get(1), null);
                break;
            case SINGLECHAT_THREAD_ID:
                affected = db.update("single_chat_conversation", values,
                        "thread_id=" + uri.getPathSegments().get(2), null);
                break;
            /* FAVORITEMESSAGE */
            case FAVORITEMESSAGE:
                // Favorite updates pass no selectionArgs.
                affected = db.update("Favorite_message", values, selection, null);
                break;
            /* TEMP TABLE */
            case SMS_TEMP:
                // Temp-table updates return at once, so no change notification is sent for them.
                affected = db.update("sms_temp", values, selection, null);
                return affected;
            case MSGEXT_TEMP:
                affected = db.update("msg_ext_temp", values, selection, null);
                return affected;
            case SINGLECHAT_TEMP:
                affected = db.update("single_chat_conversation_temp", values, selection, null);
                return affected;
            case SINGLECHAT_TEMP_ID:
                // The row id comes from segment 1 of single_chat_temp/<id>.
                affected = db.update("single_chat_conversation_temp", values, "_id=" 
                + uri.getPathSegments().get(1), null);
                return affected;
            case CHATGROUPMESSAGE_TEMP:
                affected = db.update("rcs_group_message_temp", values, selection, null);
                return affected;
            case CHATGROUP_TEMP:
                affected = db.update("rcs_groups_temp", values, selection, null);
                return affected;
            case CHATGROUP_TEMP_ID:
                // Same as above for chatgroup_temp/<id>.
                affected = db.update("rcs_groups_temp", values, "_id=" + uri.getPathSegments().get(1), null);
                return affected;
            case CHATMEMBER_TEMP:
                affected = db.update("rcs_group_members_temp", values, selection, null);
                return affected;
            case FILETRANSFER_TEMP:
                affected = db.update("file_share_temp", values, selection, null);
                return affected;
            case FAVORITEMESSAGE_TEMP:
                affected = db.update("Favorite_message_temp", values, selection, null);
                return affected;
            // This is the same exception type the delegate uses for "no match", but thrown here it
            // reaches the caller.
            default:
                throw new UnsupportedOperationException("Cannot update URI " + uri);
        }


        // Observers are notified only when at least one row changed. They get the request URI, not
        // the URIs of the rows.
        if (affected > 0) {
            notifyUriChanged(uri);
        }

        return affected;
    }

    /**
     * Inserts a row into the table that matches the URI
     * 
     * @param uri The content URI
     * @param values The values of the new row
     * @return The URI of the inserted row
     * @throws SQLException if the URI is not supported
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A null result from the delegate means it did not handle the URI.
        Uri result = null;

        if (!SmsUriConfig.isSystemSms()) {
            result = smsDelegate.insert(uri, values);
            if (result != null) {
                return result;
            }
        }

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int matchIndex = 0;
        long id = 0;

        // Every form of a table, including the item forms, inserts a new row into that table. Any
        // id in the path is ignored, and values alone decide the row.
        matchIndex = uriMatcher.match(uri);
        SciLog.i("MessageProvider", "insert uri = " + uri);
        switch (matchIndex) {
            /* MSGEXT */
            case MSGEXT_MESSAGE_ID:
            case MSGEXT_GRLOBAL_ID:
            case MSGEXT_ID:
            case MSGEXT_THREAD_ID:
            case MSGEXT:
                id = db.insert("msg_ext", null, values);
                // The result is built from the table's contract URI, not the request URI. For
                // example, a new row id 7 gives SmsExtTable.CONTENT_URI/7.
                result = ContentUris.withAppendedId(SmsExtTable.CONTENT_URI, id);
                break;
            /* CHATGROUP */
            case CHATGROUP_ID:
            case CHATGROUP_THREAD_ID:
            case CHATGROUP_SC_GROUPID:
            case CHATGROUP:
                id = db.insert("rcs_groups", null, values);
                // Group rows are returned under ChatGroupStore.chatGroupUri.
                result = ContentUris.withAppendedId(ChatGroupStore.chatGroupUri, id);
                break;
            /* CHATMEMBER */
            case CHATMEMBER_ID:
            case CHATMEMBER_THREAD_ID:
            case CHATMEMBER:
                id = db.insert("rcs_group_members", null, values);
                result = ContentUris.withAppendedId(ChatMemberTable.CONTENT_URI, id);
                break;
            /* CHATGROUPMESSAGE */
            case CHATGROUP_MESSAGE_THREAD_ID:
            case CHATGROUPMESSAGE:
                id = db.insert("rcs_group_message", null, values);
                // This URI was set by setAuthority, so it follows the current authority.
                result = ContentUris.withAppendedId(GroupMessageTable.contentUri, id);
                break;
            /* FILETRANSFER */
            case FILETRANSFER_ID:
            case FILETRANSFER_MESSAGE_ID:
            case FILETRANSFER_THREAD_ID:
            case FILETRANSFER:
                id = db.insert("file_share", null, values);
                // File rows are returned under FileTransferTable.fileTransferUri.
                result = ContentUris.withAppendedId(FileTransferTable.fileTransferUri, id);
                break;
            /* SINGLECHAT */
            case SINGLECHAT_ID:
            case SINGLECHAT_THREAD_ID:
            case SINGLECHAT:
                id = db.insert("single_chat_conversation", null, values);
                result = ContentUris.withAppendedId(SingleChatTable.CONTENT_URI, id);
                break;
            /* FAVORITEMESSAGE */
            case FAVORITEMESSAGE:
                id = db.insert("Favorite_message", null, values);
                // Favorites have no item pattern in the matcher, yet the returned URI still
                // carries the new id.
                result = ContentUris.withAppendedId(FavoriteMessageContract.CONTENT_URI, id);
                break;
            /* TEMP TABLE */
            case SMS_TEMP:
                id = db.insert("sms_temp", null, values);
                // Temp inserts return early without notifying. Their result URIs use the main
                // table's contract URI combined with the temp table's row id.
                result = ContentUris.withAppendedId(com.huawei.rcs.message.SmsMessageInserter.smsUri, id);
                return result;
            case MSGEXT_TEMP:
                id = db.insert("msg_ext_temp", null, values);
                result = ContentUris.withAppendedId(SmsExtTable.CONTENT_URI, id);
                return result;
            case SINGLECHAT_TEMP:
                id = db.insert("single_chat_conversation_temp", null, values);
                result = ContentUris.withAppendedId(SingleChatTable.CONTENT_URI, id);
                return result;
            case CHATGROUPMESSAGE_TEMP:
                id = db.insert("rcs_group_message_temp", null, values);
                result = ContentUris.withAppendedId(GroupMessageTable.contentUri, id);
                return result;
            case CHATGROUP_TEMP:
                id = db.insert("rcs_groups_temp", null, values);
                result = ContentUris.withAppendedId(ChatGroupStore.chatGroupUri, id);
                return result;
            case CHATMEMBER_TEMP:
                id = db.insert("rcs_group_members_temp", null, values);
                result = ContentUris.withAppendedId(ChatMemberTable.CONTENT_URI, id);
                return result;
            case FILETRANSFER_TEMP:
                id = db.insert("file_share_temp", null, values);
                result = ContentUris.withAppendedId(FileTransferTable.fileTransferUri, id);
                return result;
            case FAVORITEMESSAGE_TEMP:
                id = db.insert("Favorite_message_temp", null, values);
                result = ContentUris.withAppendedId(FavoriteMessageContract.CONTENT_URI, id);
                return result;
            default:
                // RAW_QUERY, the two temp /# forms and unknown URIs all end here.
                throw new SQLException("Failed to insert row into " + uri);
        }
        // Observers are notified with the new row's URI, plus the two base URIs that
        // notifyUriChanged adds.
        notifyUriChanged(result);
        return result;
    }

    /**
     * Deletes records from the table that matches the URI
     * 
     * @param uri The content URI
     * @param selection The selection clause
     * @param selectionArgs An array of selection criteria
     * @throws SQLException if the URI is not supported
     */

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Unlike update, this catches IllegalArgumentException as the delegate's "no match"
        // signal. The delegate's count is returned as is.
        if (!SmsUriConfig.isSystemSms()) {
            try {
                return smsDelegate.delete(uri, selection, selectionArgs);
            } catch (IllegalArgumentException e) {
                SciLog.d("MessageProvider",
                        "delete sms not match ,go on msg ,uri:" + uri + ", error:" + e.getMessage());
            }
        }
        // The writable database is obtained only after the delegate has declined the URI.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int matchIndex = 0;
        int affected = 0;

        // Unlike update, the item forms here keep the caller's selection as an extra filter.
        matchIndex = uriMatcher.match(uri);
        SciLog.i("MessageProvider", "delete uri = " + uri);
        switch (matchIndex) {
            /* MSGEXT */
            case MSGEXT:
                // Whole-table deletes pass the selection and its arguments unchanged; a null
                // selection deletes every row of the table.
                affected = db
                        .delete("msg_ext", selection, selectionArgs);
                break;
            // For example, msgext/5 with selection "read=1" deletes where "_id=5 AND (read=1)".
            // The parentheses keep an OR in the selection from widening the match beyond row 5,
            // and an empty selection leaves only "_id=5".
            case MSGEXT_ID:
                // Deletes a single row given by the ID in the URI
                affected = db
                        .delete("msg_ext", 
                        "_id=" + uri.getPathSegments().get(1)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                        + ')' : ""), selectionArgs);
                break;
            // Segment 2 holds the msg_id because segment 1 is the literal "message".
            case MSGEXT_MESSAGE_ID:
                // Deletes the rows of the message given in the URI
                affected = db
                        .delete("msg_ext", 
                        "msg_id=" + uri.getPathSegments().get(2)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                        + ')' : ""), selectionArgs);
                break;
            // The text segment is quoted by sqlEscapeString before the caller's selection is ANDed
            // on.
            case MSGEXT_GRLOBAL_ID:
                // Deletes the rows with the global ID given in the URI
                affected = db.delete("msg_ext", 
                        "global_id=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments()
                                .get(2))
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                                        + ')' : ""), selectionArgs);
                break;
            case MSGEXT_THREAD_ID:
                // Deletes the rows of the thread given in the URI
                affected = db
                        .delete("msg_ext",
                        "thread_id=" + uri.getPathSegments().get(2)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                        + ')' : ""), selectionArgs);
                break;
            /* CHATGROUP */
            case CHATGROUP:
                // Whole-table group deletes use only the caller's selection.
                affected = db.delete("rcs_groups", selection,
                        selectionArgs);
                break;
            case CHATGROUP_ID:
                affected = db.delete("rcs_groups",
                        "_id=" + uri.getPathSegments().get(1)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                        + ')' : ""), selectionArgs);
                break;
            case CHATGROUP_SC_GROUPID:
                // The same AND-wrapping applies to the sc_group_id form.
                affected = db.delete("rcs_groups",
                        "sc_group_id=" + uri.getPathSegments().get(2)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                        + ')' : ""), selectionArgs);
                break;
            case CHATGROUP_THREAD_ID:
                affected = db.delete("rcs_groups", 
                        "thread_id=" + uri.getPathSegments()
                                .get(2)
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                                        + ')' : ""), selectionArgs);
                break;
            /* CHATMEMBER */
            case CHATMEMBER:
                // Member deletes follow the same whole-table and item rules.
                affected = db.delete("rcs_group_members", selection,
                        selectionArgs);
                break;
            case CHATMEMBER_ID:
                affected = db.delete("rcs_group_members", 
                        "_id=" + uri.getPathSegments()
                                .get(1) + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case CHATMEMBER_THREAD_ID:
                affected = db.delete("rcs_group_members", 
                        "thread_id=" + uri.getPathSegments()
                                .get(2) + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            /* CHATGROUPMESSAGE */
            case CHATGROUPMESSAGE:
                // Group-message deletes pass selectionArgs in both forms.
                affected = db.delete("rcs_group_message", selection, selectionArgs);
                break;
            case CHATGROUP_MESSAGE_THREAD_ID:
                affected = db.delete("rcs_group_message", 
                        "thread_id=" + uri.getPathSegments()
                                .get(2) + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            /* FILETRANSFER */
            case FILETRANSFER:
                affected = db.delete("file_share", selection, selectionArgs);
                break;
            case FILETRANSFER_ID:
                // File-share item forms AND the caller's selection onto the path value.
                affected = db.delete("file_share", "_id=" + uri.getPathSegments().get(1)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), 
                        selectionArgs);
                break;
            case FILETRANSFER_MESSAGE_ID:
                affected = db.delete("file_share", "msg_id=" + uri.getPathSegments().get(2)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), 
                        selectionArgs);
                break;
            case FILETRANSFER_THREAD_ID:
                affected = db.delete("file_share", "thread_id=" + uri.getPathSegments().get(2)
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), 
                        selectionArgs);
                break;
            /* SINGLECHAT */
            case SINGLECHAT:
                // Single-chat deletes follow the same pattern as the other tables.
                affected = db.delete("single_chat_conversation", selection,
                        selectionArgs);
                break;
            case SINGLECHAT_ID:
                affected = db.delete("single_chat_conversation",
                        "_id=" + uri
                                .getPathSegments().get(1) + (!TextUtils.isEmpty(selection)
                                ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case SINGLECHAT_THREAD_ID:
                affected = db.delete("single_chat_conversation", 
                        "thread_id=" + uri.getPathSegments()
                                .get(2) + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            /* FAVORITEMESSAGE */
            case FAVORITEMESSAGE:
                // Favorites delete only as a whole table, with the caller's selection.
                affected = db.delete("Favorite_message", selection, selectionArgs);
                break;
            /* TEMP TABLE */
            case SMS_TEMP:
                // Temp deletes return the count directly, skipping notification.
                return db.delete("sms_temp", selection, selectionArgs);
            case MSGEXT_TEMP:
                return db.delete("msg_ext_temp", selection, selectionArgs);
            case SINGLECHAT_TEMP:
                return db.delete("single_chat_conversation_temp", selection, selectionArgs);
            case CHATGROUPMESSAGE_TEMP:
                return db.delete("rcs_group_message_temp", selection, selectionArgs);
            case CHATGROUP_TEMP:
                return db.delete("rcs_groups_temp", selection, selectionArgs);
            case CHATMEMBER_TEMP:
                return db.delete("rcs_group_members_temp", selection, selectionArgs);
            case FILETRANSFER_TEMP:
                return db.delete("file_share_temp", selection, selectionArgs);
            case FAVORITEMESSAGE_TEMP:
                return db.delete("Favorite_message_temp", selection, selectionArgs);
            default:
                // Unknown URIs, RAW_QUERY and the temp /# forms are rejected with SQLException.
                throw new SQLException("Failed to delete row " + uri);
        }

        // Observers are notified only if rows were actually removed.
        if (affected > 0) {
            notifyUriChanged(uri);
        }
        return affected;
    }

    /**
     * Called after main-table writes with either the request URI (update, delete) or the new row
     * URI (insert). It notifies three URIs in turn.
     */
    private void notifyUriChanged(Uri uri) {
        ContentResolver cr = getContext().getContentResolver();
        // A null observer argument means no registered observer is excluded from the change.
        cr.notifyChange(uri, null);
        // baseUri is the current value set by setAuthority.
        cr.notifyChange(baseUri, null);
        // Observers of JoynMessageProvider's base URI are also told of changes made through this
        // provider.
        cr.notifyChange(JoynMessageProvider.baseUri, null);

        // Logs once per notification batch.
        SciLog.i("MessageProvider", "notifyChange");

    }
}
