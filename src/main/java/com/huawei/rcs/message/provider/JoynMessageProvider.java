/*
 * Serves RCS one-to-one chat messages, conversation threads, file transfers, groups, group members
 * and group messages from one SQLite database through the Android content provider interface.
 * setAuthority builds the static URI matcher, and getType, query, update, insert and delete each
 * switch on the matched code to pick a table or join and build a where clause from the URI's path
 * segment. One-to-one chat rows are split between the sms table and an extension table msg_ext:
 * when SmsUriConfig.isSystemSms() is false, reads join the two and writes touch both, otherwise
 * only msg_ext is used. The matcher, database helper, authority and base URI are static and shared
 * by every instance, and uriMatcher starts null, so setAuthority has to run before any URI is
 * handled. Writes are gated by writeEnabled and end by notifying observers of both the affected
 * URI and the base URI.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.Telephony;
import android.provider.Telephony.Sms;
import android.text.TextUtils;

import com.huawei.rcs.message.FileTransferDao;
import com.huawei.rcs.message.ChatUris;
import com.huawei.rcs.message.GroupUris;
import com.huawei.rcs.message.SmsUriConfig;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;

import java.util.HashMap;

/**
 * Each public operation resolves the URI through uriMatcher first, then works on the database from
 * dbHelper, so both statics must be set before the first call.
 */
public class JoynMessageProvider extends ContentProvider {
    /**
     * Set by onCreate and by setDbHelper; whichever runs last decides which database all instances
     * use.
     */
    private static SQLiteOpenHelper dbHelper = null;
    /**
     * Null until setAuthority runs; a call to match() before then throws NullPointerException.
     */
    private static UriMatcher uriMatcher = null;

    /**
     * Maps the column names callers ask for onto qualified columns of the sms/msg_ext join, so
     * names present in both tables, such as _id or thread_id, resolve to one side. Once set on the
     * query builder, a null projection returns every mapped column and only mapped names can be
     * requested.
     */
    private static final HashMap<String, String> messageProjectionMap = new HashMap<String, String>();
    /**
     * Used for the threads/canonical_addresses join; it renames the canonical address column to
     * chat_uri and takes _id and date from threads.
     */
    private static final HashMap<String, String> threadProjectionMap = new HashMap<String, String>();

    /**
     * While false, update and delete return 0 and insert returns null before any database access.
     */
    private boolean writeEnabled = false;

    /**
     * Together with baseUri, replaced as a pair by setAuthority; baseUri is the second URI
     * notified on every write.
     */
    private static String authority="org.gsma.joyn.chat";
    static Uri baseUri = Uri.parse("content://"+authority);

    /**
     * Match codes returned by uriMatcher.match and used as switch labels; they only need to be
     * distinct from each other and from UriMatcher.NO_MATCH.
     */
    private static final int CHAT = 1;
    private static final int CHAT_MSG_ID = 2;
    private static final int CHAT_THREAD_ID = 3;
    private static final int CHAT_ADDRESS = 4;

    private static final int THREAD = 5;
    private static final int THREAD_ID = 6;

    private static final int FILE_TRANSFER = 22;
    private static final int FILE_TRANSFER_ID = 23;
    private static final int FILE_TRANSFER_MESSAGE_ID = 24;
    private static final int FILE_TRANSFER_CONVERSATION_ID = 25;

    private static final int FILE_GROUP_TRANSFER_MESSAGE_ID = 26;
    private static final int FILE_GROUP_TRANSFER_CONVERSATION_ID = 27;

    private static final int GROUP_CONVERSATION = 11;
    private static final int GROUP_CONVERSATION_ID = 12;
    private static final int GROUP_CONVERSATION_THREAD_ID = 13;

    private static final int GROUP_ALL_MEMBER = 15;
    private static final int GROUP_ALL_MEMBER_ID = 16;
    private static final int GROUP_ALL_MEMBER_SACKF_RCS_ID = 17;
    private static final int GROUP_ALL_MEMBER_THREAD_ID = 18;

    private static final int GROUP_ALL_MESSAGE = 19;
    private static final int GROUP_ALL_MESSAGE_ID = 20;
    private static final int GROUP_ALL_MESSAGE_THREAD_ID = 21;


    /**
     * Returns the authority currently used to build the matcher and baseUri.
     */
    public static String getAuthority() {
        return authority;    		
    }

