/*
 * Sends text, files, images, voice clips, vCards and videos to a fixed list of recipients in one
 * step, and returns the stored message that each send produced. Each send method first checks its
 * input, the shared MessagingManager and the MessagingApi limits. It then hands the thread id and
 * the recipient list to the manager and looks the resulting message up in MessageStore. Transfers
 * are matched to their message through the value the session returns from getTransferredBytes.
 * Drafts, unread count, location, resend and image-by-id operations return fixed values, while
 * refresh and removeFromStore act on the group message table.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.sci.SciLog;

import java.util.List;

/**
 * Conversation that sends each message to a list of recipients at once.
 */
public final class MassConversation extends Conversation {
    /**
     * Raw list handed unchanged to every mass send and transfer call of the manager; this class
     * never reads or alters its elements.
     */
    private List recipients;
    private String lastMessage;

    /**
     * thread, threadId and conversationType are fields inherited from Conversation, filled here so
     * the send methods can pass threadId to the manager.
     */
    protected MassConversation(List recipients, BaseMessage thread, long id, String topic) {
        this.recipients = recipients;
    	this.thread = thread;
        this.threadId = id;
        // The same value 3 is passed to queryMessage when a sent text is looked up in
        // sendText.
        this.conversationType = 3;
        lastMessage = null;
    }

    @Override
    public final TextMessage sendText(String text) {
        SciLog.logApi("IMMassConversation", "sendText threadId:" + threadId);
        // The cast picks the two-argument overload, so both text entry points share the same
        // manager check and location branch.
        return sendText(text, (Intent) null);
    }

    @Override
    public final TextMessage sendText(String data, Intent intent) {
    	if(intent != null){
    		SciLog.logApi("IMMassConversation", "sendText intent");
    	}
        // Stays null when there is no manager, when the store lookup finds nothing, or when the
        // stored message is not a TextMessage.
        TextMessage message = null;
        MessagingManager manager = MessagingManager.getInstance();
        if (manager != null) {
        	// A non-null JSON result sends the text as a location file transfer; a null result
        	// falls through to a plain mass text send.
        	String locationMsg = Conversation.buildTextLocationJson(data, intent);
        	if (locationMsg != null) {
        		// Location payloads go out as a transfer to all recipients
        		SciLog.d("IMMassConversation", "sendMassTextMsg locationMsg:" + locationMsg);
        		IFileTransferSession session = manager.transferMassLocationFile(
                        threadId, recipients, locationMsg);
                try {
                    if (session != null) {
                    	// The returned instance is discarded; the lookup on the next line is a
                    	// static call.
                    	MessageStore.getInstance();
                    	// The session's getTransferredBytes value serves as the store lookup key;
                    	// a RemoteException from the session leaves message null.
                    	BaseMessage msg = MessageStore.findMessage(session.getTransferredBytes());
                        if (msg instanceof TextMessage) {
                            message = (TextMessage) msg;
                        }
                    }
                } catch (RemoteException e) {
                }
        	} else {
        		// The id returned by the manager is looked up with type 3, the same value stored
        		// in conversationType by the constructor.
        		long messageId = manager.sendMassMessage(threadId, recipients, data, intent);
        		MessageStore.getInstance();
        		BaseMessage msg = MessageStore.queryMessage(messageId, 3);
                if (msg instanceof TextMessage) {
                    message = (TextMessage) msg;
                }
        	}
        }
        return message;
    }

    @Override
    public final FileMessage sendFile(String filename, String previewImage) {
        // Only a call that includes a preview is logged; a null preview still goes on to the send.
        if (previewImage != null) {
            SciLog.logApi("IMMassConversation", "sendFile threadId:" + threadId + " file:" + filename
                    + " previewImage:" + previewImage);
        }
        // A file sent through this public method always carries a null intent into the shared
        // helper.
        return sendFileInternal(filename, previewImage, null);
    }

