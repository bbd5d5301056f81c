/*
 * Records a short video for a chat contact and hands the finished clip back to the caller as an
 * activity result. The surface callbacks and onResume open the camera and show a portrait preview,
 * and the start button toggles between startRecording and stopRecording. A finished clip is shown
 * as a still frame with its size and length before the user confirms sending it. The camera and
 * MediaRecorder are shared instance fields released in several places (stopRecording, onPause,
 * surfaceDestroyed, onDestroy), so each path checks them for null first. The static
 * hasUnsavedVideo flag decides whether back and re-record ask for confirmation, while mediaPlayer,
 * surfaceView and progressText come from ACT_UCBaseVideo.
 */
package com.huawei.xs.component.messaging.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TimeFormatUtil;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.base.util.ViewUtils;

import java.io.File;
import java.io.IOException;

public class ACT_UCTakeVideo extends ACT_UCBaseVideo implements MediaRecorder.OnInfoListener, SurfaceHolder.Callback {
    /**
     * Folder under the app root directory where startRecording creates each temporary .mp4 file;
     * it is created on demand if missing.
     */
    public static final String shareVideoPath = RcsConfig.ROOT_DIR + File.separator + "ShareVideo";
    static final String TAG = ACT_UCTakeVideo.class.getSimpleName();
    /**
     * Static, so it is shared by all instances. It is set only when a fresh recording starts, and
     * cleared in onCreate, on a failed recorder start, when onPause interrupts a recording and by
     * clearUnsavedVideo. While it is set, back and re-record show a confirmation dialog.
     */
    private static boolean hasUnsavedVideo = false;
    boolean capturing;
    protected Camera camera;
    XSPAlertDialog alertDialog;
    private String contactNumber;
    private boolean recording = false;

    /**
     * True after stopRecording and false again once startRecording runs; onPause uses it to choose
     * between showing the recorded frame and resetting the timer views.
     */
    boolean recordStopped = false;
    private MediaRecorder mediaRecorder;
    private View.OnClickListener playClickListener = new PlayRecordClickListener(this);
    Button rerecordButton;
    Handler timerHandler = new RecordTimerHandler(this);
    View playButton;
    private Bitmap previewBitmap;
    protected boolean previewing;
    private SurfaceHolder surfaceHolder;
    ImageView previewImage;
    /**
     * Set only when MediaRecorder.start throws; from then on startProgressTimer shows a failure
     * toast instead of recording.
     */
    private boolean cameraInitFailed = false;

    private View.OnClickListener confirmBackListener = new CancelTakeVideoClickListener(this);

    /**
     * Elapsed recording time, zeroed at each start; stopRecording formats it as m:ss for timeText
     * and as mm:ss for the size label.
     */
    int minutes = 0;
    int seconds = 0;
    RelativeLayout timerLayout;
    ImageView timeFlagImage;
    private TextView sizeAndTimeText;
    Button startButton;
    XSPTitlebarView titleBar;
    TextView timeText;
    private PowerManager.WakeLock wakeLock;

    private View.OnClickListener sendListener = new TakeVideoClickListener(this);

    private View.OnClickListener rerecordListener = new RetakeVideoClickListener(this);
    private View.OnClickListener cancelListener = new StopRecordClickListener(this);
    Button sendButton;

    /**
     * Output of the latest recording, created in startRecording; it stays null until the first
     * recording starts.
     */
    File videoFile;

    /**
     * Clears the static flag so that a later exitWithConfirm finishes at once, without the discard
     * dialog.
     */
    public static void clearUnsavedVideo(boolean result) {
        hasUnsavedVideo = false;
    }

