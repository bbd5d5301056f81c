/*
 * Stores, sends and tracks file transfers for single, group and mass chats, and handles the
 * stack's share callbacks for them. A send inserts a message row (or reuses a given message id),
 * adds a file_share record through addRecord, calls SciMessageAdapter, and moves the record to
 * running, or to failed when the adapter returns false. An offer reaching receive or receiveGroup
 * inserts a message and a waiting record, and may accept it at once through
 * acceptFileTransferById. Later callbacks find the record through entryByTransfer, write its state
 * with setTransfer, set the message's status with setMessageStatus, and tell listeners and local
 * broadcast receivers. The listener list and the sharing and group-vCard flags are static, so
 * every instance shares them; broadcasts are skipped until setContext has given a context.
 */
package com.huawei.rcs.message;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.utils.ContactUtil;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The file transfer engine: stores and sends the file messages of single, group and mass chats
 * (image, voice, video, vCard, location and other files) through SciMessageAdapter, and, as the
 * stack's share listener (MessageStorage), stores what the share callbacks report: offers,
 * acceptance, progress, completion, failure, rejection and cancellation. A transfer is known by
 * its file record (file_share _id); the stack knows it by the message id (its cookie) and the
 * share id (transfer_id).
 */
public class FileTransferManager implements MessageStorage {
    /**
     * Transfer states. A record keeps them in transfer_status by direction: a sent file as 0
     * pending, 1 running, 3 sent, 5 rejected, 6 canceled, 7 failed; a received file as the status
     * its message shows: 10 waiting to download, 32 receiving, 4 received, 64 failed.
     */
    static final int TRANSFER_PENDING = 0;
    /**
     * For a sent file these numbers are written to transfer_status unchanged; for a received file
     * statusCode turns them into message status codes first.
     */
    static final int TRANSFER_RUNNING = 1;
    static final int TRANSFER_DONE = 3;
    static final int TRANSFER_REJECTED = 5;
    static final int TRANSFER_CANCELED = 6;
    static final int TRANSFER_FAILED = 7;
    /**
     * Used only as a state for received offers; statusCode maps it, like TRANSFER_PENDING, to the
     * wait-to-download code.
     */
    static final int TRANSFER_WAIT_DOWNLOAD = 10;

    /** Direction of a file record (its type column). */
    static final int DIRECTION_IN = 1;
    /**
     * statusCode and stateOf treat every direction other than DIRECTION_IN as outgoing, so state
     * values pass through them unchanged.
     */
    static final int DIRECTION_OUT = 2;

    /** Media types as MessagingManager numbers them. */
    static final int MEDIA_IMAGE = 0;
    static final int MEDIA_PTT = 1;
    static final int MEDIA_VCARD = 2;
    static final int MEDIA_FILE = 3;
    static final int MEDIA_VIDEO = 4;
    static final int MEDIA_LOCATION = 5;
    /**
     * Maps to the voice message type and the "audio" file type, the same as MEDIA_PTT.
     */
    static final int MEDIA_PTT_FAILED = 6;

    /**
     * Raw list shared by all instances and guarded by locking the list itself;
     * notifyEntryStatusChanged and receive call listeners on a copy, while updateStatus and
     * updateSendState iterate it under the lock.
     */
    static final List listeners = new ArrayList();
    static boolean addAfterCompleted = true;
    /**
     * When false, no single-chat offer is accepted automatically, whatever autoAccept and
     * videoAutoAccept say; group offers ignore this flag.
     */
    private static boolean sharing = true;
    /**
     * Checked only for group vCard offers, in addition to groupFileAutoAccept.
     */
    private static boolean autoAcceptGroupVcard = true;

    final MessageLog logger = new MessageLog("IM_FileTransferManager");
    final TransferStatusHandler handler;
    /**
     * Every send, accept, reject and cancel goes through this adapter; its boolean result decides
     * whether a record becomes running or failed.
     */
    final SciMessageAdapter sender;
    Context context;
    /**
     * Auto-accept for single-chat offers of every kind except video, which uses videoAutoAccept.
     */
    boolean autoAccept = true;
    private boolean videoAutoAccept = true;
    /**
     * Auto-accept for group offers of every kind; a vCard also needs autoAcceptGroupVcard.
     */
    private boolean groupFileAutoAccept = true;
    private boolean supGroupLocationViaFt;
    private boolean vcardDisabled;

    public FileTransferManager() {
        this.handler = new TransferStatusHandler(this);
        this.sender = SciMessageAdapter.getInstance();
        // The retry manager gets a TransferStatusListener bound to this manager, so retried file
        // sends report back here.
        MessageRetryManager.setFileSender(new TransferStatusListener(this));
    }

    public final void setContext(Context context) {
        // Record lookups pass this context on, and broadcastStatus, broadcastProgress and the
        // incoming broadcasts do nothing while it is null.
        this.context = context;
        // MessageDao is initialised with this context; later calls use the no-argument
        // MessageDao.init.
        MessageDao.init(context);
    }

    /** Registers this manager as the stack's share listener. */
    public final void start() {
        SciMessageAdapter.setShareListener(this);
    }

    public static void addListener(MessageEventListener listener) {
        synchronized (listeners) {
            // Duplicates are judged by the listener's equals, so one listener added twice is
            // called once per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    // ---- settings ----

    public static void disableAddAfterCompleted(boolean add) {
        // The flag takes the argument as given: passing true sets addAfterCompleted to true.
        addAfterCompleted = add;
    }

    public static void setSharing(boolean state) {
        sharing = state;
    }

    public static void setAutoAcceptGroupVcard(boolean state) {
        autoAcceptGroupVcard = state;
    }

    public final void setImageShareAutoAccept(boolean state) {
        this.autoAccept = state;
    }

    public final void setVideoShareAutoAccept(boolean state) {
        this.videoAutoAccept = state;
    }

    public final void setGroupFileAutoAccept(boolean state) {
        this.groupFileAutoAccept = state;
    }

    public final void setSupGroupLocationViaFt(boolean state) {
        this.supGroupLocationViaFt = state;
    }

    public final boolean getSupGroupLocationViaFt() {
        return this.supGroupLocationViaFt;
    }

    public final void setVcardDisabled(boolean state) {
        this.vcardDisabled = state;
    }

    public final boolean isNetAndImsOnline() {
        // True whenever MessageDao knows a local number; no network or registration check is made
        // here.
        return MessageDao.getLocalNumber() != null;
    }

    // ---- kinds ----

    static int messageTypeOf(int mediaType) {
        // Maps a media type to the message type stored on the message row: for example 6 (failed
        // voice) gives the voice type, and 3 or any unlisted value such as 99 gives the file type.
        switch (mediaType) {
            case MEDIA_IMAGE:
                return BaseMessage.MESSAGE_TYPE_IMAGE;
            case MEDIA_PTT:
            case MEDIA_PTT_FAILED:
                return BaseMessage.MESSAGE_TYPE_VOICE;
            case MEDIA_VCARD:
                return BaseMessage.MESSAGE_TYPE_VCARD;
            case MEDIA_VIDEO:
                return BaseMessage.MESSAGE_TYPE_VIDEO;
            case MEDIA_LOCATION:
                // a position sent as a file is a text carrying the position's JSON
                return BaseMessage.MESSAGE_TYPE_TEXT;
            default:
                return BaseMessage.MESSAGE_TYPE_FILE;
        }
    }

    static String fileTypeOf(int mediaType) {
        // The string written to file_type; getSciFileType reads it back, so for example media 4
        // (video) becomes "video" and then share type 6, and media 1 (voice) becomes "audio" and
        // then share type 2.
        switch (mediaType) {
            case MEDIA_IMAGE:
                return "image";
            case MEDIA_PTT:
            case MEDIA_PTT_FAILED:
                return "audio";
            case MEDIA_VCARD:
                return "vcard";
            case MEDIA_VIDEO:
                return "video";
            case MEDIA_LOCATION:
                return "rcs.im";
            default:
                return "file";
        }
    }

    /** The stack's share type of a stored file type: 0 image, 2 voice, 6 video, 7 vCard, 5 location, 3 other. */
    public final int getSciFileType(String fileType) {
        // Matching is by exact string, so null, a different case or an unknown type falls through
        // to 3.
        if ("image".equals(fileType)) {
            return 0;
        } else if ("audio".equals(fileType)) {
            return 2;
        } else if ("video".equals(fileType)) {
            return 6;
        } else if ("vcard".equals(fileType)) {
            return 7;
        } else if ("rcs.im".equals(fileType)) {
            return 5;
        }
        return 3;
    }

    /** Media type of a share type the stack reports for a received file. */
    static int mediaTypeOfShare(long shareType) {
        // Reverses getSciFileType for incoming shares: share 2 gives MEDIA_PTT (1), share 6 gives
        // MEDIA_VIDEO (4), and 3 or any unlisted value gives MEDIA_FILE. The long is narrowed to
        // int before matching.
        switch ((int) shareType) {
            case 0:
                return MEDIA_IMAGE;
            case 2:
                return MEDIA_PTT;
            case 6:
                return MEDIA_VIDEO;
            case 7:
                return MEDIA_VCARD;
            case 5:
                return MEDIA_LOCATION;
            default:
                return MEDIA_FILE;
        }
    }

    /** The first frame (saved beside the video as a .jpg) and the length in seconds of a video. */
    public static Object[] getVideoImageAndDuration(Context ctx, String filePath) {
        // Returns a two-element array: element 0 the preview path or null, element 1 an Integer of
        // whole seconds. The frame is written as JPEG at quality 80 to the video path plus ".jpg",
        // so "/a/v.mp4" gives "/a/v.mp4.jpg", replacing any file already there.
        String preview = null;
        int seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata duration is in milliseconds and integer division drops the rest: "125400"
            // gives 125 seconds; missing metadata gives 0, and a value that fails to parse leaves
            // 0.
            seconds = d == null ? 0 : (int) (Long.parseLong(d) / 1000);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                preview = filePath + ".jpg";
                FileOutputStream out = new FileOutputStream(preview);
                try {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } finally {
                    out.close();
                }
            }
        } catch (IOException e) {
            // A write failure clears only the preview; seconds keeps whatever was already derived.
            preview = null;
        } catch (RuntimeException e) {
            preview = null;
        } finally {
            try {
                // Release runs on every path, including after a failure in setDataSource.
                retriever.release();
            } catch (IOException e) {
                preview = preview == null ? null : preview;
            }
        }
        return new Object[] { preview, Integer.valueOf(seconds) };
    }

