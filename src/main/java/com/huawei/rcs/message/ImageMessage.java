/*
 * Image variant of FileMessage. The constructor passes type code 5 to the parent and, when content
 * is non-empty, stores it as the file path. reSend retransmits the image through MessagingManager
 * according to the chat type, and equality and hashing defer to the parent.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.sci.SciLog;

public final class ImageMessage extends FileMessage {
    protected ImageMessage(long key, boolean incoming, Address2 address, String msgId, String subject, String content, int chatType) {
        super(key, incoming, address, msgId, subject, 5, chatType);
        // A null or empty content leaves the file path as the parent set it.
        if (!TextUtils.isEmpty(content)) {
            setFilePath(content);
        }
    }

    /**
     * Decodes the full file at the stored path on each call. BitmapFactory returns null when the
     * file is missing or not a decodable image.
     */
    public final Bitmap getThumbnailBitmap() {
        return BitmapFactory.decodeFile(getFilePath());
    }

    @Override
    public final void reSend(Context context) {
        SciLog.logApi("IM_ImageMessage", "reSend keyId : " + getKeyId() + " chatType : " + this.chatType);
        // Status 32 is logged as in progress, so no second transfer is started.
        if (getStatus() == 32) {
            SciLog.logApi("IM_ImageMessage", "reSend now is progressing, so return.");
            return;
        }
        long key = getKey();
        MessagingManager instance = MessagingManager.getInstance();
        if (key <= 0 || instance == null) {
            return;
        }
        // Retransmission happens only when checkShareFile returns false for the path.
        if (!MessagingApi.checkShareFile(getFilePath(), false)) {
            switch (getChatType()) {
                case 1:
                    instance.transferImageFile(getContact().getNumber(), getFilePath(), key, getSubject(), getParticipantCount(), null, 0);
                    return;
                // Group chat: the group name is looked up from this message's thread, and with no
                // name nothing is sent.
                case 2:
                    String chatGroupNameByThreadId = ChatGroupStore.getChatGroupNameByThreadId(context, GroupMessageTable.getThreadIdByMsgId(context, key));
                    long threadIdByKey = MessageDao.getThreadIdByKey(Long.toString(key), 2);
                    if (chatGroupNameByThreadId != null) {
                        instance.transferImage(chatGroupNameByThreadId, getFilePath(), threadIdByKey, getSubject());
                        return;
                    }
                    return;
                // Any chat type other than 1 or 2 sends nothing.
                default:
                    return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