    public static void setAuthority(String auth) {
        SciLog.d("JoynMessageProvider", "setAuth auth = "+auth);
        authority =  auth;
        baseUri = Uri.parse("content://"+authority);
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "chat", CHAT);
        uriMatcher.addURI(authority, "chat/#", CHAT_MSG_ID);
        uriMatcher.addURI(authority, "conversation_message/#", CHAT_THREAD_ID);
        // Segment 1 here is a free-text phone number, later turned into a where clause by
        // getWhereByAddress.
        uriMatcher.addURI(authority, "contact_message/*", CHAT_ADDRESS);
        uriMatcher.addURI(authority, "thread", THREAD);
        uriMatcher.addURI(authority, "thread/#", THREAD_ID);

        // Non-group file routes filter on chat_type 1 and the group routes on chat_type 2 in query
        // and delete.
        uriMatcher.addURI(authority, "file", FILE_TRANSFER);
        uriMatcher.addURI(authority, "file/#", FILE_TRANSFER_ID);
        uriMatcher.addURI(authority, "file_message_id/#", FILE_TRANSFER_MESSAGE_ID);
        uriMatcher.addURI(authority, "file_conversation_id/#", FILE_TRANSFER_CONVERSATION_ID);
        uriMatcher.addURI(authority, "file_group_message_id/#", FILE_GROUP_TRANSFER_MESSAGE_ID);
        uriMatcher.addURI(authority, "file_group_conversation_id/#", FILE_GROUP_TRANSFER_CONVERSATION_ID);