    @Override
    public final ImageMessage sendImage(String imageFile, String previewImage) {
        if (previewImage != null) {
            SciLog.logApi("IMMassConversation", "sendImage imageFile:" + imageFile + " previewImage:" + previewImage);
        }
        FileMessage message = null;
        // Empty or null paths are rejected before the manager is fetched, so no transfer is
        // started.
        if (TextUtils.isEmpty(imageFile)) {
            return null;
        }

        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null) {
            return null;
        }

        // Either check returning true stops the send. Images are the only caller here passing true
        // as the second upload-check argument; voice, vCard, video and file sends pass false.
        if (MessagingApi.checkShareFileUpload(imageFile, true) ||
                MessagingApi.checkPreviewFileSizeError(previewImage)) {
            return null;
        }

        // The image path and preview go to the manager together with -1L, the same constant passed
        // by the voice, vCard, video and file transfers.
        IFileTransferSession session = manager.transferMassPreviewFile(threadId, recipients, imageFile, -1L, previewImage);
        try {
            if (session != null) {
            	MessageStore.getInstance();
            	// The found message is returned only if it is an ImageMessage, after its timestamp
            	// is overwritten with the local clock.
            	message = MessageStore.findFileMessage(session.getTransferredBytes());
                if (message instanceof ImageMessage) {
                    ((ImageMessage) message).setTimestamp(System.currentTimeMillis());
                    return (ImageMessage) message;
                }
            }
        } catch (RemoteException e) {
        }
        return null;
    }

    @Override
    public final ImageMessage sendImage(String msgid) {
        return null;
    }

    @Override
    public final ContentMessage sendVoice(String voiceFile, int voiceMsgDuration) {
        SciLog.logApi("IMMassConversation", "sendVoice voiceFile:" + voiceFile + " duration:" + voiceMsgDuration);

        if (TextUtils.isEmpty(voiceFile)) {
            return null;
        }

        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null) {
            return null;
        }

        if (MessagingApi.checkShareFileUpload(voiceFile, false)) {
            return null;
        }

        // The voice duration is forwarded unchanged; the checks above skip the preview-size test
        // that images and files apply.
        IFileTransferSession session = manager.transferMassPttFile(threadId, recipients, voiceFile, voiceMsgDuration, -1L);
        try {
            if (session != null) {
            	MessageStore.getInstance();
            	FileMessage message = MessageStore.findFileMessage(session.getTransferredBytes());
                // A FileMessage that is not a ContentMessage yields null even though the transfer
                // started.
                if (message instanceof ContentMessage) {
                    ((ContentMessage) message).setTimestamp(System.currentTimeMillis());
                    return (ContentMessage) message;
                }
            }
        } catch (RemoteException e) {
        }
        return null;
    }

    @Override
    public final ContentMessage sendVoiceAsFailed(String path, long delayMillis) {
        return null;
    }

    @Override
    public final VCardMessage sendVcard(String vcardFile) {
        SciLog.logApi("IMMassConversation", "sendVcard vcardFile:" + vcardFile);

        if (TextUtils.isEmpty(vcardFile)) {
            return null;
        }

        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null) {
            return null;
        }

        if (MessagingApi.checkShareFileUpload(vcardFile, false)) {
            return null;
        }

        // No preview is given for vCards, so the last argument is null.
        IFileTransferSession session = manager.transferMassVcardFile(threadId, recipients, vcardFile, -1L, null);
        try {
            if (session != null) {
            	MessageStore.getInstance();
            	FileMessage message = MessageStore.findFileMessage(session.getTransferredBytes());
                VCardMessage info = null;
                if (message instanceof VCardMessage) {
                    info = (VCardMessage) message;
                }
                if (info != null) {
                    info.setTimestamp(System.currentTimeMillis());
                }
                // Returns null when the stored message is missing or not a VCardMessage, the same
                // as when there is no session.
                return info;
            }
        } catch (RemoteException e) {
        }
        return null;
    }
    
    @Override
    public final VideoMessage sendVideo(String videoFile) {
    	SciLog.logApi("IMMassConversation", "sendVideo videoFile:" + videoFile);
        return sendVideoWithPreview(videoFile, null);
    }

    /**
     * Runs five checks in order: empty path, missing manager, the upload check,
     * checkShareTimeError on the video, and the preview-size check with a null preview. The first
     * one that fails returns null before any transfer is started.
     */
    private VideoMessage sendVideoWithPreview(String videoFile, String previewImage) {
        if (TextUtils.isEmpty(videoFile)) {
            return null;
        }

        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null) {
            return null;
        }

        if (MessagingApi.checkShareFileUpload(videoFile, false)) {
            return null;
        }

        if (MessagingApi.checkShareTimeError(videoFile)) {
            return null;
        }

        if (MessagingApi.checkPreviewFileSizeError(null)) {
            return null;
        }

        // With a session present, the result is the stored VideoMessage with a fresh timestamp, or
        // null if the lookup gives another type.
        IFileTransferSession session = manager.transferMassVideoFile(threadId, recipients, videoFile, -1L, null);
        try {
            if (session != null) {
            	MessageStore.getInstance();
            	FileMessage message = MessageStore.findFileMessage(session.getTransferredBytes());
                VideoMessage video = null;
                if (message instanceof VideoMessage) {
                    video = (VideoMessage) message;
                }
                if (video != null) {
                    video.setTimestamp(System.currentTimeMillis());
                }
                return video;
            }
        } catch (RemoteException e) {
        }
        return null;
    }

    @Override
    public final String getDraft() {
        return null;
    }

    @Override
    public final boolean removeDraft() {
        return false;
    }

    @Override
    public final int getUnreadCount() {
        return 0;
    }

    @Override
    public final void refresh() {
        // A threadId of 0 or below marks nothing read, so a conversation with no stored thread
        // leaves the table untouched.
        if (threadId > 0) {
        	GroupMessageTable.markAllMessagesRead(threadId);
        }
    }

    /**
     * Deletes the mass thread's messages and its pin.
     */
    @Override
    public final void removeFromStore() {
        // MessageDao is initialised before its static contentResolver is read on the next line.
        MessageDao.init();
        GroupMessageTable.deleteByThreadId(MessageDao.contentResolver, this.threadId);
        // The pin is removed using the kind returned by getThreadKind together with the thread id,
        // after the thread's rows are deleted.
        TopConversations.removeTop(getThreadKind(), this.threadId);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final boolean saveDraft(String path) {
        boolean exists = false;
        return exists;
    }

    @Override
    public final LocationMessage sendLocation(double latitude, double longitude, String mapUrl,
    		String joinnedMapUrl) {
    	return null;
    }
    
    /**
     * Shared by sendFile: validates the path, the manager, the upload limit and the preview size,
     * then starts a mass transfer. It returns whatever FileMessage the store holds for the
     * session's key, stamped with the current time, or null at the first failed step.
     */
    private FileMessage sendFileInternal(String path, String previewImage, Intent intent) {
        FileMessage message = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        MessagingManager manager = MessagingManager.getInstance();
        if (manager == null) {
            return null;
        }

        if (MessagingApi.checkShareFileUpload(path, false)) {
            return null;
        }

        if (MessagingApi.checkPreviewFileSizeError(previewImage)) {
            return null;
        }

        // The preview path is forwarded with the same -1L constant as the other transfers and a
        // trailing 0.
        IFileTransferSession session = manager.transferMassFile(threadId, recipients, path, -1L, previewImage, 0);
        try {
            if (session != null) {
            	MessageStore.getInstance();
                FileMessage sent = MessageStore.findFileMessage(session.getTransferredBytes());
                // A null lookup result is returned as null without a timestamp being set.
                if (sent != null) {
                    sent.setTimestamp(System.currentTimeMillis());
                }
                message = sent;
            }
        } catch (RemoteException e) {
        }
        return message;
    }
}