    // ---- records ----

    private static String userPart(String contact) {
        // A null contact stays null; otherwise ContactUtil reduces it to its user part.
        return contact == null ? null : ContactUtil.getUserPart(contact);
    }

    private static long fileSize(String path) {
        // Size is read from disk when the record is written; a missing file gives 0 through
        // File.length, and a null path gives 0.
        return path == null ? 0 : new File(path).length();
    }

    private static long addRecord(long msgId, long threadId, int direction, String filePath, String preview,
            int mediaType, int duration, long transferId, int status, String peerUri, String globalMsgId,
            String globalTransId, int chatType, String text, int serviceKind) {
        // Only the last path element is stored as the name: "/sdcard/x/b.png" gives "b.png".
        String name = filePath == null ? null : new File(filePath).getName();
        Uri uri = FileTransferTable.addFileTransferEntry(MessageDao.contentResolver, msgId, threadId, direction,
                name, preview, fileTypeOf(mediaType), fileSize(filePath), filePath, duration, transferId, status, null,
                peerUri, globalMsgId, null, globalTransId, chatType, null, 0, 0, null, null, null, null, true, text,
                serviceKind, null);
        // The provider's returned uri ends in the new _id; a null uri gives -1, which callers
        // treat as failure.
        long recordId = uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
        // transfer_status is rewritten through statusCode, so a received record stores the
        // message-status code rather than the raw state; with -1 nothing more is written.
        setInitialStatus(recordId, direction, status);
        return recordId;
    }