        uriMatcher.addURI(authority, "group_conversation", GROUP_CONVERSATION);
        uriMatcher.addURI(authority, "group_conversation/#", GROUP_CONVERSATION_THREAD_ID);
        // A text group id, which is why the query, update and delete branches quote it instead of
        // concatenating it raw.
        uriMatcher.addURI(authority, "conversation_group_id/*", GROUP_CONVERSATION_ID);
        uriMatcher.addURI(authority, "group_all_message", GROUP_ALL_MESSAGE);
        uriMatcher.addURI(authority, "group_all_message/#", GROUP_ALL_MESSAGE_ID);
        uriMatcher.addURI(authority, "group_conversation_message/#", GROUP_ALL_MESSAGE_THREAD_ID);
        uriMatcher.addURI(authority, "group_all_member", GROUP_ALL_MEMBER);
        uriMatcher.addURI(authority, "group_all_member/#", GROUP_ALL_MEMBER_ID);
        uriMatcher.addURI(authority, "group_conversation_member/#", GROUP_ALL_MEMBER_THREAD_ID);
    }

    /**
     * Replaces the shared helper for all instances; onCreate running afterwards would overwrite
     * it.
     */
    public static void setDbHelper(SQLiteOpenHelper dbHelper) {
        JoynMessageProvider.dbHelper = dbHelper;
    }

    static {
        // Message columns: _id and thread_id come from sms, read and the global id/date from
        // msg_ext, and im_type is read from the service_center column.
        messageProjectionMap.put("_id", "sms._id AS _id");
        messageProjectionMap.put("msg_id", "msg_ext.msg_id AS msg_id");
        messageProjectionMap.put("thread_id", "sms.thread_id AS thread_id");
        messageProjectionMap.put("read", "msg_ext.read AS read");
        messageProjectionMap.put("address", "sms.address AS address");
        messageProjectionMap.put("im_type", "service_center AS im_type");
        messageProjectionMap.put("type", "sms.type AS type");
        messageProjectionMap.put("status", "sms.status AS status");
        messageProjectionMap.put("body", "sms.body AS body");
        messageProjectionMap.put("date", "sms.date AS date");
        messageProjectionMap.put("global_id", "msg_ext.global_id AS global_id");
        messageProjectionMap.put("global_date", "msg_ext.global_date AS global_date");
    
        // Thread columns: the row id and date come from threads and the contact address is exposed
        // as chat_uri.
        threadProjectionMap.put("_id", "threads._id AS _id");
        threadProjectionMap.put("chat_uri", "address as chat_uri");
        threadProjectionMap.put("date", "threads.date AS date");
    }

    /**
     * Nothing to set up per instance; all routing and column maps are static.
     */
    public JoynMessageProvider() {
    }

    @Override 
    public boolean onCreate() {
        // Points the shared helper at the "hw_rcs.db" database; returning true tells the framework
        // the provider loaded.
        dbHelper = RcsDatabaseHelper.getInstance(getContext(), "hw_rcs.db");
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String mimetype;

        // Single-row routes get the item MIME type and multi-row routes the dir type; an unmatched
        // URI (NO_MATCH) reaches default and throws IllegalArgumentException.
        switch (uriMatcher.match(uri)) {
            case CHAT_MSG_ID:
                mimetype = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            case FILE_TRANSFER_ID:
            case FILE_TRANSFER_MESSAGE_ID:
            case FILE_GROUP_TRANSFER_MESSAGE_ID:
                mimetype = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            case GROUP_CONVERSATION_ID:
            case GROUP_CONVERSATION_THREAD_ID:
            case GROUP_ALL_MEMBER_ID:
            case GROUP_ALL_MEMBER_SACKF_RCS_ID:
            case GROUP_ALL_MESSAGE_ID:
                mimetype = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            case CHAT:
            case CHAT_THREAD_ID:
            case CHAT_ADDRESS:
            case THREAD:
            case FILE_TRANSFER:
            case FILE_TRANSFER_CONVERSATION_ID:
            case FILE_GROUP_TRANSFER_CONVERSATION_ID:
            case GROUP_CONVERSATION:
            case GROUP_ALL_MEMBER:
            case GROUP_ALL_MESSAGE:
            case GROUP_ALL_MESSAGE_THREAD_ID:
            case GROUP_ALL_MEMBER_THREAD_ID:
                mimetype = "vnd.android.cursor.dir/com.huawei.rcs.messaging";
                break;
            case THREAD_ID:
                mimetype = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
        return mimetype;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        // Each case only configures the builder's tables, projection map and URI-derived where;
        // the caller's selection, arguments and sort order are applied together in the single
        // query call after the switch.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int match = uriMatcher.match(uri);
        SciLog.i("JoynMessageProvider", "query match = "+match);
        // Numeric ids from "#" segments are appended raw because the matcher guarantees digits;
        // text segments go through appendWhereEscapeString.
        switch (match) {
            case CHAT:
                // In system-SMS mode only msg_ext is read and no projection map is set; otherwise
                // sms is joined to msg_ext on msg_id = sms._id and the message map resolves shared
                // column names.
                String table = "msg_ext";
                if (!SmsUriConfig.isSystemSms()){
                    table = "sms INNER JOIN msg_ext ON msg_ext.msg_id = sms._id";
                    qb.setProjectionMap( messageProjectionMap );
                }
                SciLog.i("JoynMessageProvider", "table = "+table);
                qb.setTables(table);
                break;
            case CHAT_MSG_ID:
                table = "msg_ext";
                if (!SmsUriConfig.isSystemSms()){
                    table = "sms INNER JOIN msg_ext ON msg_ext.msg_id = sms._id";
                    qb.setProjectionMap( messageProjectionMap );
                }
                SciLog.i("JoynMessageProvider", "table = "+table);

                qb.setTables(table);
                qb.appendWhere("msg_ext.msg_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;

            case CHAT_THREAD_ID:
                table = "msg_ext";
                if (!SmsUriConfig.isSystemSms()){
                    table = "sms INNER JOIN msg_ext ON msg_ext.msg_id = sms._id";
                    qb.setProjectionMap( messageProjectionMap );
                }
                qb.setTables(table);
                // Restricts to one conversation, using the numeric thread id in segment 1.
                qb.appendWhere("msg_ext.thread_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case CHAT_ADDRESS:
                table = "msg_ext";
                if (!SmsUriConfig.isSystemSms()){
                    table = "sms INNER JOIN msg_ext ON msg_ext.msg_id = sms._id";
                    qb.setProjectionMap( messageProjectionMap );
                }
                qb.setTables(table);
                // getWhereByAddress returns null for an empty number, in which case no address
                // filter is appended and the query covers every row of the table.
                String number = uri.getPathSegments().get(1);
                String where = getWhereByAddress(number);
                SciLog.i("JoynMessageProvider", "table = "+table+ " where = " +where);
                if(where != null){
                    qb.appendWhere(where);
                }
                break;
            case THREAD:
                // The join takes the contact address for each thread from canonical_addresses,
                // matched on recipient_ids, which the projection map exposes as chat_uri.
                qb.setProjectionMap( threadProjectionMap );
                table = "threads INNER JOIN canonical_addresses ON canonical_addresses._id = threads.recipient_ids";
                qb.setTables(table);
                SciLog.i("JoynMessageProvider", "table = "+table);
                break;
            case THREAD_ID:
                qb.setProjectionMap( threadProjectionMap );
                table  = "threads INNER JOIN canonical_addresses ON canonical_addresses._id = threads.recipient_ids";
                qb.setTables(table);
                // Selects a single thread by its row id from segment 1.
                qb.appendWhere("threads._id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                SciLog.i("JoynMessageProvider", "table = "+table);
                break;

            case FILE_TRANSFER:
                // No URI filter here; the caller's selection alone decides which file rows return.
                qb.setTables("file_share");
                break;
            case FILE_TRANSFER_MESSAGE_ID:
                // Builds "msg_id=<id> AND chat_type=1" piece by piece; appendWhere adds no spaces,
                // so the " AND " separator carries its own.
                qb.setTables("file_share");
                qb.appendWhere("msg_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere("1");
                SciLog.i("JoynMessageProvider", "AND = "+"file_share");
                break;
            case FILE_TRANSFER_CONVERSATION_ID:
                qb.setTables("file_share");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere("1");
                break;
            case FILE_GROUP_TRANSFER_MESSAGE_ID:
                // Same shape as the non-group case but chat_type=2 restricts it to group file
                // transfers.
                qb.setTables("file_share");
                qb.appendWhere("msg_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere("2");
                break;
            case FILE_GROUP_TRANSFER_CONVERSATION_ID:
                qb.setTables("file_share");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere("2");
                break;

            case GROUP_CONVERSATION:
                // The group routes map one-to-one onto rcs_groups, rcs_group_members and
                // rcs_group_message, filtered by _id, thread_id or a quoted text id.
                qb.setTables("rcs_groups");
                break;
            case GROUP_CONVERSATION_ID:
                qb.setTables("rcs_groups");
                qb.appendWhere("global_group_id=");
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                break;
            case GROUP_CONVERSATION_THREAD_ID:
                qb.setTables("rcs_groups");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case GROUP_ALL_MEMBER:
                qb.setTables("rcs_group_members");
                break;
            case GROUP_ALL_MEMBER_ID:
                qb.setTables("rcs_group_members");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case GROUP_ALL_MEMBER_SACKF_RCS_ID:
                qb.setTables("rcs_group_members");
                qb.appendWhere("rcs_id=");
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                break;
            case GROUP_ALL_MEMBER_THREAD_ID:
                qb.setTables("rcs_group_members");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case GROUP_ALL_MESSAGE:
                qb.setTables("rcs_group_message");
                break;
            case GROUP_ALL_MESSAGE_ID:
                qb.setTables("rcs_group_message");
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case GROUP_ALL_MESSAGE_THREAD_ID:
                qb.setTables("rcs_group_message");
                qb.appendWhere("thread_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;

            default:
                // Any URI the matcher does not recognise, including NO_MATCH, is rejected before
                // touching the database.
                throw new IllegalArgumentException("Unknown URI " + uri);

        }

        // The read runs on the readable database; the URI-derived where and the caller's selection
        // are combined with AND by the builder.
        Cursor cursor = qb.query(dbHelper.getReadableDatabase(), projection,
                selection, selectionArgs, null, null, sortOrder);

        // Registering the request URI lets the returned cursor be told when notifyChange later
        // fires for this URI or a related one.
        if (cursor != null)
            cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Builds the selection for messages of a single (non-group) contact; long numbers
     * are matched by their suffix.
     */
    private static String getWhereByAddress(String number) {
        String where = null;
        // A null or empty number produces no clause, which the caller treats as "no address
        // filter".
        if (!TextUtils.isEmpty(number)) {
            // Numbers of at least NumberUtils.getMinMatchLength() characters are matched by suffix
            // with a LIKE pattern, shorter ones by exact equality; sqlEscapeString quotes the
            // value either way. For a suffix s the clause starts sms.address LIKE '%s'. Both forms
            // exclude messages whose thread has type 1 in the threads table.
            if (number.length() >= NumberUtils.getMinMatchLength()) {
                where = "sms.address LIKE " + DatabaseUtils.sqlEscapeString("%" + NumberUtils.getMatchSuffix(number))
                        + " and sms.thread_id not in (select _id from threads where type = 1)";
            } else {
                where = "sms.address = " + DatabaseUtils.sqlEscapeString(number)
                        + " and sms.thread_id not in (select _id from threads where type = 1)";
            }
            // Logged only when a clause was built.
            SciLog.d("JoynMessageProvider", "getWhereByAddress where = " + where);
        }
        return where;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Stays 0 when writes are disabled; otherwise it ends as the row count of the last update
        // run in the matched branch.
        int count = 0;

        if(!writeEnabled){
            SciLog.i("JoynMessageProvider", "not support update uri = "+uri);
            return count;
        }

        // Fetched only after the write gate, so a disabled provider never opens the database for
        // writing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Integer msgId = 0;
        SciLog.i("JoynMessageProvider", "update uri = "+uri);
        int match = uriMatcher.match(uri);
        switch (match) {
            // Without a URI id the caller's selection is applied to sms and then to msg_ext;
            // selectionArgs are not passed on, so the selection must carry its values inline.
            case CHAT:
                if (!SmsUriConfig.isSystemSms()){
                    count = db.update("sms", values, selection, null);
                    SciLog.i("JoynMessageProvider", "CHAT update sms count = "+count);
                }
                // Only a subset is copied into msg_ext: read always, address if non-empty,
                // thread_id if above 0, and im_type stored in the column named by Sms.TYPE
                // ("type").
                ContentValues msgValue = new ContentValues(7);
                Integer read = (Integer) values.get("read");
                msgValue.put("read", read);

                String address = (String) values.get("address");
                if(!TextUtils.isEmpty(address)){
                    msgValue.put("address", address);
                }
                // values must carry thread_id as an Integer, because it is cast and unboxed for
                // the > 0 test.
                Integer threadId = (Integer) values.get("thread_id");
                if(threadId > 0){
                    msgValue.put(Telephony.Sms.THREAD_ID, threadId);
                }
                String imType = (String) values.get("im_type");
                if(!TextUtils.isEmpty(imType)){
                    msgValue.put(Sms.TYPE, imType);
                }
                // count is overwritten here, so the returned number counts msg_ext rows, not sms
                // rows.
                count = db.update("msg_ext", msgValue, selection, null);
                SciLog.i("JoynMessageProvider", "CHAT update sms ext count = "+count);

                break;

            // The URI id replaces the caller's selection: sms is matched on _id and msg_ext on
            // msg_id with the same number.
            case CHAT_MSG_ID:
                if (!SmsUriConfig.isSystemSms()){
                    String poi = (String) uri.getPathSegments().get(1);
                    count = db.update("sms", values, "_id="+poi, null);
                    SciLog.i("JoynMessageProvider", "CHAT_MSG_ID update sms count = "+count);
                }
                // Same copy rules as the CHAT branch: read always, the other three fields only
                // when present and meaningful.
                msgValue = new ContentValues(7);
                read = (Integer) values.get("read");
                msgValue.put("read", read);

                address = (String) values.get("address");
                if(!TextUtils.isEmpty(address)){
                    msgValue.put("address", address);
                }
                threadId = (Integer) values.get("thread_id");
                if(threadId > 0){
                    msgValue.put(Telephony.Sms.THREAD_ID, threadId);
                }
                imType = (String) values.get("im_type");
                if(!TextUtils.isEmpty(imType)){
                    msgValue.put(Sms.TYPE, imType);
                }
                count = db.update("msg_ext", msgValue, "msg_id="+(String)uri.getPathSegments().get(1), null);
                SciLog.i("JoynMessageProvider", "CHAT_MSG_ID update sms ext count = "+count);

                break;
            // Every message of the thread in segment 1 is updated, in sms (non-system mode) and
            // then in msg_ext.
            case CHAT_THREAD_ID:
                if (!SmsUriConfig.isSystemSms()){
                    String poi = (String) uri.getPathSegments().get(1);
                    count = db.update("sms", values, "thread_id="+poi, null);
                    SciLog.i("JoynMessageProvider", "CHAT_THREAD_ID update sms count = "+count);
                }
                msgValue = new ContentValues(7);
                read = (Integer) values.get("read");
                msgValue.put("read", read);

                address = (String) values.get("address");
                if(!TextUtils.isEmpty(address)){
                    msgValue.put("address", address);
                }
                threadId = (Integer) values.get("thread_id");
                if(threadId > 0){
                    msgValue.put(Telephony.Sms.THREAD_ID, threadId);
                }
                imType = (String) values.get("im_type");
                if(!TextUtils.isEmpty(imType)){
                    msgValue.put(Sms.TYPE, imType);
                }
                // Returned count again reflects msg_ext, matched on thread_id.
                count = db.update("msg_ext", msgValue, "thread_id="+(String)uri.getPathSegments().get(1), null);
                SciLog.i("JoynMessageProvider", "CHAT_THREAD_ID update sms ext count = "+count);

                break;
            case FILE_TRANSFER:
                // Caller's selection only, without its arguments.
                count = db.update("file_share", values, selection, null); 
                break;
            case FILE_TRANSFER_ID:
                count = db.update("file_share", values, "_id="+ (String)uri.getPathSegments().get(1), null);
                break;
            case FILE_TRANSFER_MESSAGE_ID:
                // The chat_type=1 clause keeps this route to non-group transfers; the group file
                // routes have no update branch and fall through to the exception.
                count = db.update("file_share", values, "msg_id="+ (String)uri.getPathSegments().get(1) + " and chat_type=1", null);
                break;
            case FILE_TRANSFER_CONVERSATION_ID:
                count = db.update("file_share", values, "thread_id="+ (String)uri.getPathSegments().get(1) + " and chat_type=1", null);
                break;

            case GROUP_CONVERSATION:
                count = db.update("rcs_groups", values, selection, null);
                break;
            case GROUP_CONVERSATION_ID:
                // The text group id is quoted with sqlEscapeString before concatenation.
                count = db.update("rcs_groups", values, "global_group_id="+ DatabaseUtils.sqlEscapeString((String)uri.getPathSegments().get(1)), null);
                break;
            case GROUP_CONVERSATION_THREAD_ID:
                count = db.update("rcs_groups", values, "thread_id="+ (String)uri.getPathSegments().get(1), null);
                break;
            // Group member rows are addressed by the caller's selection, row _id, rcs_id or thread
            // id depending on the route.
            case GROUP_ALL_MEMBER:
                count = db.update("rcs_group_members", values, selection, null);
                break;
            case GROUP_ALL_MEMBER_ID:
                count = db.update("rcs_group_members", values, "_id="+ (String)uri.getPathSegments().get(1), null);
                break;
            case GROUP_ALL_MEMBER_SACKF_RCS_ID:
                count = db.update("rcs_group_members", values, "rcs_id="+ (String)uri.getPathSegments().get(1), null);
                break;
            case GROUP_ALL_MEMBER_THREAD_ID:
                count = db.update("rcs_group_members", values, "thread_id="+ (String)uri.getPathSegments().get(2), null);
                break;
            // Group message rows are addressed by the caller's selection, row _id or thread id.
            case GROUP_ALL_MESSAGE:
                count = db.update("rcs_group_message", values, selection, null);
                break;
            case GROUP_ALL_MESSAGE_ID:
                count = db.update("rcs_group_message", values, "_id="+ (String)uri.getPathSegments().get(1), null);
                break;
            case GROUP_ALL_MESSAGE_THREAD_ID:
                count = db.update("rcs_group_message", values, "thread_id="+ (String)uri.getPathSegments().get(1), null);
                break;

            default:
                // Unhandled codes, including the group file routes, throw
                // UnsupportedOperationException.
                throw new UnsupportedOperationException("Cannot update URI " + uri);

        }
        // Runs even when count is 0, so observers of this URI and of the base URI are notified on
        // every accepted update.
        notifyChange(uri);
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returned as null while writes are disabled.
        Uri newUri = null;

        if(!writeEnabled){
            SciLog.i("JoynMessageProvider", "not support insert uri = "+uri);
            return newUri;
        }

        // Opened only once the write gate has passed.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        long msgRowId = 0;
        SciLog.i("JoynMessageProvider", "insert uri = "+uri);
        int match = uriMatcher.match(uri);
        switch (match) {
            // All three chat routes insert the same way; the id in the URI is ignored.
            case CHAT:
            case CHAT_MSG_ID:
            case CHAT_THREAD_ID:
                // In non-system mode the message first goes into sms with type forced to 2, and
                // the new row id is put back into values as msg_id so the msg_ext row below links
                // to it.
                if (!SmsUriConfig.isSystemSms()){
                    values.put(Telephony.Sms.TYPE, 2);
                    msgRowId = db.insert("sms", null, values);
                    newUri = ContentUris.withAppendedId(ChatUris.chatUri, msgRowId);
                    values.put("msg_id", msgRowId);
                    SciLog.i("JoynMessageProvider", "insert sms uri = "+newUri + " msg_rowId = "+msgRowId);
                }
                // In system-SMS mode nothing is written to sms, so values must already contain
                // msg_id for the extension row.
                ContentValues imValue = new ContentValues(7);
                imValue.put("msg_id", (Integer) values.get("msg_id"));
                // Each new message gets a fresh global id from SciIm, stored only in msg_ext.
                String globalMsgId = SciIm.imGenerateGlobalMsgId();
                imValue.put("global_id", globalMsgId);

                String address = (String) values.get("address");
                if(!TextUtils.isEmpty(address)){
                    imValue.put("address", address);
                }
                // thread_id must be present as an Integer, since it is unboxed for the > 0 test.
                Integer threadId = (Integer) values.get("thread_id");
                if(threadId > 0){
                    imValue.put(Telephony.Sms.THREAD_ID, threadId);
                }
                String imType = (String) values.get("im_type");
                if(!TextUtils.isEmpty(imType)){
                    imValue.put(Sms.TYPE, imType);
                }
                // The return value of this insert is not kept; the URI returned is built from the
                // sms row id.
                db.insert("msg_ext", null, imValue);
                newUri = ContentUris.withAppendedId(ChatUris.chatUri, msgRowId);
                break;
            // Group routes ignore any id in the URI and always insert a new row; the returned URI
            // appends the new row id to the matching GroupUris base.
            case GROUP_CONVERSATION:
            case GROUP_CONVERSATION_ID:
            case GROUP_CONVERSATION_THREAD_ID:
                // SQLiteDatabase.insert returns -1 on failure, which would then appear as the id
                // of the returned URI.
                msgRowId = db.insert("rcs_groups", null, values);
                newUri = ContentUris.withAppendedId(GroupUris.groupConversationUri, msgRowId);
                break;
            case GROUP_ALL_MEMBER:
            case GROUP_ALL_MEMBER_ID:
            case GROUP_ALL_MEMBER_SACKF_RCS_ID:
            case GROUP_ALL_MEMBER_THREAD_ID:
                msgRowId = db.insert("rcs_group_members", null, values);
                newUri = ContentUris.withAppendedId(GroupUris.groupConversationMemberUri, msgRowId);
                break;
            case GROUP_ALL_MESSAGE:
            case GROUP_ALL_MESSAGE_ID:
            case GROUP_ALL_MESSAGE_THREAD_ID:
                msgRowId = db.insert("rcs_group_message", null, values);
                newUri = ContentUris.withAppendedId(GroupUris.groupAllMessageUri, msgRowId);
                break;
            
            // Only the non-group file routes are accepted here; the group file routes reach the
            // default branch.
            case FILE_TRANSFER:
            case FILE_TRANSFER_ID:
            case FILE_TRANSFER_MESSAGE_ID:
            case FILE_TRANSFER_CONVERSATION_ID:
                msgRowId = db.insert("file_share", null, values);
                newUri = ContentUris.withAppendedId(FileTransferDao.fileTransferUri, msgRowId);
                
                break;
            default:
                // Unhandled codes throw SQLException rather than returning null.
                throw new SQLException("Failed to insert row into " + uri);
        }
        // Notifies the URI of the new row (not the request URI) plus the base URI.
        notifyChange(newUri);
        return newUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stays 0 when writes are disabled; otherwise it holds the rows removed from the main
        // table of the matched route.
        int count = 0;

        if(!writeEnabled){
            SciLog.i("JoynMessageProvider", "not support delete uri = "+uri);
            return count;
        }

        // Opened only after the write gate, and closed again at the end of this method.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        SciLog.i("JoynMessageProvider", "delete uri = "+uri);
        int match = uriMatcher.match(uri);
        switch (match) {
            // msg_ext rows are removed before sms with the same selection and arguments; only the
            // sms count is returned.
            case CHAT:
                db.delete("msg_ext", selection, selectionArgs);
                count = db.delete("sms", selection, selectionArgs);
                SciLog.i("JoynMessageProvider", "delete chat count = "+count);
                break;
            
            // The URI id becomes the leading condition and any caller selection is wrapped in
            // parentheses. Example: chat/42 with selection "read=1" gives "_id=42 AND (read=1)"
            // for both tables.
            case CHAT_MSG_ID:             	
                db.delete("msg_ext", "_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                count = db.delete("sms", "_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                SciLog.i("JoynMessageProvider", "delete msg id count = "+count);
                break;
                
            // The thread id is read once and reused for both tables so msg_ext and sms lose the
            // same thread's rows.
            case CHAT_THREAD_ID:
                String threadOri = (String) uri.getPathSegments().get(1);
                db.delete("msg_ext", "thread_id" + "=" + 
                        threadOri +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
            
                // The returned count is the number of sms rows removed for the thread.
                count = db.delete("sms", "thread_id" + "=" + 
                       threadOri +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                SciLog.i("JoynMessageProvider", "delete thread id count = "+count);
            
                break;
            case FILE_TRANSFER:
                // Caller's selection and arguments go to the database unchanged.
                count = db.delete("file_share", selection, selectionArgs);
                
                break;
            case FILE_TRANSFER_ID:
                // Deletes one file_share row by its _id, narrowed further by any caller selection.
                count = db.delete("file_share", "_id" + "=" + 
                      (String) uri.getPathSegments().get(1) +
                      (!TextUtils.isEmpty(selection) ? " AND (" +
                          selection + ')' : ""), selectionArgs);
                break;
            case FILE_TRANSFER_MESSAGE_ID:
                // chat_type=1 is appended after the optional caller clause, giving e.g. "msg_id=7
                // AND (x) AND chat_type=1".
                count = db.delete("file_share", "msg_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : "") + " AND chat_type=1", selectionArgs);
                
                break;
            case FILE_TRANSFER_CONVERSATION_ID:
                count = db.delete("file_share", "thread_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : "") + " AND chat_type=1", selectionArgs);
                
                break;
            case FILE_GROUP_TRANSFER_MESSAGE_ID:
                // Group file transfers use the same pattern with chat_type=2.
                count = db.delete("file_share", "msg_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : "") + " AND chat_type=2", selectionArgs);
                
                break;
            case FILE_GROUP_TRANSFER_CONVERSATION_ID:
                count = db.delete("file_share", "thread_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : "") + " AND chat_type=2", selectionArgs);
                
                break;

            case GROUP_CONVERSATION:
                count = db.delete("rcs_groups", selection, selectionArgs);
                break;
            case GROUP_CONVERSATION_ID:
                // The text group id is quoted with sqlEscapeString, then combined with any caller
                // selection in parentheses.
                count = db.delete("rcs_groups", "global_group_id" + "=" + 
                        DatabaseUtils.sqlEscapeString((String) uri.getPathSegments().get(1)) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            case GROUP_CONVERSATION_THREAD_ID:
                count = db.delete("rcs_groups", "thread_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            // Member rows are removed by the caller's selection, by _id, or by the thread id in
            // segment 1.
            case GROUP_ALL_MEMBER:
                count = db.delete("rcs_group_members", selection, selectionArgs);
                break;
            case GROUP_ALL_MEMBER_ID:
                count = db.delete("rcs_group_members", "_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            case GROUP_ALL_MEMBER_THREAD_ID:
                count = db.delete("rcs_group_members", "thread_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            // Group message rows are removed by the caller's selection, by _id, or by the thread
            // id in segment 1.
            case GROUP_ALL_MESSAGE:
                count = db.delete("rcs_group_message", selection, selectionArgs);
                break;
            case GROUP_ALL_MESSAGE_ID:
                count = db.delete("rcs_group_message", "_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
            case GROUP_ALL_MESSAGE_THREAD_ID:
                count = db.delete("rcs_group_message", "thread_id" + "=" + 
                        (String) uri.getPathSegments().get(1) +
                        (!TextUtils.isEmpty(selection) ? " AND (" +
                                selection + ')' : ""), selectionArgs);
                break;
                
            default:
                // Unmatched URIs throw SQLException before any notification.
                throw new SQLException("Failed to delete row " + uri);
        }
        // Notification happens before the database is closed; a later getWritableDatabase call on
        // the helper reopens it.
        notifyChange(uri);

        db.close();
        return count;
    }

    /**
     * Sends two notifications: one for the specific URI and one for the provider's base URI, so
     * observers watching either are told about the change. Cursors from query registered their
     * request URI, so they refresh when a matching URI is notified.
     */
    private void notifyChange(Uri uri) {
        ContentResolver cr = getContext().getContentResolver();
        cr.notifyChange(uri, null);
        cr.notifyChange(baseUri, null);
        SciLog.i("JoynMessageProvider", "notifyChange");
    }
    
}
