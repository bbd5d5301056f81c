/*
 * When playback completes, returns the video screen to the start by calling seekToStart, ignoring
 * which MediaPlayer finished.
 */
package com.huawei.xs.component.messaging.activity;

import android.media.MediaPlayer;

final class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener
{

    VideoCompletionListener(ACT_UCBaseVideo video)
    {
        this.video = video;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        video.seekToStart();
    }
    
    private final ACT_UCBaseVideo video;

}
