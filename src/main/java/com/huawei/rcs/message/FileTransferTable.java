package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;

import java.util.ArrayList;

/**
 * The operation of file transfer.
 * 
 */
public class FileTransferTable {
    /**
     * Static helpers over the provider table at fileTransferUri. Every method works through the
     * given ContentResolver and keeps no state other than this logger.
     */
    private static Logger log = Logger.getLogger("IM_" + FileTransferTable.class.getSimpleName());

    /**
     * The URI of store file transfer message in the table.
     */
    public static final Uri fileTransferUri = Uri.withAppendedPath(MessageProvider.baseUri, "filetransfer");

    /**
     * The single "*" projection returns every column, so fillEntry can look each one up by name
     * with getColumnIndexOrThrow.
     */
    static final String[] allColumns = new String[] {"*"};

    /**
     * <p>Method searches one record from the result according to the specific
     * record id. </p>
     * 
     * @param cr the ContentResolver instance
     * @param recordId the ID of record
     * @return the cursor of query result.
     */
    public static Cursor queryByRecordId(final ContentResolver cr, final long recordId) {
        Cursor c = null;
        // A record id of -1 means no record. In that case no query is made and null is returned,
        // so callers must handle a null cursor as well as an empty one.
        if (recordId != -1L) {
            // The id is appended as a path segment, so the row is addressed through the URI rather
            // than through a selection.
            final Uri fileUri = Uri.withAppendedPath(fileTransferUri, String.valueOf(recordId));
            c = cr.query(fileUri, allColumns, null, null, null);
        }
        return c;
    }

    /**
     * <p>The method query the result according to the message id and
     * the type of the chat.</p>
     * 
     * @param cr the ContentResolver instance
     * @param msgId the ID of message
     * @param chatType the type of the chat.
     * @return the cursor of query result.
     */
    public static Cursor queryByMsgIdAndChatType(final ContentResolver cr, final long msgId, final int chatType) {
        // Both numbers are inlined as quoted literals. For example, msgId 12 and chatType 1 give
        // msg_id='12' and chat_type='1'.
        final String selection = "msg_id" + "='" + msgId + "' and "
                                 + "chat_type" + "='" + chatType + "'";
        return cr.query(fileTransferUri, allColumns, selection, null, null);
    }

    public static Cursor queryByTransferId(final ContentResolver cr, final long trancferId) {
        // Newest first: ordering by _id descending puts the most recently inserted row for this
        // transfer id at moveToFirst.
        final String selection = "transfer_id" + "='" + trancferId + "'";
        return cr.query(fileTransferUri, allColumns, selection, null, "_id DESC");
    }

    /**
     * <p>The method query the result according to the global transfer id.</p>
     * 
     * @param cr the ContentResolver instance
     * @param globalTransId the global transfer id of message
     * @return the cursor of query result.
     */
    public static Cursor queryByGlobalTransId(final ContentResolver cr, final String globalTransId) {
        // The id is bound as an argument. String.valueOf turns a null id into the text "null", so
        // a null id only matches rows that hold that text.
        final String selection = "global_trans_id" + "=?";
        return cr.query(fileTransferUri, allColumns, selection,
                        new String[] {String.valueOf(globalTransId)}, null);
    }
    
    /**
     * <p>The method query the result according to the message id and
     * the type of the chat.</p>
     * 
     * @param cr the ContentResolver instance
     * @param msgId the message id
     * @param chattype the type of the chat.
     * @return the cursor of query result.
     */
    public static Cursor queryByMsgId(final ContentResolver cr, final String msgId, final int chattype) {
        // msg_id is bound as an argument while chat_type is inlined as a quoted literal. A null
        // msgId is bound as the text "null".
        final String selection = "msg_id" + "=?" + " and " + "chat_type" + "='" + chattype + "'";
        return cr.query(fileTransferUri, allColumns, selection, new String[] {String.valueOf(msgId)}, null);
    }
    
    public static Cursor queryByGlobalMsgId(final ContentResolver cr, final String globalMsgId,
                                            final int chatType) {
        // This has the same shape as queryByMsgId but matches global_msg_id, and only rows of the
        // given chat type.
        final String selection = "global_msg_id" + "=?"
                                 + " and " + "chat_type" + "='" + chatType
                                 + "'";
        return cr.query(fileTransferUri, allColumns, selection,
                        new String[] {String.valueOf(globalMsgId)}, null);
    }

