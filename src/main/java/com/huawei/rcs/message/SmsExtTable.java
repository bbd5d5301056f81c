/*
 * Stores per-message extension rows in the "msgext" provider table, keyed mainly by msg_id. Rows
 * can also be found by global id, file id or address. Text and file messages have separate insert
 * methods. Both first delete any row with the same msg_id, so that inserting again replaces the
 * row instead of adding a second one. The remaining methods update one or a few columns by msg_id,
 * file_id or global_id, or delete rows by message or by thread through URI path segments. All
 * methods are static, and callers must close the returned cursors.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;

public final class SmsExtTable {
    
    private static Logger logger = Logger.getLogger("IM_SmsExtTable");
    
    public static final Uri CONTENT_URI = Uri.withAppendedPath(MessageProvider.baseUri, "msgext");

    /* package private */
    static final String[] PROJECTION_ALL = { "*" };


    /**
     * The id is compared as a quoted literal against msg_id, and the cursor holds every column.
     */
    public static Cursor queryByMsgId(ContentResolver resolver, long value) {
        String where = "msg_id" + "='" + value + "'";
        return resolver.query(CONTENT_URI, PROJECTION_ALL, where, null, null);
    }
    
    /**
     * String.valueOf turns a null id into the text "null", so a null argument matches rows whose
     * column holds that text.
     */
    public static Cursor queryByGlobalId(ContentResolver resolver, String value) {
        String where = "global_id" + "=?";
        return resolver.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { String.valueOf(value) }, null);
    }
    
    public static Cursor queryByFileId(ContentResolver resolver, String value) {
        String where = "file_id" + "=?";
        return resolver.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { String.valueOf(value) }, null);
    }
    
    /**
     * Matches the value anywhere in the address: "abc" finds "xabcx". A % or _ inside the value
     * keeps its LIKE meaning.
     */
    public static Cursor queryByAddressLike(ContentResolver resolver, String value) {
        String where = "address" + " like ?";
        return resolver.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { "%" + value + "%" }, null);
    }
    

    /**
     * Each argument goes into a MessageEntry, and the values are then read back from it for the
     * columns. The contributionId argument is stored through setGlobalId and so lands in
     * global_id.
     */
    public static Uri insertMessageExt(ContentResolver resolver,long msgId, long threadId,boolean read,int status,String contributionId,
    		String globalDate,String type,String address,String body,String replyToContId,String replyTo,boolean needDisplay,int serviceKind,String peerName, int backupId) {
        
        /*if msgId is already in,just delete the old row*/
        int count = resolver.delete(CONTENT_URI, "msg_id" + " = " + msgId, null);
        logger.logDebug("addExtMessage() first when add ,msgId: " + msgId + ",globalMsgId:" + contributionId
                + ",count:" + count + ",serviceKind:" + serviceKind);
        
        MessageEntry msgEntry = new MessageEntry(null);
        msgEntry.setMsgId(msgId);
        msgEntry.setThreadId(threadId);
        msgEntry.setRead(read);
        msgEntry.setStatus(status);

        msgEntry.setGlobalId(contributionId);
        msgEntry.setType(type);
        msgEntry.setAddress(address);
        msgEntry.setBody(body);
        msgEntry.setReplyToContId(replyToContId);
        msgEntry.setReplyTo(replyTo);
        msgEntry.setNeedDisplay(needDisplay);
        msgEntry.setServiceKind(serviceKind);
        msgEntry.setGlobalDate(globalDate);
        msgEntry.setPeerName(peerName);
        msgEntry.setBackupId(backupId);

        
        ContentValues cv = msgEntry == null ? null:new ContentValues();
        if (msgEntry != null) {
            // msg_id, thread_id and status are written as strings, and the read flag is written in
            // the form MessageEntry's getReadFlag returns.
            cv.put("msg_id", String.valueOf(msgEntry.getMsgId()));
            cv.put("thread_id", String.valueOf(msgEntry.getThreadId()));
            cv.put("read", msgEntry.getReadFlag());
            cv.put("status", String.valueOf(msgEntry.getStatus()));
            cv.put("service_kind", msgEntry.getServiceKind());
            cv.put("backup_id", msgEntry.getBackupId());

            // When ChatManager resolves the address to a contact URI, that URI is stored instead
            // of the raw address.
            String uri = ChatManager.getContactUri(msgEntry.getAddress());
            if (uri == null) {
                cv.put("address", msgEntry.getAddress());
            } else {
                cv.put("address", uri);
            }

            // Optional columns are put only when non-null, so a null argument leaves the
            // provider's default in place. The body is checked on the argument itself, not on the
            // entry.
            if (msgEntry.getGlobalId() != null) {
                cv.put("global_id", msgEntry.getGlobalId());
            }
            if (msgEntry.getGlobalDate() != null) {
                cv.put("global_date", msgEntry.getGlobalDate());
            }

            if (msgEntry.getType() != null) {
                cv.put("type", msgEntry.getType());
            }

            if (msgEntry.getContributionId() != null) {
                cv.put("contribution_id", msgEntry.getContributionId());
            }

            if (msgEntry.getReplyToContId() != null) {
                cv.put("reply_to_contribution_id", msgEntry.getReplyToContId());
            }

            if (msgEntry.getReplyTo() != null) {
                cv.put("reply_to", msgEntry.getReplyTo());
            }
            if(msgEntry.getPeerName() != null){
                cv.put("peer_name", msgEntry.getPeerName());
            }
            if (body != null) {
                cv.put("body", body);
            }
            
            // The boolean is stored as 1 or 0.
            cv.put("need_display", msgEntry.isNeedDisplay() == true ? 1 : 0);
        }
        logger.logDebug("addExtMessage() threadId:" + threadId + ",msgId:" + msgId + ",replyTo: " + replyTo
                + ", replyToContId: " + replyToContId + ",serviceKind:" + serviceKind);
        return resolver.insert(CONTENT_URI, cv);
    }

    /**
     * Same delete-then-insert pattern as insertMessageExt, but without MessageEntry. Unlike there,
     * file_id is always put, even when it is null.
     */
    public static Uri insertFileMsgExt(ContentResolver resolver, long msgId, long threadId,
            boolean read, int status, String globalMsgId, String globalDate, String type,
            String address, boolean needDisplay, String body, long fileSize, int fileStatus,
            String fileId) {

        /*if msgId is already in,just delete the old row*/
        int count = resolver.delete(CONTENT_URI, "msg_id" + " = " + msgId, null);
        logger.logDebug("addFileMsgExt() first when add ,msgId: " + msgId
                + ",globalMsgId:" + globalMsgId
                + ",count:" + count);
        
        // The 3 is only an initial capacity; ContentValues grows past it.
        ContentValues cv = new ContentValues(3);

        cv.put("msg_id", String.valueOf(msgId));
        cv.put("thread_id", String.valueOf(threadId));
        cv.put("read", read ? 1 : 0);
        cv.put("status", String.valueOf(status));


        String uri = ChatManager.getContactUri(address);
        if(uri == null) {
            cv.put("address", address);
        } else {
            cv.put("address", uri);
        }

        if (globalMsgId != null) {
            cv.put("global_id", globalMsgId);
        }
        if (globalDate != null) {
            cv.put("global_date", globalDate);
        }
      
        if (type != null) {
            cv.put("type", type);
        }

        // The size is folded into the body text: "photo.jpg" with 2048 gives "photo.jpg
        // size:2048", and a null body gives "null size:2048".
        cv.put("body", body + " size:" + fileSize);
        cv.put("file_id", fileId);
        cv.put("file_status", fileStatus);
        cv.put("need_display", needDisplay == true ? 1 : 0);

        return resolver.insert(CONTENT_URI, cv);
    }


    /**
     * Returns the number of rows changed; exceptions reach the caller.
     */
    public static int setGlobalIdByMsgId(ContentResolver resolver, long msgId, String globalMsgId) {
        String where = "msg_id" + "='" + msgId + "'";

        ContentValues cv = new ContentValues(1);
        cv.put("global_id", globalMsgId);

        return resolver.update(CONTENT_URI, cv, where, null);
    }
    
    /**
     * Stores the segment numbers of a multipart message.
     */
    protected static int updateIndexInfo(long msgId,int currentNumber,int totalNumber,int refNumber){

        // Uses the shared ContentProviderHolder.resolver. For segment 2 of 3 with reference 17,
        // the row gets currentNumber=2, totalNumber=3 and RefNumber=17.
        String where = "msg_id" + "=" + msgId;
        ContentValues cv = new ContentValues();

        cv.put("currentNumber",currentNumber);
        cv.put("totalNumber",totalNumber);
        cv.put("RefNumber",refNumber);
        int count = ContentProviderHolder.resolver.update(CONTENT_URI, cv, where, null);

        SciLog.d("IM_SmsExtTable", "updateIndexInfo msgId:" + msgId + ",currentNumber:" + currentNumber
                + ",totalNumber:" + totalNumber + ",refNumber:" + refNumber +",count:" + count);
        return count;
    }

    /**
     * Returns the number of rows changed, or 0 when the update throws.
     */
    public static int updateBodyByMsgId(ContentResolver resolver, long msgId, String body) {
        String where = "msg_id" + "='" + msgId + "'";

        ContentValues cv = new ContentValues(1);
        cv.put("body", body);

        int count = 0;
        try {
            count =  resolver.update(CONTENT_URI, cv, where, null);
        } catch (Exception ex) {
        }

        return count;
    }

    /**
     * Changes every row that carries this file_id. Returns 0 when the update throws.
     */
    public static int updateFileStatus(ContentResolver resolver, String fileId, int fileStatus) {
        String where = "file_id" + "=?";

        ContentValues cv = new ContentValues(1);
        cv.put("file_status", fileStatus);

        int count = 0;

        try {
            count =  resolver.update(CONTENT_URI, cv, where, new String[] { String.valueOf(fileId) });
        } catch (Exception ex) {
        }

        return count;
    }

    /**
     * Every row sharing the global id gets the same body. Returns 0 on failure.
     */
    public static int updateBodyByGlobalId(ContentResolver resolver, String globalId, String body) {
        String where = "global_id" + "=?";

        ContentValues cv = new ContentValues(1);
        cv.put("body", body);

        int count = 0;
        try {
            count =  resolver.update(CONTENT_URI, cv, where, new String[] { String.valueOf(globalId) });
        } catch (Exception ex) {
        }

        return count;
    }

    public static int deleteByMsgId(ContentResolver resolver, long msgId) {
        int count = 0;
        // Deletes through the "message/<id>" path, which the provider interprets. Returns 0 when
        // the delete throws.
        Uri uri = Uri.withAppendedPath(CONTENT_URI, "message/" + msgId);
        try {
            count = resolver.delete(uri,
                    null,
                    null);
        } catch (Exception ex) {
        }

        return count;
    }
    
    /**
     * Deletes through the "thread/<id>" path. Unlike deleteByMsgId, exceptions reach the caller.
     */
    public static int deleteByThreadId(ContentResolver resolver, long threadId) {
        return resolver.delete(Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId), null,
                null);
    }

}
