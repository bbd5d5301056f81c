/*
 * Plays a video file on a SurfaceView with MediaPlayer, taken either from a VideoMessage passed to
 * launch or, when no message extra is present, from path, duration and size extras of a preview
 * intent. onCreate fills the title, a "sizeK  m:ss" label and a time label from whichever source,
 * and wires the click listeners and a surface callback. onStart creates the player; playVideo
 * prepares it on the surface holder and starts it with the progress timer when autoPlay is true.
 * onPause pauses, saves playPosition and turns autoPlay off; onDestroy stops the timer and
 * releases the player. With "entranceFromPreview" set, the send layout is shown and back asks for
 * confirmation before discarding.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TimeFormatUtil;
import com.huawei.xs.widget.base.util.ViewUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity for show Video
 */
public class ACT_UCShowVideo extends Activity {
    /** UC MediaPlayer */
    MediaPlayer mediaPlayer;

    /** UC titlebar */
    XSPTitlebarView titleBar;

    /** UC surfaceView */
    SurfaceView surfaceView;

    /** UC message */
    VideoMessage message;

    /** UC videomessage file path */
    String filePath;

    /** UC message file duration */
    int duration;

    /** UC video time */
    TextView timeView;

    /** UC video size and time view */
    private TextView sizeView;

    /** UC is playBack layout */
    View playButton;

    /** UC send layout shown in preview */
    private RelativeLayout sendLayout;

    /** UC constants duration time */
    int minutes;

    /** UC constants duration time */
    int seconds;

    /** UC constants file size */
    private long fileSize;

    /** progress timer */
    private Timer progressTimer = null;

    /** progress timer task */
    private TimerTask progressTask = null;

    /** progress timer delay */
    private int timerDelay = 1000;

    /** progress timer period */
    private int timerPeriod = 1000;

    /** Alert Dialog */
    XSPAlertDialog confirmDialog;

    /** start playing as soon as the player is prepared */
    boolean autoPlay = true;

    /** play position */
    int playPosition;

    /** UC videoWidth */
    private int videoWidth = 480;

    /** UC videoHeight */
    private int videoHeight = 640;

    /** handler of message */
    Handler handler = new VideoTimeHandler(this);

    /** click on the video surface */
    View.OnClickListener titleClickListener = new VideoPauseClickListener(this);

    /** click to send video */
    private View.OnClickListener sendYesListener = new VideoSendClickListener(this);

    /** click to cancel sending video */
    private View.OnClickListener sendNoListener = new VideoCloseClickListener(this);

    /** confirms discarding the video */
    private View.OnClickListener backOkListener = new VideoDiscardClickListener(this);

    /**
     * Sets autoPlay to false and returns false; the value argument is not read.
     */
    static boolean disableAutoPlay(ACT_UCShowVideo video, boolean value) {
        video.autoPlay = false;
        return false;
    }

    /**
     * Sets playPosition to 0 and returns 0; the position argument is not read.
     */
    static int resetPlayPosition(ACT_UCShowVideo video, int position) {
        video.playPosition = 0;
        return 0;
    }

    /** prepares the player with the video file and starts it when auto play is on */
    static void playVideo(ACT_UCShowVideo video) throws IOException {
        // reset returns the player to the idle state, where setDataSource is allowed, so a reused
        // player can be prepared again.
        video.mediaPlayer.reset();
        video.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Output goes to the surface view's holder, which must already be usable when this runs.
        video.mediaPlayer.setDisplay(video.surfaceView.getHolder());
        LogHelper.logDebug("PlayerActivity", "play filename = " + video.filePath);
        video.mediaPlayer.setDataSource(video.filePath);
        // prepare blocks until the file is ready; an unreadable path throws IOException to the
        // caller.
        video.mediaPlayer.prepare();
        // When autoPlay is false, as after onPause, the player stays prepared but not started and
        // no timer runs.
        if (video.autoPlay) {
            video.mediaPlayer.start();
            video.startProgressTimer();
        }
        // The completion listener is attached after a possible start.
        video.mediaPlayer.setOnCompletionListener(new ShowVideoCompletionListener(video));
    }