    public static int updateGlobalMsgIdByRecordId(final ContentResolver cr,
                                               final long recordId,
                                               final String globalMsgId,
                                               final int chatType) {
        // The update happens only when both _id and chat_type match. A row of another chat type is
        // left as is and 0 is returned. A null globalMsgId is stored as NULL.
        final String selection = "_id" + "='" + recordId + "'"
                                 + " and " + "chat_type" + "='" + chatType
                                 + "'";
        final ContentValues values = new ContentValues(1);
        values.put("global_msg_id", globalMsgId);
        return cr.update(fileTransferUri, values, selection, null);

    }
    
    /**
     * add file transter entry.
     * 
     * @param cr content resolver.
     * @param msgId the messageId of the file
     * @param threadId the conversation ID
     * @param type .
     * @param fileName .
     * @param compressPath .
     * @param fileType .
     * @param fileSize the file siez
     * @param filePath the file path
     * @param fileduration the file duration
     * @param transferId the transfer id
     * @param transferStatus unused, a new entry starts with status 0
     * @param peerName the name of receiver
     * @param pcPeerUri the number of receiver
     * @param globalMsgId the global message id
     * @param globalDate the time and date of GM
     * @param globalTransId the global transfer id of the file
     * @param chatType the message type indicate the chat type
     * @param fileDownloadUrl the download url of the file
     * @param fileValidity the valid download time of the file
     * @param transferType .
     * @param contributionId the contribution id
     * @param replyToContId the contribution id replied to
     * @param replyTo the reply-to address
     * @param fileHash the hash of the file
     * @param needdisplay whether the entry is displayed
     * @param textInfo the text info
     * @param serviceKind the service kind
     * @param fileId the file id
     * @return File Transfer Content Uri
     */
    public static Uri addFileTransferEntry(final ContentResolver cr,
                                            final long msgId,
                                            final long threadId,
                                            final int type,
                                            final String fileName,
                                            final String compressPath,
                                            final String fileType,
                                            final long fileSize,
                                            final String filePath,
                                            final int fileduration,
                                            final long transferId,
                                            final int transferStatus,
                                            final String peerName,
                                            final String pcPeerUri,
                                            final String globalMsgId,
                                            final String globalDate,
                                            final String globalTransId,
                                            final int chatType,
                                            final String fileDownloadUrl, final long fileValidity,
                                            final int transferType,
                                            final String contributionId,
                                            final String replyToContId,
                                            final String replyTo,
                                            final String fileHash,
                                            final boolean needdisplay,
                                            final String textInfo,
                                            final int serviceKind,
                                            final String fileId) {

        //ensure only one entry in db for one msg
        if (msgId > 0L && chatType == 1) {
            // The delete runs only for chat type 1 with a positive msgId. Adding the same message
            // again then replaces its row. Other chat types, or msgId 0 and below, go straight to
            // the insert and can produce more than one row per message.
            final String whereClause = "msg_id" + " = ?" + " And " + "chat_type" + " = ?";
            final String[] selectionArgs = new String[]{"" + msgId, "" + chatType};
            int count = cr.delete(fileTransferUri, whereClause, selectionArgs);
            log.logDebug("addFileTransferEntry() delete first when add , msgId: " + msgId
                         + ",count:" + count + ",threadId:" + threadId + ",chattype:" + chatType);
        }

        // The arguments go through a FileTransferEntry and are read back below, so the columns get
        // exactly what the entry getters return.
        final FileTransferEntry fte = new FileTransferEntry();
        fte.setPeerUri(pcPeerUri);
        fte.setMessageId(msgId);
        fte.setThreadId(threadId);
        fte.setDirection(type);
        fte.setFileName(fileName);
        fte.setCompressPath(compressPath);
        fte.setFileType(fileType);
        fte.setFileSize(fileSize);
        fte.setFilePath(filePath);
        fte.setDuration(fileduration);
        fte.setTransferId(transferId);
        // The transferStatus argument is not used. Every new row starts at status 0, which
        // cancelUnfinishedTransfers later turns into 7 for type 2 rows.
        fte.setStatus(0);
        fte.setContactName(peerName);
        fte.setGlobalMsgId(globalMsgId);
        fte.setGlobalTransferId(globalTransId);
        fte.setGlobalDate(globalDate);
        fte.setChatType(chatType);
        fte.setDownloadUrl(fileDownloadUrl);
        fte.setValidity(fileValidity);
        fte.setTransferType(transferType);
        fte.setContributionId(contributionId);
        fte.setReplyToContributionId(replyToContId);
        fte.setReplyTo(replyTo);
        fte.setFileHash(fileHash);
        fte.setNeedDisplay(needdisplay);
        fte.setExtra(textInfo);
        fte.setServiceKind(serviceKind);
        fte.setFileId(fileId);

        final ContentValues cv;
        if (fte == null) {
            cv = null;
        } else {
            cv = new ContentValues();
            // peer_uri holds the form returned by MessageDao.formatAddress. The column is left out
            // of the insert when that returns null.
            String addrValue = MessageDao.formatAddress(fte.getPeerUri());
            // msg_id and thread_id are put as decimal text. For example, msgId 42 is stored from
            // the string "42".
            cv.put("msg_id", String.valueOf(fte.getMessageId()));
            cv.put("thread_id", String.valueOf(fte.getThreadId()));
            cv.put("type", fte.getDirection());
            cv.put("file_size", fte.getFileSize());
            cv.put("file_duration", fte.getDuration());
            cv.put("transfer_id", fte.getTransferId());
            cv.put("transfer_status", fte.getStatus());
            cv.put("chat_type", fte.getChatType());
            cv.put("file_validity", fte.getValidity());
            cv.put("transfer_type", fte.getTransferType());

            // Optional string columns are put only when non-null. Absent values are left out of
            // the insert instead of being written as an explicit NULL.
            if (fte.getFileName() != null) {
                cv.put("file_name", fte.getFileName());
            }

            if (fte.getCompressPath() != null) {
                cv.put("compress_path", fte.getCompressPath());
            }

            if (fte.getFileHash() != null) {
                cv.put("file_hash", fte.getFileHash());
            }

            // file_id and file_path are skipped when empty as well as when null. The other
            // optional strings are written even when empty.
            if (!TextUtils.isEmpty(fte.getFileId())) {
                cv.put("file_id", fte.getFileId());
            }

            if(fte.getFileType() != null) {
                cv.put("file_type", fte.getFileType());
            }

            if (fte.getContactName() != null) {
                cv.put("peer_name", fte.getContactName());
            }

            if (addrValue != null) {
                cv.put("peer_uri", addrValue);
            }

            if (!TextUtils.isEmpty(fte.getFilePath())) {
                cv.put("file_path", fte.getFilePath());
            }

            if (fte.getGlobalMsgId() != null) {
                cv.put("global_msg_id", fte.getGlobalMsgId());
            }

            if (fte.getGlobalDate() != null) {
                cv.put("global_date", fte.getGlobalDate());
            }

            if (fte.getGlobalTransferId() != null) {
                cv.put("global_trans_id", fte.getGlobalTransferId());
            }

            if (fte.getDownloadUrl() != null) {
                cv.put("file_download_url", fte.getDownloadUrl());
            }
            
            if (fte.getContributionId() != null) {
                cv.put("contribution_id", fte.getContributionId());
            }
            
            if (fte.getReplyToContributionId() != null) {
                cv.put("reply_to_contribution_id", fte.getReplyToContributionId());
            }
            
            if (fte.getReplyTo() != null) {
                cv.put("reply_to", fte.getReplyTo());
            }
            
            if (fte.getExtra() != null) {
                cv.put("text_info", fte.getExtra());
            }
            
            // This is stored as 1 or 0. fillEntry reads back true only for 1.
            cv.put("need_display", fte.isNeedDisplay() == true ? 1 : 0);
            cv.put("service_kind", fte.getServiceKind());
        }

        // This returns the URI the provider gives for the new row, which is null if nothing was
        // inserted.
        final Uri uri = cr.insert(fileTransferUri, cv);
        SciLog.i("FileTransferTable", "addFileTransferEntry() msgid:" + msgId + ", threadId:"
                 + threadId + ", transferId:" + transferId + ", file:" + fileName + ", uri:" + uri
                 + ", contributionId:" + contributionId + ", replyToContId:" + replyToContId
                 + ", replyTo:" + replyTo + " fileHash:" + fileHash +
                 " serviceKind:" + serviceKind + " duration:" + fileduration +
                 " fileDownloadUrl : " + fileDownloadUrl);

        return uri;
    }