    /**
     * Starts this screen for a result; the caller receives the file path and contact through
     * sendResultToChat.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ACT_UCTakeVideo.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 forwards the video to the chat.
        if (resultCode == RESULT_OK && requestCode == 1) {
            sendResultToChat();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        LogHelper.logDebug(TAG, "onKeyDown keyCode = " + keyCode);
        // 4 is the back key. It is consumed here, so only the confirmation check decides whether to finish.
        if (keyCode == 4) {
            exitWithConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(128, 128);
        setContentView(LayoutResources.messaging_activity_007_take_video);
        setRequestedOrientation(1);
        this.titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        this.surfaceView = (SurfaceView) findViewById(ResourceIds.svTakeVideo);
        SurfaceHolder holder = this.surfaceView.getHolder();
        holder.setType(3);
        holder.addCallback(this);
        this.sendButton = (Button) findViewById(ResourceIds.video_send_button);
        this.rerecordButton = (Button) findViewById(ResourceIds.btn_video_rerecord);
        this.previewImage = (ImageView) findViewById(ResourceIds.take_video_preview_image);
        this.timerLayout = (RelativeLayout) findViewById(ResourceIds.rlVideoTimer);
        this.timeFlagImage = (ImageView) findViewById(ResourceIds.ivVideoTimeFlag);
        this.timeText = (TextView) findViewById(ResourceIds.tvVideoTime);
        this.timeText.setText("0:" + TimeFormatUtil.padTwoDigits(0));
        this.sizeAndTimeText = (TextView) findViewById(ResourceIds.takevideo_time_and_size);
        this.startButton = (Button) findViewById(ResourceIds.btnStartVideo);
        this.playButton = findViewById(ResourceIds.ibtn_video_play);
        this.playButton.setOnClickListener(this.playClickListener);
        // Each new screen starts with no unsaved clip, even if an earlier instance left the static
        // flag set.
        hasUnsavedVideo = false;
        this.alertDialog = new XSPAlertDialog(this);
        Intent i = getIntent();
        // The contact number is passed back unchanged in the result intent by sendResultToChat.
        this.contactNumber = i.getStringExtra("contact");
        Toast toast = Toast.makeText(this, ComponentResourceIds.str_messaging_take_video_show_max_take_video_length_009_003, Toast.LENGTH_LONG);
        toast.show();
        // Send stays hidden until stopRecording reveals it, so nothing can be sent before a clip
        // exists.
        this.sendButton.setVisibility(View.GONE);
        this.progressText = (TextView) findViewById(ResourceIds.tvw_play_time);
        this.titleBar.setTitle(getString(ComponentResourceIds.str_messaging_action_record_006_017));
        this.titleBar.setOnTitleBarClickEvent(new TakeVideoListener(this));
        this.startButton.setOnClickListener(new RecordClickListener(this));
        this.sendButton.setOnClickListener(new SendVideoClickListener(this));
        this.rerecordButton.setOnClickListener(new StartRecordClickListener(this));
        // setupSurface is inherited; the camera itself is opened later by surfaceCreated and
        // onResume.
        setupSurface();
    }

    /**
     * Called for the back key. With an unsaved clip it asks before discarding, where OK runs
     * confirmBackListener and Cancel runs cancelListener; otherwise it finishes directly.
     */
    final void exitWithConfirm() {
        if (hasUnsavedVideo) {
            this.alertDialog.showTwoButtonDialog(getString(ComponentResourceIds.str_base_title_tips), getString(ComponentResourceIds.str_messaging_take_video_show_back_and_discard_video_009_006), getString(ComponentResourceIds.str_base_action_cancel), this.cancelListener, getString(ComponentResourceIds.str_base_action_ok), this.confirmBackListener, true);
            return;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps one lock per resume; onPause releases it and nulls the field, so
        // the next onResume acquires a fresh one.
        if (this.wakeLock == null) {
            this.wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(1, getClass().getCanonicalName());
            this.wakeLock.acquire();
        }
        // Reopening here restores the preview after onPause released the camera; openCamera
        // releases any camera still held first.
        if (this.surfaceView.getHolder() != null) {
            openCamera(this.surfaceView.getHolder());
        }
    }

    /**
     * Start button action: it stops an active recording and shows a preview frame, or starts a new
     * recording, asking first when a clip already exists. Nothing happens unless external storage
     * reports mounted, since the file is written there.
     */
    private void toggleRecording() {
        LogHelper.logDebug("", "doRecord");
        String SDCardStatus = Environment.getExternalStorageState();
        if (!"mounted".equals(SDCardStatus)) {
            ToastHelper.showToast(this, ComponentResourceIds.str_base_show_no_sd_card);
            return;
        }
        try {
            if (this.recording) {
                LogHelper.logDebug("", "stopRecord");
                stopRecording();
                showPreviewFrame();
                this.timeText.setVisibility(View.GONE);
                this.timeFlagImage.setVisibility(View.GONE);
                this.timerLayout.setVisibility(View.GONE);
                return;
            }
            // With an existing clip, the dialog's OK runs rerecordListener instead of recording
            // straight away, so the flag is left set.
            if (hasUnsavedVideo) {
                this.alertDialog.showTwoButtonDialog(getString(ComponentResourceIds.str_base_title_tips), getString(ComponentResourceIds.str_messaging_take_video_show_rerecord_video_009_005), getString(ComponentResourceIds.str_base_action_cancel), this.cancelListener, getString(ComponentResourceIds.str_base_action_ok), this.rerecordListener, true);
            } else {
                hasUnsavedVideo = true;
                startRecording();
            }
            LogHelper.logDebug("", "startRecord");
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
    }

    /**
     * Ends a recording and switches the screen to review mode: send, play, the size label and
     * re-record become visible and the start button is hidden.
     */
    private void stopRecording() {
        this.recording = false;
        this.recordStopped = true;
        ViewUtils.setViewVisibility(this.sendButton, View.VISIBLE);
        ViewUtils.setViewVisibility(this.playButton, View.VISIBLE);
        ViewUtils.setViewVisibility(this.sizeAndTimeText, View.VISIBLE);
        this.rerecordButton.setVisibility(View.VISIBLE);
        this.startButton.setVisibility(View.GONE);
        this.capturing = false;
        this.timeText.setText(this.minutes + ":" + TimeFormatUtil.padTwoDigits(this.seconds));
        // The recorder must be stopped and released before the camera, which was unlocked for it
        // in startRecording; lock takes the camera back before release.
        if (this.mediaRecorder != null) {
            this.mediaRecorder.stop();
            this.mediaRecorder.reset();
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        if (this.camera != null) {
            LogHelper.logDebug(TAG, "camera.lock()");
            this.camera.lock();
            this.camera.release();
            this.camera = null;
        }
        // Size in whole kilobytes, then the padded time: a 1,536,000-byte file at 0 minutes 7
        // seconds gives "1500KB  00:07", with two spaces from the concatenation.
        this.sizeAndTimeText.setText((this.videoFile.length() / 1024) + "KB " + " " + TimeFormatUtil.padTwoDigits(this.minutes) + ":" + TimeFormatUtil.padTwoDigits(this.seconds));
    }

    /**
     * Asks for confirmation before sending. The size is inserted into the message string, so
     * 1,536,000 bytes become "1500 KB", and OK runs sendListener.
     */
    public void onClick_Send() {
        String sureSendStr = getResources().getString(ComponentResourceIds.str_messaging_take_video_show_sure_to_send_009_001);
        this.alertDialog.showTwoButtonDialog(getString(ComponentResourceIds.str_base_title_tips), String.format(sureSendStr, new Object[]{(this.videoFile.length() / 1024) + " KB"}), getString(ComponentResourceIds.str_base_action_cancel), this.cancelListener, getString(ComponentResourceIds.str_base_action_ok), this.sendListener, true);
    }

    /**
     * Hands the clip back to the activity that launched this one and closes. ACT_UCMessagingChat
     * is only the intent's component here, because setResult does not start it.
     */
    final void sendResultToChat() {
        Intent intent = new Intent(this, ACT_UCMessagingChat.class);
        intent.putExtra("papam_number", this.contactNumber);
        intent.putExtra("filepath", this.videoFile.getAbsolutePath());
        // The caller reads the file path from the "filepath" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Guards toggleRecording: once a recorder start has failed in this instance, every call shows
     * the camera failure toast instead.
     */
    public final void startProgressTimer() {
        if (!this.cameraInitFailed) {
            toggleRecording();
        } else {
            ToastHelper.showToast(this, ComponentResourceIds.str_base_show_init_camera_failed);
        }
    }

    /**
     * Pauses any clip being played back and shows the play button again before toggling recording.
     */
    public final void onStartButtonClick() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
            this.playButton.setVisibility(View.VISIBLE);
        }
        toggleRecording();
    }

    @Override
    protected final void pausePlayback() {
        // Acts only while the clip is playing, so cancelProgressTimer runs only when something was
        // actually paused.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.playButton.setVisibility(View.VISIBLE);
            cancelProgressTimer();
        }
    }

    @Override
    protected final void seekToStart() {
        // After the base class rewinds, the play button returns and the timer is cancelled, as in
        // pausePlayback.
        super.seekToStart();
        this.playButton.setVisibility(View.VISIBLE);
        cancelProgressTimer();
    }

    @TargetApi(9)
    public final void startRecording() {
        ViewUtils.setViewVisibility(this.sendButton, View.GONE);
        ViewUtils.setViewVisibility(this.sizeAndTimeText, View.GONE);
        ViewUtils.setViewVisibility(this.playButton, View.GONE);
        this.progressText.setVisibility(View.GONE);
        this.startButton.setEnabled(false);
        this.startButton.setBackgroundResource(DrawableResourceIds.im_003_shooting_video_stop);
        this.recording = true;
        this.recordStopped = false;
        // openCamera releases and reopens the camera, so the recorder gets a freshly configured
        // device.
        openCamera(this.surfaceHolder);
        if (this.previewing) {
            this.camera.stopPreview();
        }
        this.minutes = 0;
        this.seconds = 0;
        this.capturing = true;
        // One recorder is reused across takes after reset; stopRecording and onPause null it, so a
        // new one is built after either of those.
        if (this.mediaRecorder == null) {
            this.mediaRecorder = new MediaRecorder();
        } else {
            this.mediaRecorder.reset();
        }
        File folder = new File(shareVideoPath);
        if (!folder.exists() && !folder.mkdirs()) {
            LogHelper.logError(TAG, "startRecord()-->mkdirs fail!");
        }
        try {
            // createTempFile adds a unique part between the prefix and suffix, so each take gets
            // its own file and does not overwrite earlier ones.
            this.videoFile = File.createTempFile("video", ".mp4", folder);
        } catch (IOException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
        // The camera must be unlocked before setCamera so the recorder can use it. The source,
        // output format and encoder setters must run in this order before prepare.
        this.camera.unlock();
        this.mediaRecorder.setCamera(this.camera);
        this.mediaRecorder.setOrientationHint(90);
        this.mediaRecorder.setVideoSource(1);
        this.mediaRecorder.setAudioSource(1);
        this.mediaRecorder.setOutputFormat(1);
        this.mediaRecorder.setVideoEncoder(2);
        this.mediaRecorder.setAudioEncoder(3);
        LogHelper.logDebug(TAG, "Build.MODEL = " + Build.MODEL);
        // These models record at 480x320, all others at 320x240
        if (!Build.MODEL.equals("HUAWEI U9508") && !Build.MODEL.equals("GT-I9500") && !Build.MODEL.equals("HUAWEI P6-U06") && !Build.MODEL.equals("HUAWEI MT1-U06")) {
            this.mediaRecorder.setVideoSize(320, 240);
        } else {
            this.mediaRecorder.setVideoSize(480, 320);
        }
        // The frame rate is left at its default on these models
        if (!Build.MODEL.equals("U9200") && !Build.MODEL.equals("T9200") && !Build.MODEL.equals("U9200E") && !Build.MODEL.equals("HUAWEI GRA-UL10") && !Build.MODEL.equals("HUAWEI GRA-UL00") && !Build.MODEL.equals("HUAWEI GRA-TL00") && !Build.MODEL.equals("HUAWEI GRA-CL10") && !Build.MODEL.equals("HUAWEI GRA-CL00") && !Build.MODEL.equals("HUAWEI GRA-TL10") && !Build.MODEL.equals("HUAWEI NXT-AL10") && !Build.MODEL.equals("HUAWEI P8max") && !Build.MODEL.equals("HUAWEI eH880")) {
            this.mediaRecorder.setVideoFrameRate(15);
        }
        this.mediaRecorder.setPreviewDisplay(this.surfaceHolder.getSurface());
        // 30000 ms caps a clip at 30 seconds; the recorder reports reaching the cap through
        // onInfo.
        this.mediaRecorder.setMaxDuration(30000);
        this.mediaRecorder.setOutputFile(this.videoFile.getAbsolutePath());
        try {
            this.mediaRecorder.setOnInfoListener(this);
            // Failures from prepare are only logged, and the code goes on to start the helper
            // threads and the recorder.
            this.mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        } catch (IOException e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
        // Both helper threads are started before the recorder, so they run even when start then
        // fails.
        new Thread(new RecordingTimerRunnable(this)).start();
        new Thread(new DelayedMessageRunnable(this)).start();
        try {
            this.mediaRecorder.start();
        } catch (RuntimeException e) {
            if (this.recording) {
                hasUnsavedVideo = false;
            }
            this.recording = false;
            this.capturing = false;
            resetTimerViews();
            ToastHelper.showToast(this, ComponentResourceIds.str_base_show_init_camera_failed);
            this.cameraInitFailed = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogHelper.logDebug(TAG, "surfaceCreated");
        try {
            openCamera(holder);
        } catch (Exception exception) {
            LogHelper.logDebug(TAG, exception.getMessage());
        }
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogHelper.logDebug(TAG, "surfaceChanged");
        // A running preview is stopped and restarted for the changed surface; a failed restart is
        // only logged, and previewing is still set to true.
        if (this.previewing) {
            this.camera.stopPreview();
        }
        try {
            this.camera.startPreview();
        } catch (Exception e) {
            LogHelper.logError(TAG, "Cannot start preview");
        }
        this.previewing = true;
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogHelper.logDebug(TAG, "surfaceDestroyed");
        if (this.camera != null) {
            if (this.previewing) {
                this.camera.stopPreview();
                this.previewing = false;
            }
            this.camera.release();
            this.camera = null;
        }
    }

    private void openCamera(SurfaceHolder sHolder) {
        // Camera.open takes the default camera exclusively, so any camera still held is released
        // first. The 90 degree display rotation matches the recorder's orientation hint.
        try {
            if (this.camera != null) {
                this.camera.release();
            }
            this.camera = Camera.open();
            Camera.Parameters params = this.camera.getParameters();
            params.setPictureFormat(256);
            params.set("jpeg-quality", "85");
            this.camera.setParameters(params);
            this.camera.setPreviewDisplay(sHolder);
            this.camera.setDisplayOrientation(90);
            this.camera.startPreview();
            this.previewing = true;
        } catch (Exception e) {
            LogHelper.logError(TAG, "openCamera get Exception", e);
        }
    }

    /**
     * Returns the screen to its pre-recording state, with the review controls hidden and the
     * counter shown as 0:00.
     */
    private void resetTimerViews() {
        ViewUtils.setViewVisibility(this.playButton, View.GONE);
        ViewUtils.setViewVisibility(this.sizeAndTimeText, View.GONE);
        ViewUtils.setViewVisibility(this.sendButton, View.GONE);
        ViewUtils.setViewVisibility(this.previewImage, View.GONE);
        this.minutes = 0;
        this.seconds = 0;
        this.timeText.setText(this.minutes + ":" + TimeFormatUtil.padTwoDigits(this.seconds));
    }

    @Override
    @TargetApi(10)
    protected void onPause() {
        // Stops everything tied to the camera when the screen leaves the foreground. An
        // interrupted recording counts as discarded, so the unsaved flag is cleared.
        super.onPause();
        LogHelper.logDebug(TAG, "onPause");
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
        if (this.recording) {
            hasUnsavedVideo = false;
        }
        this.recording = false;
        this.capturing = false;
        if (this.mediaRecorder != null) {
            LogHelper.logDebug(TAG, "mMediaRecorder != null");
            // The listener is removed before stop, so no info callback reaches this activity
            // during teardown. stop can throw a RuntimeException, for example when too little was
            // recorded; it is only logged so release still runs.
            this.mediaRecorder.setOnInfoListener(null);
            try {
                this.mediaRecorder.stop();
            } catch (RuntimeException e) {
                LogHelper.logDebug(TAG, e.getMessage());
            }
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        if (this.camera != null) {
            if (this.previewing) {
                this.camera.stopPreview();
                this.previewing = false;
            }
            this.camera.release();
            this.camera = null;
        }
        // A finished clip is shown again as a still frame; otherwise the timer and review views
        // are reset.
        if (!this.recordStopped) {
            resetTimerViews();
        } else {
            showPreviewFrame();
        }
    }

    @SuppressLint("NewApi")
    private void showPreviewFrame() {
        try {
            ViewUtils.setViewVisibility(this.playButton, View.VISIBLE);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (TextUtils.isEmpty(this.videoFile.getAbsolutePath())) {
                    LogHelper.logDebug(TAG, "null");
                    return;
                }
                LogHelper.logDebug(TAG, this.videoFile.getAbsolutePath());
                retriever.setDataSource(this.videoFile.getAbsolutePath());
                // Called without a time, getFrameAtTime lets the retriever choose a representative
                // frame.
                this.previewBitmap = retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
            ViewUtils.setViewVisibility(this.playButton, View.VISIBLE);
            ViewUtils.setViewVisibility(this.previewImage, View.VISIBLE);
            LogHelper.logDebug(TAG, "tempImage.setImageBitmap(bitmap)");
            this.previewImage.setImageBitmap(this.previewBitmap);
        } catch (Exception e) {
            LogHelper.logError(TAG, e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.logDebug(TAG, "onDestroy");
        // The camera is locked back before release in case it is still unlocked for a recorder;
        // the references are then cleared.
        if (this.camera != null) {
            LogHelper.logDebug(TAG, "camera.lock()1");
            this.camera.lock();
            this.camera.release();
            this.camera = null;
        }
        this.surfaceView = null;
        this.surfaceHolder = null;
        this.mediaRecorder = null;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // Only code 800 is handled: it shows the beyond-video-time toast, then stops the clip and
        // shows its frame as a manual stop would; every other code is ignored.
        switch (what) {
            case 800:
                ToastHelper.showToast(this, ComponentResourceIds.str_messaging_take_video_show_beyond_video_time_009_004);
                stopRecording();
                showPreviewFrame();
                return;
            default:
                return;
        }
    }
}
