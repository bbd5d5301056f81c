package com.huawei.rcs.message;

import com.huawei.rcs.address.Address2;

/**
 * A video message: its file, length in seconds and size.
 */
public class VideoMessage extends FileMessage {

    protected VideoMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes,
            String filePath, int chatType) {
        super(keyId, sender, contact, bareMessage, attributes, MESSAGE_TYPE_VIDEO, chatType);
        if (filePath != null) {
            setFilePath(filePath);
        }
    }

    public final String getVideoPath() {
        return getFilePath();
    }

    public final long getVideoSize() {
        return getFileSize();
    }

    /** Length in seconds; the duration is stored in seconds. */
    public final int getPlayLength() {
        long duration = getDuration();
        return duration < 0 ? 0 : (int) duration;
    }

    public final int getPlayTime() {
        return getPlayLength();
    }

    public final void cancelTransfer() {
        cancel();
    }
}