    /**
     * <p>Method updates some columns with the specific values according to the
     * record id. </p>
     * 
     * @param cr the ContentResolver instance
     * @param e the instance of FileTransferEntry
     * @param columns the specify columns to be updated
     * @return the successful number
     */
    public static int updateEntryColumns(final ContentResolver cr,
                                         final FileTransferEntry e,
                                         final String[] columns) {
        int count = 0;
        ContentValues cv = null;
        // When e or columns is null, nothing is written and 0 is returned. Only the column names
        // matched below are copied, and unknown names are ignored.
        if (e != null && columns != null) {
            cv = new ContentValues();
            for (final String col : columns) {
                if (col.equals("_id")) {
                    cv.put(col, e.getRecordId());
                } else if (col.equals("msg_id")) {
                    cv.put(col, e.getMessageId());
                } else if (col.equals("thread_id")) {
                    cv.put(col, e.getThreadId());
                } else if (col.equals("type")) {
                    cv.put(col, e.getDirection());
                } else if (col.equals("chat_type")) {
                    cv.put(col, e.getChatType());
                } else if (col.equals("file_name")) {
                    cv.put(col, e.getFileName());
                } else if (col.equals("file_size")) {
                    cv.put(col, e.getFileSize());
                } else if(col.equals("file_type")) {
                    cv.put(col, e.getFileType());
                } else if (col.equals("file_path")) {
                    cv.put(col, e.getFilePath());
                } else if (col.equals("compress_path")) {
                    // compress_path, global_trans_id, global_msg_id, global_date and
                    // file_download_url are skipped when null, so this method cannot clear them.
                    // The other string columns are set to NULL when their getter returns null.
                    if (e.getCompressPath() != null) {
                        cv.put(col, e.getCompressPath());
                    }
                } else if (col.equals("file_duration")) {
                    cv.put(col, e.getDuration());
                } else if (col.equals("transfer_id")) {
                    cv.put(col, e.getTransferId());
                } else if (col.equals("global_trans_id")) {
                    if (e.getGlobalTransferId() != null) {
                        cv.put(col, e.getGlobalTransferId());
                    }
                } else if (col.equals("global_msg_id")) {
                    if (e.getGlobalMsgId() != null) {
                        cv.put(col, e.getGlobalMsgId());
                    }
                } else if (col.equals("global_date")) {
                    if (e.getGlobalDate() != null) {
                        cv.put(col, e.getGlobalDate());
                    }
                } else if (col.equals("transfer_status")) {
                    cv.put(col, e.getStatus());
                } else if (col.equals("transfer_progress")) {
                    cv.put(col, e.getProgress());
                } else if (col.equals("peer_name")) {
                    cv.put(col, e.getContactName());
                } else if (col.equals("peer_uri")) {
                    cv.put(col, e.getPeerUri());
                } else if (col.equals("file_download_url")) {
                    if (e.getDownloadUrl() != null) {
                        cv.put(col, e.getDownloadUrl());
                    }
                } else if (col.equals("file_validity")) {
                    cv.put(col, e.getValidity());
                } else if (col.equals("transfer_type")) {
                    cv.put(col, e.getTransferType());
                }

            }
        }
        if (cv != null) {
            // The row is chosen by e.getRecordId(), so the entry must carry the _id of an existing row,
            // for example one filled by fillEntry.
            final Uri fileUri = Uri.withAppendedPath(fileTransferUri,
                                                     String.valueOf(e.getRecordId()));
            count = cr.update(fileUri, cv, null, null);
        }
        return count;
    }

