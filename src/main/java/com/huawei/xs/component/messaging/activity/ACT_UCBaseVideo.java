/*
 * Plays a local video file into a SurfaceView with a lazily created MediaPlayer and runs a Timer
 * that schedules a VideoProgressTimerTask while playback runs. Subclasses must assign surfaceView
 * and filePath before calling togglePlayback. The first call builds, prepares and starts the
 * player; later calls pause it or resume it. Each start or resume replaces the progress timer, so
 * no more than one progress task is scheduled at a time.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The classes that show video.
 *
 */
public class ACT_UCBaseVideo extends Activity {

    protected SurfaceView surfaceView;

    protected TextView progressText;

    protected final String tag = this.getClass().getSimpleName();

    Handler handler = new Handler();

    protected MediaPlayer mediaPlayer;

    protected int surfaceWidth = 480;

    protected int surfaceHeight = 640;

    private int UPDATE_DELAY = 200;

    private int UPDATE_PERIOD = 1000;

    protected String filePath = "";

    private Timer progressTimer = null;

    private TimerTask progressTask = null;

    /**
     * Created with this activity so the listener can call back into its playback methods.
     */
    View.OnClickListener clickListener = new BaseVideoClickListener(this);

    protected final void setupSurface() {
        surfaceView.setOnClickListener(clickListener);
        // Height is passed as the width argument, so with the defaults the surface buffer is 640
        // wide by 480 high.
        surfaceView.getHolder().setFixedSize(surfaceHeight, surfaceWidth);
    }

    protected final void togglePlayback() throws IOException {
        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
                // Resuming restarts the progress timer because startProgressTimer first cancels
                // any earlier timer and task.
                this.startProgressTimer();
            }
        } else {
            // First call only: the player is created here and kept in mediaPlayer for every later
            // toggle.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setDisplay(surfaceView.getHolder());
            LogHelper.logDebug(tag, "play filename = " + filePath);
            try {
                mediaPlayer.setDataSource(filePath);

                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a bad path or unreadable file the player is released and nulled, so the next
                // toggle tries to build a new one.
                mediaPlayer.release();
                mediaPlayer = null;
                throw e;
            }
            mediaPlayer.start();

            // play time
            this.startProgressTimer();
            // set playback completion listener
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        }
    }

    protected void pausePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    protected void seekToStart() {
        mediaPlayer.seekTo(0);
    }

    protected final void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Cancels first, and cancelProgressTimer nulls both fields, so a new Timer and task are always
     * built; a cancelled TimerTask cannot be scheduled again.
     */
    private void startProgressTimer() {
        cancelProgressTimer();
        if (progressTimer == null) {
            progressTimer = new Timer();
        }

        if (progressTask == null) {
            progressTask = new VideoProgressTimerTask(this);
        }

        // The first progress tick fires 200 ms after start, then one fires every 1000 ms.
        progressTimer.schedule(progressTask, UPDATE_DELAY, UPDATE_PERIOD);
    }
}
