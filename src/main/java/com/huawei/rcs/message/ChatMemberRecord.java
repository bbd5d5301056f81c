/*
 * Holds one record that combines the file-transfer fields inherited from FileTransferInfo with its
 * own fields: nickname, rcs id, role, kind, unread count, status and direction. The long
 * constructor fills the inherited fields and most of the record's own fields. Role and nickname
 * are only set through their setters, so after construction they keep their defaults of 0 and
 * null.
 */
package com.huawei.rcs.message;

import android.content.Context;

public class ChatMemberRecord extends FileTransferInfo {
    private String nickname;
    private String rcsId;
    private int role;
    private int kind;
    private int unreadCount;
    private int status;
    private int direction;

    public ChatMemberRecord(Context context) {
        super(context);
    }

    /**
     * Assigns the inherited fields directly, so they must be visible to this subclass. Role and
     * nickname are not among the parameters.
     */
    public ChatMemberRecord(Context context, long id, long conversationId,
                            String fileName, String filePath, int state, int mode,
                            long fileSize, int errorCode, int kind, int unreadCount,
                            String rcsId, String mimeType, String thumbnailPath, int status,
                            int direction) {
        super(context);
        this.id = id;
        this.conversationId = conversationId;
        this.fileName = fileName;
        this.filePath = filePath;
        this.state = state;
        this.mode = mode;
        this.fileSize = fileSize;
        this.errorCode = errorCode;
        this.kind = kind;
        this.unreadCount = unreadCount;
        this.rcsId = rcsId;
        this.thumbnailPath = thumbnailPath;
        this.mimeType = mimeType;
        this.status = status;
        this.direction = direction;
    }

    public final void setRole(int role) {
        this.role = role;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final void setRcsId(String rcsId) {
        this.rcsId = rcsId;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both direction accessors override the parent's and use this class's own direction field, so
     * getDirection returns what setDirection or the constructor stored here.
     */
    @Override
    public final int getDirection() {
        return this.direction;
    }

    @Override
    public final void setDirection(int direction) {
        this.direction = direction;
    }
}