    /**
     * <p>Method updates the transfer id of a file message.</p>
     * 
     * @param cr the ContentResolver instance
     * @param recordId the ID of record
     * @param transferId the transfer id
     * @return the successful number
     */
    public static int updateTransferId(final ContentResolver cr, final long recordId, final long transferId) {
        int count = 0;
        // A record id of -1 means no record. Nothing is sent to the provider and 0 is returned.
        if (recordId != -1L) {
            final Uri uri = Uri.withAppendedPath(fileTransferUri, String.valueOf(recordId));
            final ContentValues cv = new ContentValues(1);
            cv.put("transfer_id", transferId);
            count = cr.update(uri, cv, null, null);
        }
        return count;
    }

    /**
     * <p>Method updates the transfer status and progress of a file
     * message.</p>
     * 
     * @param cr the ContentResolver instance
     * @param recordId the ID of record
     * @param transferStatus the status of the file transter.
     * @param transferedSize transfering of the file.
     * @param totalSize the size of the file.
     * @return the successful number
     */
    public static int updateTransferStatusAndProgress(final ContentResolver cr,
                                                      final long recordId,
                                                      final int transferStatus,
                                                      final long transferedSize,
                                                      final long totalSize) {
        int count = 0;
        // Any negative record id is skipped and 0 is returned, not only -1 as in updateTransferId.
        if (recordId >= 0L) {
            try{  
                final Uri uri = Uri.withAppendedPath(fileTransferUri, String.valueOf(recordId));
                final ContentValues cv = new ContentValues(3);
                cv.put("transfer_status", transferStatus);
                // Progress and size are written only when positive. A 0 or negative value keeps
                // the stored one, so a status-only update can pass 0 for both.
                if (0 < transferedSize) {
                    cv.put("transfer_progress", transferedSize);
                }

                if (0 < totalSize) {
                    cv.put("file_size", totalSize);
                }
                /**
                 * Do not overwrite a transfer already in status 7 or 3.
                 */
                final String where =
                "transfer_status" + " not in("
                + 7 + "," + 3 + ")";
                // With this where clause, a row already in status 7 or 3 keeps its values and
                // count stays 0.
                count = cr.update(uri, cv, where, null);
            }catch(Exception e){ 
                // Any failure from the provider is logged, and the method reports count 0.
                log.logError("updateTransferStatusAndProgress e = " + e);
            } 
            SciLog.i("FileTransferTable",
                     "updateTransferStatusAndProgress "
                     + " recordId : " + recordId
                     + " transferStatus : " + transferStatus
                     + " transferedSize : " + transferedSize
                     + " totalSize : " + totalSize
                     + " count : " + count);
        }
        return count;
    }

