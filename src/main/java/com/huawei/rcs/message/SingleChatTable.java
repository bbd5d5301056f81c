/*
 * Keeps one-to-one chat rows in a content provider table, reached through the static CONTENT_URI
 * and keyed by thread_id. The insert helper first fills a ChatGroupInfo from its arguments and
 * then copies that object's getters into columns. Lookups query a thread's rows newest first and
 * read only the first row. getUriList reads through the shared ContentProviderHolder.resolver,
 * while the other methods use the resolver the caller passes in.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.List;

public class SingleChatTable {
    private static Logger logger = Logger.getLogger(SingleChatTable.class.getName());
    private static String TABLE_NAME = "SingleChatTable";

    /**
     * Child path "single_chat" under the provider's base URI; deleteByThreadId appends
     * "thread/<id>" to it.
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(MessageProvider.baseUri, "single_chat");
    protected static final String[] PROJECTION_ALL = { "*" };

    /**
     * Sorting by date DESC makes moveToFirst land on the newest row when several rows share a
     * thread id.
     */
    private static Cursor queryByThreadId(ContentResolver resolver, long threadId) {
        String where = "thread_id='" + threadId + "'";
        return resolver.query(CONTENT_URI, PROJECTION_ALL, where, null, "date DESC");
    }

    public static Uri insertSingleChat(ContentResolver resolver, long threadId,
                             String conversationId, String chatUri, long date,
                             String subject, int status,String number, String uri) {
    	
    	// ChatGroupInfo only carries the values here: conversationId goes in as subject, chatUri
    	// as icon path, subject as last message, number as group id and uri as group name. The
    	// column puts below read the same getters back, so both sides must change together.
    	ChatGroupInfo chatInfo = new ChatGroupInfo();
    	chatInfo.setThreadId(threadId);
    	chatInfo.setSubject(conversationId);
    	chatInfo.setIconPath(chatUri);
    	chatInfo.setLastTime(date);
    	chatInfo.setLastMessage(subject);
    	chatInfo.setStatus(status);
    	chatInfo.setGroupId(number);
    	chatInfo.setGroupName(uri);
    	
        ContentValues cv = chatInfo == null ? null:new ContentValues();
        if (chatInfo != null) {
            cv.put("thread_id", chatInfo.getThreadId());
            cv.put("conversation_id", chatInfo.getSubject());
            cv.put("chat_uri", chatInfo.getIconPath());
            cv.put("date", chatInfo.getLastTime());

            cv.put("subject", chatInfo.getLastMessage());
            cv.put("status", chatInfo.getStatus());
            cv.put("number", chatInfo.getGroupId());
            cv.put("uri", chatInfo.getGroupName());

            SciLog.i(TABLE_NAME, "addExtSingleChat threadId = " + chatInfo.getThreadId());
        }

        SciLog.i(TABLE_NAME, "addExtSingleChat threadId = " + threadId);
        // Returns the URI the provider assigns to the new row.
        return resolver.insert(CONTENT_URI, cv);
    }
    /**
     * True when the thread has at least one row. The conversation id is read only for the log
     * line. A failed query, including a null cursor that throws on moveToFirst, yields false.
     */
    public static boolean checkConversationByThreadId(ContentResolver resolver, long threadId) {
        Cursor cursor = null;
        String conversationId = null;
        boolean result = false;
        try {
            cursor = queryByThreadId(resolver, threadId);
            if (cursor.moveToFirst()) {
                conversationId = cursor.getString(cursor.getColumnIndexOrThrow("conversation_id"));
                result = true;
            }
        } catch (Exception ex) {
            logger.logError("checkConversationByThreadId caught exception = " + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        logger.logInfo("checkConversationByThreadId conversationId = " + conversationId
                + " result = " + result);
        return result;
    }

    /**
     * Returns conversation_id from the thread's newest row, or null when the thread has no row or
     * the query fails.
     */
    public static String getChatConversationIdByThreadId(ContentResolver resolver, long threadId) {
        Cursor cursor = null;
        String conversationId = null;

        try {
            cursor = queryByThreadId(resolver, threadId);
            if (cursor.moveToFirst()) {
                conversationId = cursor.getString(cursor.getColumnIndexOrThrow("conversation_id"));
            }
        } catch (Exception ex) {
            logger.logError("getChatConversationIdByThreadId caught exception = " + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        logger.logInfo("getChatConversationIdByThreadId conversationId = "
                + conversationId);
        return conversationId;
    }

    /**
     * Sets conversation_id on every row of the thread. Returns how many rows changed, or 0 when
     * the update throws.
     */
    public static int updateConversationId(ContentResolver resolver, long threadId, String conversationId) {
        String where = "thread_id='" + threadId + "'";

        int count = 0;
        try {
            ContentValues cv = new ContentValues(1);
            cv.put("conversation_id", conversationId);
            count = resolver.update(CONTENT_URI, cv, where, null);
        } catch (Exception ex) {
        }

        return count;
    }

    /**
     * The thread id travels as a path segment, and the provider decides which rows match. Unlike
     * the update above, exceptions reach the caller.
     */
    public static int deleteByThreadId(ContentResolver resolver, long threadId) {
        return resolver.delete(Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId), null,
                null);
    }

    /**
     * Returns one uri value per row in provider order, with duplicates kept. The list is empty
     * when the cursor is null or the query fails. A failure partway through keeps the values
     * already added.
     */
    public static List getUriList() {
        Cursor cursor = null;

        List lt = new ArrayList();
        try {
            cursor = ContentProviderHolder.resolver.query(CONTENT_URI, new String[] { "uri" }, null, null, null);
            if(cursor == null){
                return lt ;
            }
            if(cursor.moveToFirst()){
                SciLog.d(TABLE_NAME, "getUriList size:" + cursor.getCount());
                final int col = cursor.getColumnIndex("uri");
                String uri;
                do{
                    uri = cursor.getString(col);
                    SciLog.i(TABLE_NAME, "getUriList uri : " + uri);
                    lt.add(uri);
                }while(cursor.moveToNext());
            }
        } catch (Exception e) {
            SciLog.e(TABLE_NAME, "getUriList caught exception = " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lt;
    }

}