    /** show the video, if the message is null, then it is an entrance from preview */
    public static void launch(Context context, BaseMessage msg) {
        // Putting the extra even when msg is null still gives the intent an extras bundle, which
        // onCreate and onBackRequested read.
        Intent intent = new Intent(context, ACT_UCShowVideo.class);
        intent.putExtra("Param_Mesage", msg);
        context.startActivity(intent);
    }

    /** handle the result from the SelectContact after forwarding the message successfully */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logDebug("PlayerActivity", "onActivityResult");
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // set the selected contact number
        String number = "";
        // Request code 5 forwards the video to the picked contact and then closes this viewer.
        switch (requestCode) {
        case 5: // select contact
            number = data.getStringExtra("contactId");
            LogHelper.logDebug("PlayerActivity", "onActivityResult number =" + number);
            ACT_UCMessagingChat.startChatForward(this, number, this.message);
            finish();
            break;
        }
    }

    /** on back request */
    final void onBackRequested() {
        // From preview, a dialog sends cancel to sendNoListener and OK to backOkListener; any
        // other entrance closes at once.
        if (this.getIntent().getExtras().getBoolean("entranceFromPreview")) {
            confirmDialog
                    .showTwoButtonDialog(
                            getString(ComponentResourceIds.str_base_title_tips),
                            getString(ComponentResourceIds.str_messaging_take_video_show_back_and_discard_video_009_006),
                            getString(ComponentResourceIds.str_base_action_cancel),
                            sendNoListener,
                            getString(ComponentResourceIds.str_base_action_ok),
                            backOkListener, true);
        } else {
            finish();
        }
    }

    /** onKeyDown */
    @Override
    public boolean onKeyDown(int reqeuestCode, KeyEvent evt) {
        LogHelper.logDebug("PlayerActivity", "onKeyDown keyCode = " + reqeuestCode);
        // The back key is consumed so onBackRequested alone decides whether to finish.
        if (reqeuestCode == KeyEvent.KEYCODE_BACK) {
            onBackRequested();
            return true;
        }
        return super.onKeyDown(reqeuestCode, evt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(LayoutResources.messaging_activity_006_show_video);

        // Null when opened from preview, which selects the else branch below.
        this.message = (VideoMessage) this.getIntent().getSerializableExtra("Param_Mesage");

        LogHelper.logDebug("PlayerActivity", "onCreate() mMessage:" + this.message);

        this.titleBar = (XSPTitlebarView) this.findViewById(ResourceIds.titleLayout);
        this.confirmDialog = new XSPAlertDialog(this);

        Bundle bundleValue = this.getIntent().getExtras();
        if (this.message != null) {
            // perview or sender
            String FileName = this.message.getFilePath();

            // "/sdcard/v/clip.mp4" gives "clip.mp4"; a path without "/" gives index -1 + 1 = 0,
            // the whole string.
            this.titleBar.setTitle(FileName.substring(FileName.lastIndexOf("/") + 1));

            // The cast applies before division, so a duration of 125 gives minutes 2 and seconds
            // 5.
            this.minutes = (int) this.message.getDuration() / 60;
            this.seconds = (int) this.message.getDuration() % 60;

            this.filePath = this.message.getFilePath();
            this.fileSize = this.message.getFileSize();
        } else {
            // through entrance
            this.titleBar.setTitle(this.getString(ComponentResourceIds.str_messaging_type_video_002_005));

            // get video information from preview intent
            this.duration = bundleValue.getInt("videoFileDuration");
            this.minutes = this.duration / 60;
            this.seconds = this.duration % 60;

            this.filePath = bundleValue.getString("videoFilePath");

            this.fileSize = bundleValue.getLong("videoFileSize");
        }

        this.sizeView = (TextView) this.findViewById(ResourceIds.showvideo_time_and_size);
        // Integer division truncates: 250000 bytes show as "244K".
        this.sizeView.setText(this.fileSize / 1024 + "K" + "  " + this.minutes
                + ":" + TimeFormatUtil.padTwoDigits(this.seconds));

        this.timeView = (TextView) this.findViewById(ResourceIds.show_video_time);
        this.timeView.setText(this.minutes + ":"
                + TimeFormatUtil.padTwoDigits(this.seconds));

        // get the videoView and sendLayout Height
        this.sendLayout = (RelativeLayout) this.findViewById(ResourceIds.rl_send_video);

        // if come from preview, then set the layout-button display
        if (bundleValue.getBoolean("entranceFromPreview")) {
            ViewUtils.setVisibility(this.sendLayout, View.VISIBLE);
        }

        this.playButton = this.findViewById(ResourceIds.videoplay);
        View.OnClickListener playListener = new VideoPlayClickListener(this);

        // Hidden at start; onPause shows it again so playback can be resumed.
        this.playButton.setVisibility(View.GONE);
        this.playButton.setOnClickListener(playListener);
        this.findViewById(ResourceIds.preview_send_video).setOnClickListener(
                playListener);

        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }

        this.surfaceView = (SurfaceView) this.findViewById(ResourceIds.surfaceView);
        this.surfaceView.setOnClickListener(this.titleClickListener);
        // setFixedSize takes width then height, so the buffer is 640 wide and 480 high.
        this.surfaceView.getHolder().setFixedSize(this.videoHeight, this.videoWidth);
        // Push buffers are required for MediaPlayer output on old Android releases; newer releases
        // ignore the setting.
        this.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));

        this.titleBar.setOnTitleBarClickEvent(new VideoPlaybackListener(this));

        // Only incoming messages with a status other than 0 are marked read.
        if (this.message != null && (!this.message.isSender())
                && this.message.getStatus() != 0) {
            this.message.markRead();
        }
    }

    public void onClick_Send(View v) {
        // The size is shown in whole kilobytes by integer division.
        String text = String.format(getResources().getString(ComponentResourceIds.str_messaging_take_video_show_sure_to_send_009_001),
                        this.fileSize / 1024 + " KB");

        this.confirmDialog.showTwoButtonDialog(
                this.getString(ComponentResourceIds.str_base_title_tips),
                text,
                this.getString(ComponentResourceIds.str_base_action_no),
                this.sendNoListener,
                this.getString(ComponentResourceIds.str_base_action_yes),
                this.sendYesListener, true);
    }

    /**
     * The player must be non-null; clearing the field lets onStart create a new one and keeps
     * onDestroy from releasing it twice.
     */
    final void releasePlayer() {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
    }

    /** starts the playback progress timer */
    final void startProgressTimer() {
        LogHelper.logDebug("", "startTimer");
        // Timer and task are created lazily; a cancelled TimerTask cannot be scheduled again, so
        // stopProgressTimer must clear both before the next start, and scheduling the same task
        // twice throws IllegalStateException.
        if (this.progressTimer == null) {
            this.progressTimer = new Timer();
        }
        if (this.progressTask == null) {
            this.progressTask = new VideoCountdownTask(this);
        }
        if (this.progressTimer != null && this.progressTask != null) {
            // The task runs first after timerDelay, 1000 ms, then every timerPeriod, 1000 ms.
            this.progressTimer.schedule(this.progressTask, this.timerDelay,
                    this.timerPeriod);
        }
    }

    /** pause the player when onPause */
    @Override
    protected void onPause() {
        super.onPause();
        LogHelper.logDebug("PlayerActivity", "pauseVideo");
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
            // The position in milliseconds is kept for a later resume.
            this.playPosition = this.mediaPlayer.getCurrentPosition();
        }
        LogHelper.logDebug("PlayerActivity", "surfaceDestroyed position = "
                + this.playPosition);

        this.playButton.setVisibility(View.VISIBLE);
        this.stopProgressTimer();
        // With autoPlay off, the next playVideo prepares the player without starting it.
        this.autoPlay = false;
    }

    /** destory the player */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.stopProgressTimer();
        // Releases only a player that still exists.
        if (this.mediaPlayer != null) {
            this.releasePlayer();
        }
    }

    /**
     * creates the media player
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The player is created on the first start, reused after a restart and released in onDestroy.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
    }

    /**
     * Both are cancelled and cleared so startProgressTimer builds fresh ones.
     */
    final void stopProgressTimer() {
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }

        if (this.progressTask != null) {
            this.progressTask.cancel();
            this.progressTask = null;
        }
    }
}