    /**
     * <p>Method updates the file name of a file message.</p>
     * 
     * @param cr the ContentResolver instance
     * @param recordId the ID of record
     * @param fileName the name of the file
     * @return the successful number
     */
    public static int updateFileName(final ContentResolver cr, final long recordId, final String fileName) {
        final Uri uri = Uri.withAppendedPath(fileTransferUri, String.valueOf(recordId));
        final ContentValues cv = new ContentValues(1);
        // A null fileName clears the column.
        cv.put("file_name", fileName);
        final int count = cr.update(uri, cv, null, null);
        return count;
    }

    /**
     * <p>Method updates the msg_id of a file message.</p>
     * 
     * @param cr the ContentResolver instance
     * @param recordId the ID of record
     * @param msgId the messageId of the file
     * @param fileContent the file path, stored only if not empty
     * @return the successful number
     */
    public static int updateMsgIdAndFilePath(final ContentResolver cr,
                                             final long recordId,
                                             final long msgId,
                                             final String fileContent) {
        final Uri uri = Uri.withAppendedPath(fileTransferUri, String.valueOf(recordId));
        final ContentValues cv = new ContentValues(1);
        // msg_id is always written. file_path is written only when fileContent is not empty, so an
        // empty value keeps the stored path.
        cv.put("msg_id", msgId);
        if (!TextUtils.isEmpty(fileContent)) {
            cv.put("file_path", fileContent);
        }
        int count = cr.update(uri, cv, null, null);
        log.logDebug("updateFileMsgIdAndFileContent() update, recordId:" + recordId + ", msgId:"
                     + msgId + ", count:" + count + ",fileContent:" + fileContent);
        return count;
    }
    public static int updateCompressPath(final ContentResolver cr,
                                 final long recordId,
                                 final String compressPath) {
        final Uri uri = Uri.withAppendedPath(fileTransferUri, String.valueOf(recordId));
        final ContentValues cv = new ContentValues(1);
        // A null compressPath clears the column.
        cv.put("compress_path", compressPath);
        final int count = cr.update(uri, cv, null, null);
        return count;
    }

    /**
     * <p>Method delete by message id and chat type.</p>
     * 
     * @param cr the ContentResolver instance
     * @param msgId The messag id
     * @param chatType The type of the chat.
     * @return the successful number
     */
    public static int deleteByMsgIdAndChatType(final ContentResolver cr,
                                               final long msgId,
                                               final int chatType) {
        final String where = "msg_id" + "='" + msgId + "' and "
                             + "chat_type" + "='" + chatType + "'";
        return cr.delete(fileTransferUri, where, null);
    }

    public static int deleteByRecordId(final ContentResolver cr,
                                       final long recordId) {
        // Unlike the update methods, this deletes through a selection on _id rather than by
        // appending the id to the URI.
        final String where = "_id" + "='" + recordId + "'";
        return cr.delete(fileTransferUri, where, null);
    }

