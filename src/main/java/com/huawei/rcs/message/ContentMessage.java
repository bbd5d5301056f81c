package com.huawei.rcs.message;

import android.media.MediaPlayer;

import com.huawei.rcs.address.Address2;

import java.io.IOException;

/**
 * A voice (push-to-talk) message. One voice message plays at a time; starting another stops the
 * one playing. beginUpdate/endUpdate bracket a change of the audio route: a message playing when
 * it begins is started again from the start when it ends.
 */
public class ContentMessage extends FileMessage {
    private static ContentMessage playing;
    private static MediaPlayer player;
    private static boolean updating;

    protected ContentMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes,
            String filePath, int chatType) {
        super(keyId, sender, contact, bareMessage, attributes, MESSAGE_TYPE_VOICE, chatType);
        if (filePath != null) {
            setFilePath(filePath);
        }
    }

    public final synchronized boolean isPlaying() {
        return playing != null && playing.keyId == this.keyId && player != null;
    }

    public final boolean isRead() {
        return FileMessageStore.queryReadFlag(getKeyId()) != 0;
    }

    /**
     * Plays the voice file and marks the message read. Returns false when the file cannot be
     * played.
     */
    public final boolean play() {
        stopPlaying();
        final MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(getFilePath());
            mp.prepare();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer done) {
                    synchronized (ContentMessage.class) {
                        if (player == mp) {
                            player.release();
                            player = null;
                            playing = null;
                        }
                    }
                }
            });
            mp.start();
        } catch (IOException e) {
            mp.release();
            return false;
        } catch (RuntimeException e) {
            mp.release();
            return false;
        }
        synchronized (ContentMessage.class) {
            player = mp;
            playing = this;
        }
        markRead();
        return true;
    }

    public static synchronized void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (!updating) {
            playing = null;
        }
    }

    public static synchronized void beginUpdate() {
        updating = true;
        stopPlaying();
    }

    public static void endUpdate() {
        ContentMessage again;
        synchronized (ContentMessage.class) {
            updating = false;
            again = playing;
            playing = null;
        }
        if (again != null) {
            again.play();
        }
    }
}