    /** The file record with this _id. */
    final FileTransferEntry entryByRecord(long recordId) {
        // Finds the record by _id only to read its msg_id and chat_type; the entry returned is
        // then loaded by those two values, and the cursor is closed on every path.
        MessageDao.init();
        Cursor c = FileTransferTable.queryByRecordId(MessageDao.contentResolver, recordId);
        try {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            return FileTransferTable.getFileTransferInfoByRecordId(this.context,
                    c.getLong(c.getColumnIndex("msg_id")), c.getInt(c.getColumnIndex("chat_type")));
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /** The file record of a transfer the stack reports: by share id, else by message id (the cookie). */
    final FileTransferEntry entryByTransfer(long cookie, long shareId) {
        // Lookup order: the record holding this share id, else the cookie as a single-chat message
        // id, else as a group message id. A mass-chat record is found only through its share id.
        MessageDao.init();
        Cursor c = FileTransferTable.queryByTransferId(MessageDao.contentResolver, shareId);
        try {
            if (c != null && c.moveToFirst()) {
                return FileTransferTable.getFileTransferInfoByRecordId(this.context,
                        c.getLong(c.getColumnIndex("msg_id")), c.getInt(c.getColumnIndex("chat_type")));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, cookie,
                BaseMessage.CHAT_TYPE_SINGLE);
        return e != null ? e : FileTransferTable.getFileTransferInfoByRecordId(this.context, cookie,
                BaseMessage.CHAT_TYPE_GROUP);
    }

    /** The transfer_status code of a state for a record of this direction. */
    static int statusCode(int direction, int state) {
        // Sent records store the state itself, e.g. 7 stays 7. Received records collapse states: 0
        // and 10 give wait-to-download, 1 gives progressing, 3 gives received, and 5, 6 and 7 all
        // give the same receive-failed code.
        if (direction != DIRECTION_IN) {
            return state;
        }
        switch (state) {
            case TRANSFER_PENDING:
            case TRANSFER_WAIT_DOWNLOAD:
                return BaseMessage.STATUS_WAIT_TO_DOWNLOAD;
            case TRANSFER_RUNNING:
                return BaseMessage.STATUS_PROGRESSING;
            case TRANSFER_DONE:
                return BaseMessage.STATUS_RECV_OK;
            default:
                return BaseMessage.STATUS_RECV_FAILED;
        }
    }

    /** The state of a record's transfer_status code. */
    static int stateOf(int direction, int code) {
        // Reverse of statusCode, but lossy for received records: the receive-failed code always
        // reads back as TRANSFER_FAILED, even when it was written for a rejection or a cancel, and
        // wait-to-download reads back as TRANSFER_WAIT_DOWNLOAD, never as pending.
        if (direction != DIRECTION_IN) {
            return code;
        }
        switch (code) {
            case BaseMessage.STATUS_WAIT_TO_DOWNLOAD:
                return TRANSFER_WAIT_DOWNLOAD;
            case BaseMessage.STATUS_PROGRESSING:
                return TRANSFER_RUNNING;
            case BaseMessage.STATUS_RECV_OK:
                return TRANSFER_DONE;
            default:
                return TRANSFER_FAILED;
        }
    }

    private void setTransfer(FileTransferEntry e, int state, long progress) {
        // The record gets the coded status and the progress, and the entry is updated too, so
        // later steps in the same flow, such as markRead's duplicate check, see the new status
        // without reloading.
        int code = statusCode(e.getDirection(), state);
        FileTransferTable.updateTransferStatusAndProgress(MessageDao.contentResolver, e.getRecordId(), code, progress, 0);
        e.setStatus(code);
        e.setProgress(progress);
    }

    private static void setInitialStatus(long recordId, int direction, int state) {
        // Progress is reset to 0 together with the status.
        if (recordId > 0) {
            FileTransferTable.updateTransferStatusAndProgress(MessageDao.contentResolver, recordId,
                    statusCode(direction, state), 0, 0);
        }
    }

    /** Message status of the message behind a file record, by the transfer status. */
    private void setMessageStatus(FileTransferEntry e, int status) {
        // Single chat updates the message row directly; group and mass records both go through
        // MessageDao with the status converted by toGroupStatus.
        if (e.getChatType() == BaseMessage.CHAT_TYPE_SINGLE) {
            ContentValues cv = new ContentValues();
            cv.put("status", Integer.valueOf(status));
            if (e.getDirection() == DIRECTION_OUT) {
                // Outgoing single-chat rows also get a type: 5 when the send failed, 4 while
                // progressing, and 2 for any other status, such as STATUS_SEND_OK.
                cv.put("type", Integer.valueOf(status == BaseMessage.STATUS_SEND_FAILED ? 5
                        : status == BaseMessage.STATUS_PROGRESSING ? 4 : 2));
            }
            MessageDao.contentResolver.update(SmsMessageInserter.smsUri, cv, "_id = ?",
                    new String[] { String.valueOf(e.getMessageId()) });
        } else {
            MessageDao.getInstance().updateMessageStatus(e.getMessageId(), ContentProviderHolder.toGroupStatus(status));
        }
    }

    // ---- single chat sends ----

    private long sendSingleFile(String contact, String filePath, long[] holder, long messageId, String preview,
            int mediaType, int duration, int serviceKind, String text) {
        // Returns the record id, or -1 when the contact has no user part or the message or record
        // cannot be inserted. When the adapter refuses the send, the record id is still returned
        // and the record is left failed.
        MessageDao.init();
        String to = userPart(contact);
        if (TextUtils.isEmpty(to)) {
            return -1;
        }
        // Body order: the given text, else the file's name, else empty; e.g. text null and path
        // "/x/y.vcf" give "y.vcf".
        String body = text != null ? text : (filePath == null ? "" : new File(filePath).getName());
        // A messageId above 0 reuses that message and nothing is inserted; otherwise a new message
        // starts in the progressing status.
        long msgId = messageId > 0 ? messageId : ChatManager.insertSingleMessage(to, body, 4,
                messageTypeOf(mediaType), BaseMessage.STATUS_PROGRESSING, System.currentTimeMillis(), true, null, null,
                true, serviceKind);
        if (msgId <= 0) {
            return -1;
        }
        if (holder != null) {
            // The message id is handed out before the record is added, so a caller can hold a
            // message id even when this returns -1.
            holder[0] = msgId;
        }
        // Each call creates a new global transfer id; the peer stored on the record is the user
        // part, not the contact as given.
        long recordId = addRecord(msgId, MessageDao.getThreadIdByMsgId(msgId), DIRECTION_OUT, filePath, preview,
                mediaType, duration, 0, TRANSFER_PENDING, to, null, SciIm.imGenerateGlobalMsgId(),
                BaseMessage.CHAT_TYPE_SINGLE, text, serviceKind);
        if (recordId <= 0) {
            return -1;
        }
        // The share type passed to the stack comes from the media type through fileTypeOf and
        // getSciFileType, e.g. MEDIA_VIDEO 4 gives 6.
        boolean sent = this.sender.transferFile(msgId, to, filePath, preview, duration,
                getSciFileType(fileTypeOf(mediaType)), serviceKind, null, 0);
        // The record is reloaded so setTransfer and failTransfer know its direction and chat type;
        // if reloading fails the record keeps its pending status.
        FileTransferEntry e = entryByRecord(recordId);
        if (e != null) {
            if (sent) {
                setTransfer(e, TRANSFER_RUNNING, 0);
            } else {
                // Besides the record, failTransfer marks the message send-failed and notifies
                // listeners and broadcast receivers.
                failTransfer(e);
            }
        }
        return recordId;
    }

    public final long transferFile(String contact, String filePath, long[] holder, long messageId, String preview,
            int serviceKind, int customType) {
        // Sent as MEDIA_FILE with no duration and no text, so the message body is the file name.
        return sendSingleFile(contact, filePath, holder, messageId, preview, MEDIA_FILE, 0, serviceKind, null);
    }

    public final long transferLocation(String contact, String filePath, long[] holder, long messageId, String preview,
            int serviceKind, int customType) {
        // The file at filePath is sent as a location (share type 5) as it stands; unlike
        // transferLocationFile nothing is written to it first.
        return sendSingleFile(contact, filePath, holder, messageId, preview, MEDIA_LOCATION, 0, serviceKind, null);
    }

    public final long transferLocationFile(String contact, String locationText, String filePath, long[] holder,
            long messageId, int serviceKind) {
        // the location text goes as the file the caller named
        try {
            // Opening the stream truncates any existing file at filePath; a null locationText
            // writes an empty file.
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                out.write((locationText == null ? "" : locationText).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            this.logger.error("transferLocationFile2: location file not written " + filePath);
            // Nothing has been inserted yet, so a failed write leaves no message or record behind.
            return -1;
        }
        // The location text becomes both the message body and the record's text.
        return sendSingleFile(contact, filePath, holder, messageId, null, MEDIA_LOCATION, 0, serviceKind, locationText);
    }

    public final long transferVcardFile(String contact, String filePath, long[] holder, long messageId,
            String preview) {
        // vCards always go with service kind 0.
        return sendSingleFile(contact, filePath, holder, messageId, preview, MEDIA_VCARD, 0, 0, null);
    }

    public final long transferImageFile(String contact, String filePath, long[] holder, long messageId,
            String preview, int serviceKind, String extraInfo, int customType) {
        // extraInfo is passed as text, so when it is non-null it replaces the file name as the
        // message body.
        return sendSingleFile(contact, filePath, holder, messageId, preview, MEDIA_IMAGE, 0, serviceKind, extraInfo);
    }

    public final long transferVideoFile(String contact, String filePath, long[] holder, long messageId,
            String preview, int serviceKind, int customType) {
        // The video is read even when a preview is given, so the duration always comes from
        // metadata and the frame file is written beside the video either way.
        Object[] info = getVideoImageAndDuration(this.context, filePath);
        return sendSingleFile(contact, filePath, holder, messageId, preview != null ? preview : (String) info[0],
                MEDIA_VIDEO, ((Integer) info[1]).intValue(), serviceKind, null);
    }

    public final long transferPttFile(String contact, String filePath, long[] holder, int duration, long messageId,
            int serviceKind) {
        // Voice goes with the caller's duration and no preview.
        return sendSingleFile(contact, filePath, holder, messageId, null, MEDIA_PTT, duration, serviceKind, null);
    }

    /** Sends the file of an existing message under the server's file id. */
    public final long transferFileExt(String recipient, String filePath, long messageId, String fileId) {
        long[] holder = new long[1];
        // The holder is local, so the message id it receives is discarded; callers get only the
        // record id.
        long recordId = sendSingleFile(recipient, filePath, holder, messageId, null, MEDIA_FILE, 0, 0, null);
        // file_id is written only after a record exists and when a file id was given.
        if (recordId > 0 && fileId != null) {
            ContentValues cv = new ContentValues();
            cv.put("file_id", fileId);
            MessageDao.contentResolver.update(Uri.withAppendedPath(FileTransferTable.fileTransferUri,
                    String.valueOf(recordId)), cv, null, null);
        }
        return recordId;
    }

    /** Stores a voice message that could not be sent, as failed. */
    public final long transferShareFileAsFailed(String contact, String filePath, int duration, int mediaType,
            String mime) {
        // Nothing is sent: the message is stored send-failed and the record TRANSFER_FAILED.
        // filePath must be non-null because its name becomes the body.
        MessageDao.init();
        String to = userPart(contact);
        long msgId = ChatManager.insertSingleMessage(to, new File(filePath).getName(), 5, messageTypeOf(mediaType),
                BaseMessage.STATUS_SEND_FAILED, System.currentTimeMillis(), true, null, null, true, 0);
        if (msgId <= 0) {
            return -1;
        }
        return addRecord(msgId, MessageDao.getThreadIdByMsgId(msgId), DIRECTION_OUT, filePath, null, mediaType,
                duration, 0, TRANSFER_FAILED, to, null, null, BaseMessage.CHAT_TYPE_SINGLE, null, 0);
    }

    /** Sends a stored single-chat file again (retry command when IM is off). */
    public final void sendMessageFile(long recordId, String peerUri, String fileName, String compressPath,
            int duration, String fileType, int serviceKind, String text, int customType) {
        // The retry uses the record's stored file path; the file name argument is not read.
        FileTransferEntry e = entryByRecord(recordId);
        if (e == null) {
            return;
        }
        // The record turns running before the stack is asked, so a refused send ends as failed
        // rather than pending.
        setTransfer(e, TRANSFER_RUNNING, 0);
        if (!this.sender.transferFile(e.getMessageId(), userPart(peerUri), e.getFilePath(), compressPath, duration,
                getSciFileType(fileType), serviceKind, null, 0)) {
            failTransfer(e);
        }
    }

    // ---- group and mass sends ----

    private long storeGroupFile(String groupName, String filePath, int mediaType, int duration, long fileDbId,
            long[] holder, String preview, String globalId, String text, int status) {
        // Stores without sending. Returns -1 when no group has this name or the message cannot be
        // inserted; otherwise the record id, whose record holds the given status.
        MessageDao.init();
        ChatGroupInfo2 info = ChatManager.findGroup(groupName);
        if (info == null) {
            return -1;
        }
        long msgId = fileDbId;
        if (msgId <= 0) {
            // A new group message stores the message type plus 100 and the file-sending status,
            // with the text or else the file name as its body.
            Uri uri = GroupMessageTable.insertGroupMessage(MessageDao.contentResolver, info.getThreadId(),
                    messageTypeOf(mediaType) + 100, MessageDao.getLocalNumber(), 1, ContentProviderHolder.GROUP_FILE_SENDING,
                    text != null ? text : new File(filePath).getName(), globalId, 0, null, null, 0, null, null, null,
                    null, 0, 0);
            msgId = uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
        }
        if (msgId <= 0) {
            return -1;
        }
        if (holder != null) {
            holder[0] = msgId;
        }
        // The peer stored is the group name; the global message id is the caller's and the global
        // transfer id is new.
        return addRecord(msgId, info.getThreadId(), DIRECTION_OUT, filePath, preview, mediaType, duration, 0, status,
                groupName, globalId, SciIm.imGenerateGlobalMsgId(), BaseMessage.CHAT_TYPE_GROUP, text, 0);
    }

    private void sendStoredGroupFile(long recordId, String groupName) {
        // Does nothing when either the record or the group is missing.
        FileTransferEntry e = entryByRecord(recordId);
        ChatGroupInfo2 info = ChatManager.findGroup(groupName);
        if (e == null || info == null) {
            return;
        }
        // Recipients are the group's member numbers read at send time, not a list saved with the
        // record.
        List members = GroupMessageTable.getMemberNumbers(info.getThreadId());
        String[] numbers = (String[]) members.toArray(new String[members.size()]);
        setTransfer(e, TRANSFER_RUNNING, 0);
        // Path, duration, global transfer id and preview all come from the stored record.
        if (!this.sender.transferGroupFile(e.getMessageId(), info.getOwnerUri(), info.getGroupUri(), groupName, numbers,
                e.getFilePath(), e.getDuration(), e.getGlobalTransferId(), e.getCompressPath(), 0, info.getRemark(), null,
                null)) {
            failTransfer(e);
        }
    }

    public final long transferGroupFile(String groupName, String filePath, int mediaType, int duration, long fileDbId,
            long[] holder, String preview, String globalId, String mime) {
        // Stored as pending first, then sendStoredGroupFile moves it to running or failed.
        long recordId = storeGroupFile(groupName, filePath, mediaType, duration, fileDbId, holder, preview, globalId,
                null, TRANSFER_PENDING);
        if (recordId > 0) {
            sendStoredGroupFile(recordId, groupName);
        }
        return recordId;
    }

    public final long transferGroupLocationFile(String groupName, String filePath, int mediaType, int duration,
            long fileDbId, long[] holder, String preview, String globalId, String mime, String locationText) {
        // Same as transferGroupFile, with the location text as the message body and the record's
        // text.
        long recordId = storeGroupFile(groupName, filePath, mediaType, duration, fileDbId, holder, preview, globalId,
                locationText, TRANSFER_PENDING);
        if (recordId > 0) {
            sendStoredGroupFile(recordId, groupName);
        }
        return recordId;
    }

    /** Stores a group file to send once the group is created. */
    public final long sendGroupFileAsync(String groupName, String filePath, int mediaType, int duration, long[] holder,
            String preview, String globalId, String mime, String text) {
        // Only stores the message and a pending record; -1 as the message id always forces a new
        // message row. Sending comes later through resendGroupFile.
        return storeGroupFile(groupName, filePath, mediaType, duration, -1, holder, preview, globalId, text,
                TRANSFER_PENDING);
    }

    public final long sendGroupLocationFile(String groupName, String filePath, int mediaType, int duration,
            long[] holder, String globalId, String preview, String mime, String locationText) {
        return storeGroupFile(groupName, filePath, mediaType, duration, -1, holder, preview, globalId, locationText,
                TRANSFER_PENDING);
    }

    /** Puts a stored group file back to waiting; returns its record. */
    public final long resetTransferGroupFileToDb(String groupName, long fileDbId, long[] holder, int mediaType) {
        // fileDbId is a message id here, looked up as a group record.
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, fileDbId,
                BaseMessage.CHAT_TYPE_GROUP);
        if (e == null) {
            return -1;
        }
        if (holder != null) {
            // The holder receives the message id, not the record id that is returned.
            holder[0] = fileDbId;
        }
        // Back to pending with progress 0; nothing is sent.
        setTransfer(e, TRANSFER_PENDING, 0);
        return e.getRecordId();
    }

    /** Stores a voice file for a group that could not be sent, as failed. */
    public final long transferGroupFileByName(String groupName, String filePath, int mediaType, int duration,
            long[] holder, String mime) {
        // Nothing is sent: the record is stored failed, with no preview and no global ids.
        long recordId = storeGroupFile(groupName, filePath, mediaType, duration, -1, holder, null, null, null,
                TRANSFER_FAILED);
        if (recordId > 0 && holder != null) {
            // The message row is set to the group failed status through the id the holder
            // received; without a holder the message keeps its sending status.
            MessageDao.getInstance().updateMessageStatus(holder[0], ContentProviderHolder.GROUP_FAILED);
        }
        return recordId;
    }

    /** Marks a group file record as held (flag true) or not, under the given message. */
    public final void updateFileTransferFlag(long recordId, long msgId, boolean flag) {
        FileTransferEntry e = entryByRecord(recordId);
        if (e != null) {
            // true stores TRANSFER_CANCELED and false TRANSFER_PENDING, with progress 0; on a
            // received record statusCode turns these into receive-failed and wait-to-download.
            setTransfer(e, flag ? TRANSFER_CANCELED : TRANSFER_PENDING, 0);
        }
    }

    private long storeMassFile(long threadId, List recipients, String filePath, int mediaType, int duration,
            long fileDbId, long[] holder, String preview, String globalId, String text) {
        MessageDao.init();
        // A fileDbId above 0 reuses that message; otherwise a new mass message row is inserted.
        long msgId = fileDbId;
        if (msgId <= 0) {
            StringBuilder to = new StringBuilder();
            // Recipients are joined with ";", so ["a", "b", "c"] gives "a;b;c".
            for (int i = 0; i < recipients.size(); i++) {
                to.append(i > 0 ? ";" : "").append(recipients.get(i));
            }
            Uri uri = GroupMessageTable.insertMassMessageEntry(MessageDao.contentResolver, threadId,
                    messageTypeOf(mediaType) + 100, to.toString(), System.currentTimeMillis(), 1,
                    ContentProviderHolder.GROUP_FILE_SENDING, text != null ? text : new File(filePath).getName(), globalId, 0, null,
                    null, 0, null, null, null, 0);
            msgId = uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
        }
        if (msgId <= 0) {
            return -1;
        }
        if (holder != null) {
            holder[0] = msgId;
        }
        // Unlike a group file, the record is stored already running before the send; the peer
        // stored is null.
        long recordId = addRecord(msgId, threadId, DIRECTION_OUT, filePath, preview, mediaType, duration, 0,
                TRANSFER_RUNNING, null, globalId, SciIm.imGenerateGlobalMsgId(), BaseMessage.CHAT_TYPE_MASS, text, 0);
        FileTransferEntry e = entryByRecord(recordId);
        // The send happens only when the record reloads; a refusal marks it failed, and the record
        // id is returned in every case past this point.
        if (e != null && !this.sender.transferMassFile(msgId, MessageDao.getLocalNumber(), recipients, filePath,
                duration, e.getGlobalTransferId(), preview, getSciFileType(fileTypeOf(mediaType)), null, null, null)) {
            failTransfer(e);
        }
        return recordId;
    }

    public final long transferMassFile(long threadId, List recipients, String filePath, int mediaType, int duration,
            long fileDbId, long[] holder, String preview, String globalId, String mime) {
        return storeMassFile(threadId, recipients, filePath, mediaType, duration, fileDbId, holder, preview, globalId,
                null);
    }

    public final long transferMassLocationFile(long threadId, List recipients, String locationText, String filePath,
            int mediaType, int duration, long fileDbId, long[] holder, String preview, String globalId, String mime) {
        return storeMassFile(threadId, recipients, filePath, mediaType, duration, fileDbId, holder, preview, globalId,
                locationText);
    }

    /** Resend command: the stored mass file goes again under its transfer id. */
    public final void resendMassFile(ChatGroupInfo2 info, long recordId, String fileName, int sciFileType,
            int duration, String globalTransId, String preview, String convId, String contId) {
        // Does nothing when the record is missing.
        FileTransferEntry e = entryByRecord(recordId);
        if (e == null) {
            return;
        }
        setTransfer(e, TRANSFER_RUNNING, 0);
        // Recipients are read again from the group's member list by its thread id, while the
        // transfer id, preview and share type are the caller's.
        if (!this.sender.transferMassFile(e.getMessageId(), MessageDao.getLocalNumber(),
                GroupMessageTable.getMemberNumbers(info.getThreadId()), e.getFilePath(), duration, globalTransId, preview,
                sciFileType, convId, contId, null)) {
            failTransfer(e);
        }
    }

    /** Resend command: the stored group file goes again. */
    public final void resendGroupFile(ChatGroupInfo2 info, long recordId, String fileName, int sciFileType,
            int duration, String globalTransId, String preview, String convId, String contId) {
        // sendStoredGroupFile takes path, duration, transfer id and preview from the stored record
        // and finds the group by info's name.
        sendStoredGroupFile(recordId, info.getName());
    }

    // ---- accept, reject, cancel ----

    /** Accepts an offered file (by its record): it is downloaded into the received-files folder. */
    public final void acceptFileTransferById(long recordId) {
        // Does nothing when the record is missing.
        FileTransferEntry e = entryByRecord(recordId);
        if (e == null) {
            return;
        }
        // Received files go to the "received" folder under RcsConfig.ROOT_DIR, created when
        // absent.
        String dir = RcsConfig.ROOT_DIR + "/received";
        new File(dir).mkdirs();
        // Only the last element of the offered name is kept, so "../../x.jpg" gives "x.jpg"; an
        // empty name, "." or ".." is replaced by the record id, e.g. ".../received/42".
        String name = e.getFileName() == null ? null : new File(e.getFileName()).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(recordId);
        }
        String savePath = dir + "/" + name;
        // The path is stored before the stack is asked, so completion handlers later find the file
        // where it is saved.
        FileTransferTable.updateMsgIdAndFilePath(MessageDao.contentResolver, recordId, e.getMessageId(), savePath);
        e.setFilePath(savePath);
        setTransfer(e, TRANSFER_RUNNING, 0);
        // The stack learns the message id, the share id stored at the offer, and where to write
        // the file.
        if (!this.sender.acceptFileTransfer(e.getMessageId(), e.getTransferId(), savePath)) {
            failTransfer(e);
        }
    }

    /** FileMessage.accept of a message (chatType 1 single, 2 group). */
    public final void acceptFileTransfer(long msgId, int chatType) {
        // Looks up by message id and chat type, then accepts by the record found; a missing record
        // is ignored.
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, msgId, chatType);
        if (e != null) {
            acceptFileTransferById(e.getRecordId());
        }
    }

    public final void rejectFileTransferById(long recordId, int reason) {
        FileTransferEntry e = entryByRecord(recordId);
        // The record changes only when the stack accepts the rejection; a refusal leaves it as it
        // was.
        if (e != null && this.sender.rejectFileTransfer(e.getMessageId(), e.getTransferId(), reason)) {
            // Progress is kept; on a received record TRANSFER_REJECTED is stored as the
            // receive-failed code.
            setTransfer(e, TRANSFER_REJECTED, e.getProgress());
            // Unlike a cancel, listeners and broadcast receivers are not told of a rejection here.
            setMessageStatus(e, BaseMessage.STATUS_RECV_FAILED);
        }
    }

    public final void rejectFileTransferSession(long msgId, int chatType) {
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, msgId, chatType);
        if (e != null) {
            // Rejects with reason 0.
            rejectFileTransferById(e.getRecordId(), 0);
        }
    }