    /**
     * <p> Delete the fiel transfer entrys in the result.</p>
     * 
     * @param cr the ContentResolver instance
     * @param threadId the Id of conversation
     * @param chatType The type of the chat.
     * @return the successful number
     */
    public static int deleteByThreadIdAndChatType(final ContentResolver cr, final long threadId,
                                                  final int chatType) {
        final String where = "thread_id" + "='" + threadId + "' and "
                             + "chat_type" + "='" + chatType + "'";
        return cr.delete(fileTransferUri, where, null);
    }

    /**
     * <p>Method to get all file's path in db</>
     * @param cr the ContentResolver instance
     * @param threadId the Id of conversation
     * @param chatType The type of the chat.
     * @return a list holding the compress path and the file name of each entry
     */
    public static ArrayList getAllFilePathInConversation(final ContentResolver cr,
                                                         final long threadId,
                                                         final int chatType) {
        // Only these two columns are read, so file_path values are not part of the result.
        final String[] projection = {
            "file_name",
            "compress_path"
        };
        final String selection = "thread_id" + "='" + threadId
                                 + "' and " + "chat_type" + "='" + chatType + "'";
        final Cursor c = cr.query(fileTransferUri, projection, selection, null, null);
        final ArrayList fileList = new ArrayList();
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int compressPathIndex = c.getColumnIndex("compress_path");
                    int filePathIndex = c.getColumnIndex("file_name");
                    do {
                        String compressPath = c.getString(compressPathIndex);
                        String filePath = c.getString(filePathIndex);
                        // Items are added in pairs, compress path then file name, and either may
                        // be null. For example, two rows give four items: item 2k is a row's
                        // compress_path and item 2k+1 is its file_name.
                        fileList.add(compressPath);
                        fileList.add(filePath);
                    } while (c.moveToNext());
                }
            } catch (final Exception e) {
                // On a cursor error, the pairs read so far are kept and returned.
                log.logErrorWithCause("getAllFilePathInConversation", e);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return fileList;
    }

    /**
     * <p>The method query the entry according to the message id and the type
     * of the chat.</p>
     * 
     * @param context the context of UI this method called.
     * @param recordId the message id
     * @param chatType the type of the chat.
     * @return the entry found, or null.
     */
    public static FileTransferEntry getFileTransferInfoByRecordId(final Context context,
                                                                  final long recordId,
                                                                  final int chatType) {
        Cursor c = null;
        final ContentResolver cr = context.getContentResolver();
        FileTransferEntry entry = null;
        try {
            // recordId is matched against msg_id, not _id. Only the first matching row is used.
            c = FileTransferTable.queryByMsgIdAndChatType(cr, recordId, chatType);
            if (c != null && c.moveToFirst()) {
                entry = new FileTransferEntry(context);
                fillEntry(entry, c);
            }
        } catch (final Exception e) {
            log.logErrorWithCause("getFileTransferInfoByRecordId", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return entry;
    }
    
    
    /**
     * <p>The method query the entry according to the global transfer id,
     * always in chat type 2.</p>
     * 
     * @param context the context of UI this method called.
     * @param globalTrancverId the global transfer id
     * @param chatType not used.
     * @return the entry found, or null.
     */
    public static FileTransferEntry getFileTransferInfoByGlobalTransId(final Context context,
                                                                  final String globalTrancverId,
                                                                  final int chatType) {
        Cursor c = null;
        final ContentResolver cr = context.getContentResolver();
        FileTransferEntry entry = null;
        try {
            // Only the first row with this global transfer id and chat type 2 is read.
            c = cr.query(fileTransferUri,
                         allColumns,
                         "global_trans_id" + "= ? and " + "chat_type" + "= ?",
                         new String[] {globalTrancverId, String.valueOf(2)},
                         null);
            if (c != null && c.moveToFirst()) {
                entry = new FileTransferEntry(context);
                fillEntry(entry, c);
            }
        } catch (final Exception e) {
            log.logErrorWithCause("getFileTransferInfoByRecordId", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return entry;
    }
    
    /**
     * <p>Filled the info by cursor.</p>
     * 
     * @param e instance of FileTransferEntry
     * @param c result of query
     */
    private static void fillEntry(final FileTransferEntry e, final Cursor c) {
        if (c != null) {
            // getColumnIndexOrThrow throws if any of these columns is missing, so the cursor must
            // come from an all-columns query. Both callers catch this and return null.
            e.setRecordId(c.getLong(c.getColumnIndexOrThrow("_id")));
            // Only the columns below are copied. The global message id and date, the contribution
            // ids, reply-to and text info stay unset on the entry.
            e.setMessageId(c.getLong(c.getColumnIndexOrThrow("msg_id")));
            e.setThreadId(c.getLong(c.getColumnIndexOrThrow("thread_id")));
            e.setDirection(c.getInt(c.getColumnIndexOrThrow("type")));
            e.setFileName(c.getString(c.getColumnIndexOrThrow("file_name")));
            e.setCompressPath(c.getString(c.getColumnIndexOrThrow("compress_path")));
            e.setFileSize(c.getLong(c.getColumnIndexOrThrow("file_size")));
            e.setFileType(c.getString(c.getColumnIndexOrThrow("file_type")));
            e.setFilePath(c.getString(c.getColumnIndexOrThrow("file_path")));
            e.setDuration(c.getInt(c.getColumnIndexOrThrow("file_duration")));
            e.setTransferId(c.getLong(c.getColumnIndexOrThrow("transfer_id")));
            e.setGlobalTransferId(c.getString(c.getColumnIndexOrThrow("global_trans_id")));
            e.setStatus(c.getInt(c.getColumnIndexOrThrow("transfer_status")));
            e.setProgress(c.getLong(c.getColumnIndexOrThrow("transfer_progress")));
            e.setContactName(c.getString(c.getColumnIndexOrThrow("peer_name")));
            e.setPeerUri(c.getString(c.getColumnIndexOrThrow("peer_uri")));
            e.setChatType(c.getInt(c.getColumnIndexOrThrow("chat_type")));
            e.setDownloadUrl(c.getString(c.getColumnIndexOrThrow("file_download_url")));
            e.setValidity(c.getLong(c.getColumnIndexOrThrow("file_validity")));
            e.setTransferType(c.getInt(c.getColumnIndexOrThrow("transfer_type")));
            e.setFileHash(c.getString(c.getColumnIndexOrThrow("file_hash")));
            e.setNeedDisplay(1 == c.getInt(c.getColumnIndexOrThrow("need_display")) ? true : false);
            e.setServiceKind(c.getInt(c.getColumnIndexOrThrow("service_kind")));
        }
    }
    public static int getTransferStatus(final ContentResolver cr, final String globalTransId,
                                        final boolean isGroup) {
        // chat_type is 2 for a group and 1 otherwise.
        final String where =
        "global_trans_id" + "=?" + " and "
        + "chat_type" + "=" + "'"
        + (isGroup ? 2 : 1) + "'";
        final String[] projection = new String[] {"transfer_status"};
        final Cursor c = cr.query(fileTransferUri, projection, where,
                                  new String[] {String.valueOf(globalTransId)}, null);
        // 7 is returned when the cursor is null, no row matches, or reading fails. This is the
        // same status cancelUnfinishedTransfers writes.
        int statusReturn = 7;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    statusReturn = c.getInt(0);
                }
            } catch (final Exception e) {
                // ignored
            } finally {
                c.close();
            }
        }

        return statusReturn;
    }
    /**
     * Cancel the unfinish transction.
     * 
     * @param cr the contentResolver.
     * @return the change number.
     */
    public static int cancelUnfinishedTransfers(final ContentResolver cr) {
        final ContentValues values = new ContentValues(1);
        // Rows in status 2 get status 7, as do rows in status 0 whose type is 2. For example, a
        // type 1 row in status 0 is left as is.
        values.put("transfer_status", 7);
        final String where =
        "(" + "transfer_status" + "='"
        + 0 + "' and "
        + "type" + "='" + 2
        + "')" + " or " + "transfer_status" + "='"
        + 2 + "'";
        final int count = cr.update(fileTransferUri, values, where, null);
        return count;
    }

    public static int updateCompressPathByGlobalMsgId(final ContentResolver cr,
                                                      final String globalMsgId,
                                                      final String compressPath) {
        // This matches every row with this global message id, in any chat type.
        final String where =
        "global_msg_id" + "=?";
        final ContentValues values = new ContentValues(1);
        values.put("compress_path", compressPath);
        final int count = cr.update(fileTransferUri, values, where,
                                    new String[] {String.valueOf(globalMsgId)});
        return count;
    }
}
