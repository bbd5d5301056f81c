/*
 * Shows one video message passed in the intent. For a received message with status 2, 32 or 64 it
 * shows a download progress view, and for statuses 2 and 64 it also accepts the transfer. Every
 * other received message and every sent message gets a preview frame and a play button. Status and
 * progress broadcasts are received through two LocalBroadcastManager receivers that are registered
 * in onCreate and unregistered in onDestroy. Tapping play hands the message to ACT_UCShowVideo and
 * closes this screen. Tapping cancel stops the transfer.
 */
package com.huawei.xs.component.messaging.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.widget.base.util.TimeFormatUtil;
import com.huawei.xs.widget.base.util.ViewUtils;
import com.huawei.rcs.log.LogHelper;

/**
 * Intent extra bind to an instance of object extends {@link BaseMessage}
 */
public class ACT_UCDownloadImage extends Activity {
    /**
     * Title bar whose text is the video file name, or a fixed string when no message is given.
     */
    XSPTitlebarView titleBar;

    /** big image */
    ImageView bigImageView;

    /** press image */
    ImageView pressImageView;

    /** play button */
    ImageView playButton;

    /** cancel download button */
    ImageView cancelButton;

    /**
     * Shows the download percentage and the KB counts in downloading mode. It is hidden in preview
     * mode.
     */
    TextView progressText;

    /** type message size and time text */
    private TextView sizeTimeText;

    /** if is showing big image */
    private boolean isShowingBigImage;
    /** if is downloading/first time load */
    private boolean firstDownloadRequest = true;
    private boolean unusedFlag = false;

    /**
     * Key id of the shown message, read in onCreate after the message is loaded.
     */
    long messageId;

    /**
     * Holds the last frame or thumbnail that showImage loaded. It stays as it was when frame
     * extraction fails.
     */
    private Bitmap bitmap = null;

    private LinearLayout titleLayout;

    /**
     * Declared as BaseMessage, but the code casts it to FileMessage and VideoMessage, so the
     * sender must pass a video message.
     */
    BaseMessage message;

    /** log tag */
    String tag = "ACT_Chat_ShowImage";

    /**
     * Listens for message status changes. It is built with this activity so it can update the
     * views.
     */
    private BroadcastReceiver statusReceiver = new DownloadImageStatusReceiver(this);