    public final void cancelFileTransferSession(long recordId) {
        FileTransferEntry e = entryByRecord(recordId);
        if (e != null) {
            // The stack's result is not checked: the record is canceled and the message failed
            // even if the stack refuses.
            this.sender.cancelFileTransfer(e.getMessageId(), e.getTransferId());
            setTransfer(e, TRANSFER_CANCELED, e.getProgress());
            setMessageStatus(e, e.getDirection() == DIRECTION_OUT ? BaseMessage.STATUS_SEND_FAILED
                    : BaseMessage.STATUS_RECV_FAILED);
            // Listeners hear onDeleted, and broadcast receivers get the failed status of the
            // record's direction.
            notifyEntryStatusChanged(e, TRANSFER_CANCELED);
        }
    }

    public final void cancelFileTransferByMsg(long msgId, int chatType) {
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, msgId, chatType);
        if (e != null) {
            // Looks up by message id and chat type; a missing record is ignored.
            cancelFileTransferSession(e.getRecordId());
        }
    }

    // ---- events and broadcasts ----

    private void failTransfer(FileTransferEntry e) {
        // The current progress is kept, so the record shows how far the transfer got.
        setTransfer(e, TRANSFER_FAILED, e.getProgress());
        setMessageStatus(e, e.getDirection() == DIRECTION_OUT ? BaseMessage.STATUS_SEND_FAILED
                : BaseMessage.STATUS_RECV_FAILED);
        notifyEntryStatusChanged(e, TRANSFER_FAILED);
    }

    /** Listeners hear a record's new transfer status: failed and canceled end the transfer. */
    public final void notifyEntryStatusChanged(FileTransferEntry e, int status) {
        List copy;
        synchronized (listeners) {
            // Listeners are called on a copy taken under the lock, so a listener may add listeners
            // without disturbing the loop.
            copy = new ArrayList(listeners);
        }
        for (Iterator it = copy.iterator(); it.hasNext();) {
            MessageEventListener l = (MessageEventListener) it.next();
            // Failed and rejected both give onFailed, canceled gives onDeleted, and any other
            // status gives onStatusChanged.
            if (status == TRANSFER_FAILED || status == TRANSFER_REJECTED) {
                l.onFailed(e.getRecordId());
            } else if (status == TRANSFER_CANCELED) {
                l.onDeleted(e.getRecordId());
            } else {
                // The stored progress is a percent, so the total passed is 100.
                l.onStatusChanged(e.getRecordId(), (int) e.getProgress(), 100);
            }
        }
        boolean ended = status == TRANSFER_FAILED || status == TRANSFER_REJECTED || status == TRANSFER_CANCELED;
        // Failed, rejected and canceled broadcast send-failed or receive-failed by direction; any
        // other status, including TRANSFER_DONE, broadcasts progressing.
        broadcastFileMessageStatusChanged(toFileMessage(e), !ended ? BaseMessage.STATUS_PROGRESSING
                : e.getDirection() == DIRECTION_OUT ? BaseMessage.STATUS_SEND_FAILED : BaseMessage.STATUS_RECV_FAILED);
    }

    /** The file message of a record, or null. */
    public final FileMessage toFileMessage(FileTransferEntry e) {
        if (e == null) {
            return null;
        }
        // Mass-chat records are read as group messages; a message of another kind than FileMessage
        // gives null, and the broadcasts that use it then do nothing.
        BaseMessage m = MessageDao.getMessage(e.getMessageId(), e.getChatType() == BaseMessage.CHAT_TYPE_SINGLE
                ? BaseMessage.CHAT_TYPE_SINGLE : BaseMessage.CHAT_TYPE_GROUP);
        return m instanceof FileMessage ? (FileMessage) m : null;
    }

    public final void broadcastFileMessageStatusChanged(FileMessage message, int status) {
        broadcastStatus(message, status);
    }

    public final void broadcastTextMessageStatusChanged(TextMessage message, int status) {
        broadcastStatus(message, status);
    }

    private void broadcastStatus(BaseMessage message, int status) {
        // Sent through LocalBroadcastManager, so it reaches receivers in this process only;
        // nothing is sent without a message or a context.
        if (message == null || this.context == null) {
            return;
        }
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        intent.putExtra("message", message);
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    private void broadcastProgress(FileTransferEntry e, long done, long total) {
        // Unlike the record, which stores a percent, the broadcast carries the raw byte counts.
        FileMessage message = toFileMessage(e);
        if (message == null || this.context == null) {
            return;
        }
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED");
        intent.putExtra("message", message);
        intent.putExtra("progress", done);
        intent.putExtra("total", total);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /** A transfer completed: the message becomes sent or received and the app hears of it. */
    public final void notifyTransferCompleted(long recordId, boolean ok, boolean iconMode, String path, String mime) {
        // Only the message status and the broadcast change; the record's own transfer status is
        // left as it is.
        FileTransferEntry e = entryByRecord(recordId);
        if (e == null) {
            return;
        }
        setMessageStatus(e, e.getDirection() == DIRECTION_OUT ? BaseMessage.STATUS_SEND_OK : BaseMessage.STATUS_RECV_OK);
        broadcastStatus(toFileMessage(e), e.getDirection() == DIRECTION_OUT ? BaseMessage.STATUS_SEND_OK
                : BaseMessage.STATUS_RECV_OK);
    }

    /** A location sent as a file completed: the text message is shown as sent or received. */
    public final void notifyLocationTransferCompleted(long recordId, int direction) {
        FileTransferEntry e = entryByRecord(recordId);
        if (e == null) {
            return;
        }
        // The direction comes from the argument, not from the record.
        setMessageStatus(e, direction == DIRECTION_IN ? BaseMessage.STATUS_RECV_OK : BaseMessage.STATUS_SEND_OK);
        // The message is loaded directly rather than through toFileMessage, so a location stored
        // as a text message is still broadcast.
        BaseMessage m = MessageDao.getMessage(e.getMessageId(), e.getChatType() == BaseMessage.CHAT_TYPE_SINGLE
                ? BaseMessage.CHAT_TYPE_SINGLE : BaseMessage.CHAT_TYPE_GROUP);
        broadcastStatus(m, direction == DIRECTION_IN ? BaseMessage.STATUS_RECV_OK : BaseMessage.STATUS_SEND_OK);
    }

    /**
     * Keeps a completed received file in the single-chat store: with add set, the message gets the
     * label (or the given body) as its text.
     */
    public final void addToSmsDb(FileTransferEntry e, boolean add, String label, String body) {
        // Only single-chat records change, and only with add set.
        if (!add || e.getChatType() != BaseMessage.CHAT_TYPE_SINGLE) {
            return;
        }
        ContentValues cv = new ContentValues();
        // The body wins over the label: body null and label "[Image]" give "[Image]".
        cv.put("body", body != null ? body : label);
        MessageDao.contentResolver.update(SmsMessageInserter.smsUri, cv, "_id = ?",
                new String[] { String.valueOf(e.getMessageId()) });
    }

    /** Runs the completion step of the record's kind. */
    private void completed(FileTransferEntry e) {
        // The record is done at 100 percent before the completion task runs.
        setTransfer(e, TRANSFER_DONE, 100);
        // the message is sent (received) also where the completion task adds nothing to the store
        setMessageStatus(e, e.getDirection() == DIRECTION_OUT ? BaseMessage.STATUS_SEND_OK : BaseMessage.STATUS_RECV_OK);
        String type = e.getFileType();
        // Only a received single-chat plain file that the stack can read as a location is
        // converted.
        if (e.getDirection() == DIRECTION_IN && e.getChatType() == BaseMessage.CHAT_TYPE_SINGLE && "file".equals(type)
                && isLocationFile(e.getFileName())) {
            type = asLocation(e);
        }
        Runnable task;
        if ("image".equals(type)) {
            task = new ImageCompletedTask(this, e);
        } else if ("audio".equals(type)) {
            task = new VoiceCompletedTask(this, e, e.getRecordId());
        } else if ("video".equals(type)) {
            task = new VideoCompletedTask(this, e);
        } else if ("vcard".equals(type)) {
            task = new VCardCompletedTask(this, e);
        } else if ("rcs.im".equals(type)) {
            task = new LocationCompletedTask(this, e);
        } else {
            task = new FileCompletedTask(this, e, e.getRecordId());
        }
        // The task runs at once on the calling thread, which here is the thread of the stack's
        // callback.
        task.run();
    }

    /** Whether the stack reads the received file of this name as a location. */
    private static boolean isLocationFile(String fileName) {
        String[] field = new String[1];
        // One array receives all four outputs because only the return code is used: 0 means the
        // file parsed as a location.
        return SciShare.readRcsLocFile(field, field, field, field, fileName) == 0;
    }

    /**
     * A share of type 5 (a location) reaches receiveFileExt, which is given no share type, and is
     * stored as a plain file: once received and read as a location, its record and its message
     * become a location's (mediaTypeOfShare(5)). Returns the record's new file type.
     */
    private String asLocation(FileTransferEntry e) {
        // mediaTypeOfShare(5) gives MEDIA_LOCATION, whose file type is "rcs.im" and whose message
        // type is the text type.
        int mediaType = mediaTypeOfShare(5);
        e.setFileType(fileTypeOf(mediaType));
        ContentValues cv = new ContentValues();
        cv.put("file_type", e.getFileType());
        MessageDao.contentResolver.update(Uri.withAppendedPath(FileTransferTable.fileTransferUri,
                String.valueOf(e.getRecordId())), cv, null, null);
        cv = new ContentValues();
        // The message row gets the new message type as a string in its service_center column.
        cv.put("service_center", String.valueOf(messageTypeOf(mediaType)));
        MessageDao.contentResolver.update(SmsMessageInserter.smsUri, cv, "_id = ?",
                new String[] { String.valueOf(e.getMessageId()) });
        // The returned "rcs.im" makes completed choose LocationCompletedTask.
        return e.getFileType();
    }

    // ---- MessageStorage: events of the stack ----

    /** The peer accepted: the transfer runs under its share id. */
    @Override
    public void updateStatus(long cookie, long shareId) {
        FileTransferEntry e = entryByTransfer(cookie, shareId);
        if (e == null) {
            return;
        }
        // Storing the share id lets later callbacks find the record by share id before falling
        // back to the cookie.
        FileTransferTable.updateTransferId(MessageDao.contentResolver, e.getRecordId(), shareId);
        // Existing progress is kept when the record turns running.
        setTransfer(e, TRANSFER_RUNNING, e.getProgress());
        // Listeners hear onSent while the lock is held.
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((MessageEventListener) it.next()).onSent(e.getRecordId());
            }
        }
    }

    /** The thumbnail of a file offered over HTTP, by global message id. */
    @Override
    public void setThumbnailPath(String globalMsgId, String path) {
        // Written straight to the record matching the global message id; nothing is notified.
        FileTransferTable.updateCompressPathByGlobalMsgId(MessageDao.contentResolver, globalMsgId, path);
    }

    /** Progress of a transfer (done and total bytes). */
    @Override
    public void updateSendState(long cookie, long shareId, int done, int total) {
        FileTransferEntry e = entryByTransfer(cookie, shareId);
        if (e == null) {
            return;
        }
        // Computed in long so large byte counts cannot overflow: done 30,000,000 of 60,000,000
        // gives 3,000,000,000 before dividing, then 50. A total of 0 or less gives 0.
        long percent = total <= 0 ? 0 : (long) done * 100 / total;
        setTransfer(e, TRANSFER_RUNNING, percent);
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                ((MessageEventListener) it.next()).onStatusChanged(e.getRecordId(), done, total);
            }
        }
        // Listeners and the broadcast get raw byte counts, while the record stores the percent.
        broadcastProgress(e, done, total);
    }

    /** The peer rejected the file. */
    @Override
    public void updateTimestamps(long cookie, long shareId, long stateCode) {
        FileTransferEntry e = entryByTransfer(cookie, shareId);
        if (e != null) {
            // The state code is not stored; the record is marked rejected with its progress kept.
            setTransfer(e, TRANSFER_REJECTED, e.getProgress());
            // The message is set send-failed whatever the record's direction.
            setMessageStatus(e, BaseMessage.STATUS_SEND_FAILED);
            notifyEntryStatusChanged(e, TRANSFER_REJECTED);
        }
    }

    /** The transfer was canceled. */
    @Override
    public void markRead(long cookie, long shareId) {
        FileTransferEntry e = entryByTransfer(cookie, shareId);
        // Skips a record already canceled, so a cancel the stack reports after
        // cancelFileTransferSession adds no second onDeleted. On a received record canceled and
        // failed share one code, so an already-failed received record is skipped too.
        if (e != null && e.getStatus() != statusCode(e.getDirection(), TRANSFER_CANCELED)) {
            setTransfer(e, TRANSFER_CANCELED, e.getProgress());
            notifyEntryStatusChanged(e, TRANSFER_CANCELED);
        }
    }

    /** The stack gave the transfer its share id. */
    @Override
    public boolean isRecordPresent(long msgId, long shareId) {
        // Looks only among single-chat records by message id; false when there is none.
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, msgId,
                BaseMessage.CHAT_TYPE_SINGLE);
        if (e == null) {
            return false;
        }
        FileTransferTable.updateTransferId(MessageDao.contentResolver, e.getRecordId(), shareId);
        return true;
    }

    /** The message got its global message id. */
    @Override
    public boolean hasRecord(long msgId, String globalMsgId) {
        // Single-chat only; the global message id goes to both the record and the message's
        // extension row.
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, msgId,
                BaseMessage.CHAT_TYPE_SINGLE);
        if (e == null) {
            return false;
        }
        FileTransferTable.updateGlobalMsgIdByRecordId(MessageDao.contentResolver, e.getRecordId(), globalMsgId,
                BaseMessage.CHAT_TYPE_SINGLE);
        // Keeps the message's global id in step with its record's.
        SmsExtTable.setGlobalIdByMsgId(MessageDao.contentResolver, msgId, globalMsgId);
        return true;
    }

    /** The transfer finished (sent or received). */
    @Override
    public void removeRecord(long cookie, long shareId) {
        FileTransferEntry e = entryByTransfer(cookie, shareId);
        if (e != null) {
            // Runs the completion step of the record's kind; an unknown transfer is ignored.
            completed(e);
        }
    }

    /** The transfer failed. */
    @Override
    public void removeRecordRange(long cookie, long shareId, long stateCode) {
        FileTransferEntry e = entryByTransfer(cookie, shareId);
        if (e != null) {
            // The state code is not stored; failTransfer keeps progress, fails the message and
            // notifies.
            failTransfer(e);
        }
    }

    /** The transfer got its global transfer id; returns the record. */
    @Override
    public long updateGlobalTransId(long msgId, String globalTransId) {
        // Single-chat only; -1 when the message has no file record.
        FileTransferEntry e = FileTransferTable.getFileTransferInfoByRecordId(this.context, msgId,
                BaseMessage.CHAT_TYPE_SINGLE);
        if (e == null) {
            return -1;
        }
        ContentValues cv = new ContentValues();
        cv.put("global_trans_id", globalTransId);
        MessageDao.contentResolver.update(Uri.withAppendedPath(FileTransferTable.fileTransferUri,
                String.valueOf(e.getRecordId())), cv, null, null);
        return e.getRecordId();
    }

    /** The single-chat message holding this global message id, or -1. */
    @Override
    public long findMessageId(String globalMsgId) {
        // queryMessageRecordId already gives -1 on a miss or an error; an id of 0 is also returned
        // as -1.
        long id = FileMessageStore.queryMessageRecordId(globalMsgId);
        return id > 0 ? id : -1;
    }

    /**
     * Stores a file offered in a single chat and tells the listeners; it is accepted at once when
     * auto-accept is on for its kind.
     */
    private void receive(long shareId, String uri, String displayName, String fileName, long size, String globalMsgId,
            String globalMsgTime, String globalTransId, String preview, int duration, int mediaType, int serviceKind) {
        MessageDao.init();
        String from = userPart(uri);
        // The message starts in wait-to-download with the file name as body.
        long msgId = ChatManager.insertSingleMessage(from, fileName, 1, messageTypeOf(mediaType),
                BaseMessage.STATUS_WAIT_TO_DOWNLOAD, System.currentTimeMillis(), false, globalMsgId, globalMsgTime,
                true, serviceKind);
        if (msgId <= 0) {
            return;
        }
        // The record keeps the share id as its transfer id and has no path until it is accepted.
        Uri u = FileTransferTable.addFileTransferEntry(MessageDao.contentResolver, msgId,
                MessageDao.getThreadIdByMsgId(msgId), DIRECTION_IN, fileName, preview, fileTypeOf(mediaType), size, null,
                duration, shareId, TRANSFER_WAIT_DOWNLOAD, displayName, from, globalMsgId, globalMsgTime, globalTransId,
                BaseMessage.CHAT_TYPE_SINGLE, null, 0, 0, null, null, null, null, true, null, serviceKind, null);
        if (u == null) {
            return;
        }
        long recordId = Long.parseLong(u.getLastPathSegment());
        // Rewrites TRANSFER_WAIT_DOWNLOAD as the message's wait-to-download code.
        setInitialStatus(recordId, DIRECTION_IN, TRANSFER_WAIT_DOWNLOAD);
        // For example with sharing on, a video and videoAutoAccept off, auto is false even when
        // autoAccept is on.
        boolean auto = sharing && (mediaType == MEDIA_VIDEO ? this.videoAutoAccept : this.autoAccept);
        List copy;
        synchronized (listeners) {
            copy = new ArrayList(listeners);
        }
        // The last argument is null when the offer will be auto-accepted and the file type
        // otherwise.
        for (Iterator it = copy.iterator(); it.hasNext();) {
            ((MessageEventListener) it.next()).onMessageReceived(recordId, msgId, from, fileName, mediaType,
                    auto ? null : fileTypeOf(mediaType));
        }
        // Automatic acceptance happens only when no listener is registered; with listeners,
        // accepting is left to them.
        if (copy.isEmpty() && auto) {
            acceptFileTransferById(recordId);
        }
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        // The incoming broadcast is sent after any automatic accept, and only when a context is
        // set.
        intent.putExtra("message", MessageDao.getMessage(msgId, BaseMessage.CHAT_TYPE_SINGLE));
        if (this.context != null) {
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    /** A file or image offered (share types 0 and others). */
    @Override
    public void receiveFile(long shareId, String uri, String displayName, String fileName, int size,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contId, String replyToContId, boolean needDisplay,
            int serviceKind, String fileId) {
        // Every offer reaching this callback is stored as an image.
        receive(shareId, uri, displayName, fileName, size, globalMsgId, globalMsgTime, globalTransId, preview, 0,
                MEDIA_IMAGE, serviceKind);
    }

    /** A video offered. */
    @Override
    public void receiveFileWithDuration(long shareId, String uri, String displayName, String fileName, int size,
            String globalMsgId, String globalMsgTime, String globalTransId, long duration, String preview,
            String downloadUrl, long validity, int transferType, String contId, String replyToContId,
            boolean needDisplay, int serviceKind) {
        // A video offer; its duration is narrowed to int.
        receive(shareId, uri, displayName, fileName, size, globalMsgId, globalMsgTime, globalTransId, preview,
                (int) duration, MEDIA_VIDEO, serviceKind);
    }

    /** A voice message offered. */
    @Override
    public void receiveFileWithSize(long shareId, String uri, String displayName, String fileName, int size,
            long duration, String globalMsgId, String globalMsgTime, String globalTransId, String downloadUrl,
            long validity, int transferType, String contId, String replyToContId, boolean needDisplay,
            int serviceKind) {
        // A voice offer, stored without a preview.
        receive(shareId, uri, displayName, fileName, size, globalMsgId, globalMsgTime, globalTransId, null,
                (int) duration, MEDIA_PTT, serviceKind);
    }

    /** A vCard offered. */
    @Override
    public void receiveFileBasic(long shareId, String uri, String displayName, String fileName, int size,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contId, String replyToContId, boolean needDisplay) {
        // A vCard offer, stored with service kind 0.
        receive(shareId, uri, displayName, fileName, size, globalMsgId, globalMsgTime, globalTransId, preview, 0,
                MEDIA_VCARD, 0);
    }

    /** Another kind of file offered. */
    @Override
    public void receiveFileExt(long shareId, String uri, String displayName, String fileName, int size,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contId, String replyToContId, boolean needDisplay,
            String fileId, int serviceKind, long duration) {
        // Stored as a plain file; completed may later turn it into a location when the received
        // file reads as one.
        receive(shareId, uri, displayName, fileName, size, globalMsgId, globalMsgTime, globalTransId, preview,
                (int) duration, MEDIA_FILE, serviceKind);
    }

    /** Stores a file offered in a group and accepts it when group auto-accept is on. */
    private void receiveGroup(long shareId, String globalGroupId, String chatUri, String tel, String fileName,
            long size, String globalTransId, String preview, int duration, int mediaType) {
        MessageDao.init();
        // The group's thread is found by the chat uri; an unknown group is logged and the offer
        // dropped.
        long threadId = GroupMessageTable.getThreadIdByGlobalMsgIdAlt(chatUri);
        if (threadId <= 0) {
            this.logger.error("receiveGroup: no group for " + chatUri);
            return;
        }
        String from = userPart(tel);
        // Received group messages keep the plain message type, without the 100 added to sent group
        // files, and start in the group sent status.
        Uri uri = GroupMessageTable.insertGroupMessage(MessageDao.contentResolver, threadId, messageTypeOf(mediaType),
                from, 0, ContentProviderHolder.GROUP_SENT, fileName, null, 0, null, null, 0, null, null, null, null,
                0, 0);
        if (uri == null) {
            return;
        }
        long msgId = Long.parseLong(uri.getLastPathSegment());
        // The peer stored is the sender's user part; no global message id is kept.
        Uri u = FileTransferTable.addFileTransferEntry(MessageDao.contentResolver, msgId, threadId, DIRECTION_IN,
                fileName, preview, fileTypeOf(mediaType), size, null, duration, shareId, TRANSFER_WAIT_DOWNLOAD, null,
                from, null, null, globalTransId, BaseMessage.CHAT_TYPE_GROUP, null, 0, 0, null, null, null, null, true,
                null, 0, null);
        if (u == null) {
            return;
        }
        long recordId = Long.parseLong(u.getLastPathSegment());
        setInitialStatus(recordId, DIRECTION_IN, TRANSFER_WAIT_DOWNLOAD);
        // For example a vCard with groupFileAutoAccept on and autoAcceptGroupVcard off is not
        // accepted. Unlike single chat, listeners are not called and sharing is not checked.
        boolean auto = this.groupFileAutoAccept && (mediaType != MEDIA_VCARD || autoAcceptGroupVcard);
        if (auto) {
            acceptFileTransferById(recordId);
        }
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        intent.putExtra("message", MessageDao.getMessage(msgId, BaseMessage.CHAT_TYPE_GROUP));
        if (this.context != null) {
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    /**
     * A group voice offer, with the thumbnail stored as its preview.
     */
    @Override
    public void storeGroupPtt(long shareId, String globalGroupId, String convId, String chatUri, String tel,
            String fileName, long size, long duration, String fileDuration, String thumbnail, String globalTransId,
            long partpListId, String reserved, long cancelUri, int trxFrom, String trxTime, String contId,
            String storePath) {
        receiveGroup(shareId, globalGroupId, chatUri, tel, fileName, size, globalTransId, thumbnail, (int) duration,
                MEDIA_PTT);
    }

    /**
     * A group video offer; the preview argument is stored, not the thumbnail.
     */
    @Override
    public void storeGroupVideo(long shareId, String globalGroupId, String convId, String chatUri, String tel,
            String fileName, long size, long duration, String fileDuration, String thumbnail, String globalTransId,
            long partpListId, String preview, String reserved, long cancelUri, int trxFrom, String trxTime,
            String contId, String storePath) {
        receiveGroup(shareId, globalGroupId, chatUri, tel, fileName, size, globalTransId, preview, (int) duration,
                MEDIA_VIDEO);
    }

    /**
     * Every file reaching this callback is stored as a vCard, with no preview.
     */
    @Override
    public void storeGroupFileWithoutPreview(long shareId, String globalGroupId, String convId, String chatUri,
            String tel, String fileName, long size, String fileDuration, String thumbnail, String globalTransId,
            long partpListId, String reserved, long cancelUri, int trxFrom, String trxTime, String contId,
            String storePath) {
        receiveGroup(shareId, globalGroupId, chatUri, tel, fileName, size, globalTransId, null, 0, MEDIA_VCARD);
    }

    /**
     * A group image offer, stored with its preview.
     */
    @Override
    public void storeGroupImage(long shareId, String globalGroupId, String convId, String chatUri, String tel,
            String fileName, long size, String fileDuration, String thumbnail, String globalTransId,
            long partpListId, String preview, String reserved, long cancelUri, int trxFrom, String trxTime,
            String contId, String storePath) {
        receiveGroup(shareId, globalGroupId, chatUri, tel, fileName, size, globalTransId, preview, 0, MEDIA_IMAGE);
    }

    /**
     * A group offer of any other kind, stored as a plain file with its duration narrowed to int.
     */
    @Override
    public void storeGroupFile(long shareId, String globalGroupId, String convId, String chatUri, String displayName,
            String tel, String fileName, long size, String fileDuration, String thumbnail, String globalTransId,
            long partpListId, String preview, String reserved, long cancelUri, int trxFrom, String trxTime,
            String contId, String storePath, long duration) {
        receiveGroup(shareId, globalGroupId, chatUri, tel, fileName, size, globalTransId, preview, (int) duration,
                MEDIA_FILE);
    }
}