    /**
     * Listens for transfer progress changes, and like statusReceiver is registered only between
     * onCreate and onDestroy.
     */
    private BroadcastReceiver progressReceiver = new DownloadImageProgressReceiver(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logDebug(tag, "onActivityResult");
        // Only request code 5 with RESULT_OK is handled: the contact id returned by the picker
        // gets the message forwarded through a new chat.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 5:
                    final String number = data.getStringExtra("contactId");
                    LogHelper.logDebug(tag, "onActivityResult number =" + number);

                    ACT_UCMessagingChat.startChatForward(this, number, message);

                    break;

                default:
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hide title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen is requested on every device except the two models matched by Build.MODEL,
        // which keep their status bar.
        if (!("HTC One S".equals(android.os.Build.MODEL) || "HTC Z715e".equals(android.os.Build.MODEL))) {
            // hide statusbar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        // The layout must be set before the findViewById calls below.
        this.setContentView(LayoutResources.messaging_activity_008_download_video);

        titleLayout = (LinearLayout) this.findViewById(ResourceIds.titleLayout);

        bigImageView = (ImageView) this.findViewById(ResourceIds.videoShowBigImage);
        progressText = (TextView) this.findViewById(ResourceIds.tvVideoProgress);
        pressImageView = (ImageView) this.findViewById(ResourceIds.videoShowPressImage);
        playButton = (ImageView) this.findViewById(ResourceIds.ivStartVideo);
        cancelButton = (ImageView) this.findViewById(ResourceIds.cancelVideoDownload);
        sizeTimeText = (TextView) this.findViewById(ResourceIds.download_video_size_and_time);
        titleBar = (XSPTitlebarView) this.findViewById(ResourceIds.titleBar);
        // get message object
        // The extra key is "Param_Mesage" exactly as spelled; the sender must use the same key.
        message = (BaseMessage) getIntent().getSerializableExtra("Param_Mesage");
        if (null != message) {
            FileMessage fileMessage = (FileMessage) message;
            String filename = fileMessage.getFilePath();
            // The title is the part after the last slash: "/sdcard/v/clip.mp4" gives "clip.mp4". A
            // path with no slash gives lastIndexOf -1, so the whole path is kept.
            titleBar.setTitle(filename.substring(filename.lastIndexOf("/") + 1));
        } else {
            titleBar.setTitle(this.getString(ComponentResourceIds.str_messaging_type_video_002_005));
        }

        // set click listener
        cancelButton.setOnClickListener(new DownloadImageCancelClickListener(this));
        // Both buttons call back into this activity, to openVideo and onCancelDownload.
        playButton.setOnClickListener(new DownloadImagePlayClickListener(this));

        messageId = message.getKeyId();
        
        // register receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
        LogHelper.logDebug(tag, "initVietByType getStatus = " + message.getStatus() + "mMessage.isSender() = " + message.isSender());
        // Only received messages can be in a download state; sent messages always go to preview
        // mode.
        if (!message.isSender()) {
            switch (message.getStatus()) {
                // Status 2 starts the transfer with accept and then shows progress. Status 32
                // shows progress without accepting.
                case 2:
                    ((FileMessage) message).accept();
                    // show loading layout
                    showDownloadingView();
                    break;
                case 32:
                    showDownloadingView();
                    break;
                case 64:{
                    // The flag stops the transfer from being accepted twice for status 64 within
                    // one instance of this activity.
                    if (firstDownloadRequest) {
                        firstDownloadRequest = false;
                        ((FileMessage) message).accept();
                    }
                    showDownloadingView();
                    break;
                }
                default:
                	showBigImageMode();
                    break;
            }
        } else {
            showBigImageMode();
        }
        // This runs after the mode is chosen, because showImage picks a video frame or a
        // thumbnail from isShowingBigImage.
        showImage((FileMessage) message);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * show big image
     */
    final void showBigImageMode() {
        // showImage reads this flag to choose between a frame and a thumbnail.
        isShowingBigImage = true;
        // Preview mode shows the big frame and the play button and hides the progress views.
        ViewUtils.setViewVisibility(bigImageView, View.VISIBLE);
        ViewUtils.setViewVisibility(progressText, View.GONE);
        ViewUtils.setViewVisibility(pressImageView, View.GONE);
        // the default size image,show the center image
        ViewUtils.setViewVisibility(playButton, View.VISIBLE);
    }

    /**
     * show downloading view
     */
    final void showDownloadingView() {
        // Downloading mode makes showImage load the thumbnail into pressImageView instead of
        // reading a frame.
        isShowingBigImage = false;
        // refresh progress text
        long size = ((FileMessage) message).getFileSize();
        // getDuration is used as the amount transferred so far.
        long transfered = ((FileMessage) message).getDuration();

        ViewUtils.setViewVisibility(this.cancelButton, View.VISIBLE);
        ViewUtils.setViewVisibility(this.bigImageView, View.GONE);
        ViewUtils.setViewVisibility(this.progressText, View.VISIBLE);
        ViewUtils.setViewVisibility(this.pressImageView, View.VISIBLE);

        String prog = getResources().getString(ComponentResourceIds.str_messaging_download_show_progress_010_001);
        // Example: size 2048000 and transferred 512000 give "25%", 500 and "2000 KB". The
        // percentage uses integer division, so it is truncated. A size of 0 makes the long
        // division throw ArithmeticException.
        prog = String.format(prog, (transfered * 100) / size + "%", transfered / 1024, (size / 1024) + " KB");
        progressText.setText(prog);

        ViewUtils.setViewVisibility(this.playButton, View.GONE);
    }

    /**
     * show image
     * 
     * @param info FileMessage
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    final void showImage(FileMessage info) {
        // In preview mode the picture is a frame that MediaMetadataRetriever reads from the local
        // file. In downloading mode it is the message thumbnail. An empty path skips extraction
        // and leaves bitmap unchanged.
        if (isShowingBigImage) {
            final String path = info.getFilePath();
            if (!TextUtils.isEmpty(path)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    bitmap = retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    LogHelper.logError(tag, "read frame failed: " + e.getMessage());
                } finally {
                    try {
                        // Release runs in finally so the retriever is freed on both success and
                        // failure.
                        retriever.release();
                    } catch (java.io.IOException e) {
                        LogHelper.logError(tag, "release failed: " + e.getMessage());
                    }
                }
            }
        } else {
            bitmap = info.loadThumbnail();
        }

        LogHelper.logDebug(tag, "showImage() mIsShowBigImage = " + isShowingBigImage + ",status = " + info.getStatus()
                + ",bitmap = " + bitmap);
        
        if (null != bitmap) {
            if (isShowingBigImage) {
                bigImageView.setImageBitmap(bitmap);
                // Play length is in seconds: 125 gives minutes 2 and seconds 5, displayed as "2:"
                // followed by TimeFormatUtil.padTwoDigits(5).
                int len = ((VideoMessage) message).getPlayLength();
                int minutes = len / 60;
                int seconds = len % 60;

                // show type message size and time text
                final long size = ((VideoMessage) message).getVideoSize();

                // Example: a video size of 3145728 and length 125 give "3072K  2:" plus the padded
                // seconds.
                sizeTimeText.setText(size / 1024 + "K  " + minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
            } else {
                pressImageView.setImageBitmap(bitmap);
            }
        } else {
            // When no picture is available, each mode has its own fallback icon: cannot-get-bitmap
            // for preview, download-failed for progress.
            if (isShowingBigImage) {
                bigImageView.setImageResource(DrawableResourceIds.im_002_video_cannot_get_bitmap_icon);
            } else {
                pressImageView.setImageResource(DrawableResourceIds.im_002_video_download_failed_icon);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public final void openVideo() {
        String videoFilePath = ((VideoMessage) message).getVideoPath();
        LogHelper.logDebug(tag, " onclickVideo videoFilePath = " + videoFilePath);

        // The viewer opens only when the message has a video path. Either way, this screen
        // finishes.
        if (!TextUtils.isEmpty(videoFilePath)) {
            // launch activity
            ACT_UCShowVideo.launch(this, message);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers that onCreate registered.
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        }
        if (progressReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        }
    }

    /**
     * Shows the cancelled text and hides the cancel button before asking the message to stop its
     * transfer.
     */
    public final void onCancelDownload() {
        this.progressText.setText(ComponentResourceIds.str_messaging_download_show_cancel_download_010_004);
        ViewUtils.setViewVisibility(this.cancelButton, View.GONE);
        ((VideoMessage) message).cancelTransfer();
    }
}
