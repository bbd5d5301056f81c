/*
 * Sends videos in a chat, either recorded in the app or picked through a content picker. A click
 * shows a two-entry popup. takeVideo and pickVideo register a result callback with the ACT_Base
 * host under this object's hash code and launch ACT_UCTakeVideo or a video picker with the
 * returned request code. handleRecordedVideo sends the recorded file through the host
 * conversation. handleChosenVideo checks the MIME type and the size limit read once in the
 * constructor, then either warns with a one-button dialog or posts a MenuFuncPickVideoTask to a
 * Handler.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.ActionPopupWindow;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.activity.ACT_UCTakeVideo;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.GroupConversationUtil;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.messaging.media.MimeTypes;

/**
 * 视频菜单功能类.
 * 
 */
public class MenuFuncPickVideo implements View.OnClickListener {
    /**
     * Simple class name, used as the tag for the log lines that use it.
     */
    String logTag;
    Context context;
    /**
     * Limit fixed at construction, so a later config change is not seen by this instance. A value
     * of 0 means no limit.
     */
    int maxFileSize;
    /**
     * Set from the chosen Uri before the type and size checks and left in place whether or not the
     * video is sent.
     */
    String chosenFileName;
    /**
     * Created only when a chosen video is at or above the limit.
     */
    XSPAlertDialog alertDialog;
    ActionPopupWindow popupWindow;
    
    /**
     * pickVideoListener is registered by pickVideo and takeVideoListener by takeVideo.
     */
    ResultCallback pickVideoListener;
    ResultCallback takeVideoListener;
    
    /**
     *
     * 构造方法
     * @param context
     *      activity的上下文
     */
    public MenuFuncPickVideo(Context context) {
        this.pickVideoListener = new MenuFuncPickVideoGalleryResultListener(this);
        
        this.takeVideoListener = new MenuFuncPickVideoCaptureResultListener(this);
        
        this.logTag = this.getClass().getSimpleName();
        this.context = context;
        String tempmaxfilesize = RcsConfig.getDmConfig("./IM/RCS/Ext/RCS/MaxSizeFileTr");
        if (tempmaxfilesize == null || "".equals(tempmaxfilesize) || "null".equalsIgnoreCase(tempmaxfilesize)) {
            tempmaxfilesize = "0";
        }
        // Null, empty or "null" become 0. For example, a value of 2048 gives 2097152.
        // Integer.parseInt throws NumberFormatException on any other non-numeric value.
        this.maxFileSize = Integer.parseInt(tempmaxfilesize) * 1024;
    }
    
    @Override
    public void onClick(View v) {
        // Below API level 9 video is refused with a toast, and no popup is shown.
        if (Build.VERSION.SDK_INT < 9) {
            ToastHelper.showToast(context, ComponentResourceIds.str_messaging_take_video_show_can_not_take_video_009_002);
            return;
        }
        // Holds the ui resources
        int[] resId = new int[2];
        // Entry i of resId labels the entry whose listener is clickListeners[i]: 0 records a video
        // and 1 picks one.
        resId[0] = ComponentResourceIds.str_messaging_action_take_video_006_013;
        resId[1] = ComponentResourceIds.str_messaging_action_pick_video_006_014;
        
        // Holds the click listeners
        View.OnClickListener[] clickListeners = new View.OnClickListener[2];
        clickListeners[0] = takeVideoClickListener;
        clickListeners[1] = pickVideoClickListener;
        
        // Show the video action window
        popupWindow = new ActionPopupWindow(context, 0, resId, clickListeners, null);
        popupWindow.setAnimationDuration(200L);// 设置动画
        // Anchored to the host's ResourceIds.layout view at the bottom, centred horizontally. The
        // context must be an ACT_UCMessagingBase.
        popupWindow.showAtLocation((View) ((ACT_UCMessagingBase)context).findViewById(ResourceIds.layout), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    
    /**
     *
     * 处理选择的视频, 超出大小限制时弹出提示框.
     *
     * @param video 菜单功能对象
     * @param intent 选择视频返回的数据
     */
    static void handleChosenVideo(MenuFuncPickVideo video, Intent intent) {
        LogHelper.logInfo(video.logTag, "requestCode == VIDEO_CHOOSE");
        // Expects a non-null intent. A result without a Uri is ignored.
        Uri data = intent.getData();
        if (data != null) {
            int videoSize = FileUtil.getFileSize(video.context, data);
            video.chosenFileName = FileUtil.getFilePathFromUri(video.context, data);
            String fileType = MimeTypes.getMimeType(video.chosenFileName);
            if (!(fileType != null && fileType.equals("video/*"))) {
                LogHelper.logInfo(video.logTag, "onActivityResultVideoChoose ----fileType = " + fileType);
            } else {
                LogHelper.logDebug(video.logTag, "videoSize = " + videoSize);
                // A limit of 0 skips this check. Otherwise a size at or above the limit, for
                // example 2097152 against 2097152, shows the warning dialog with confirmListener,
                // and no send is started.
                if (video.maxFileSize != 0 && videoSize >= video.maxFileSize) {
                    video.alertDialog = new XSPAlertDialog(video.context);
                    video.alertDialog.showOneButtonDialog(video.context.getString(ComponentResourceIds.str_base_title_tips),
                            video.context.getString(ComponentResourceIds.str_messaging_take_video_show_beyond_video_size_009_007),
                            video.context.getString(ComponentResourceIds.str_base_action_yes), video.confirmListener, false);
                } else {
                    // new Handler() binds to the calling thread's looper, so the task runs later
                    // on that thread, after this method returns.
                    new Handler().post(new MenuFuncPickVideoTask(video));
                }
            }
        }
    }
    
    /**
     *
     * 发送录制的视频.
     *
     * @param video 菜单功能对象
     * @param intent 录制返回的数据
     */
    static void handleRecordedVideo(MenuFuncPickVideo video, Intent intent) {
        // The recorded file's path comes from the "filepath" extra, and the path returned by
        // MessageUtil.copyMediaForForward is what gets sent.
        String videoPath = MessageUtil.copyMediaForForward(7, intent.getStringExtra("filepath"));
        VideoMessage message = ((ACT_UCMessagingBase) video.context).conversation.sendVideo(videoPath);
        // A group conversation is refreshed whether or not sendVideo returns a message; only a
        // non-null message is added to the conversation list.
        if (message == null) {
            if (((ACT_UCMessagingBase) video.context).conversation.isGroupConversation()) {
                GroupConversationUtil.refreshGroupConversation((GroupConversation) ((ACT_UCMessagingBase) video.context).conversation);
            }
        } else {
            if (((ACT_UCMessagingBase) video.context).conversation.isGroupConversation()) {
                GroupConversationUtil.refreshGroupConversation((GroupConversation) ((ACT_UCMessagingBase) video.context).conversation);
            }
            ConversationListManager.addNewMessageToList(message);
        }
    }
    
    /**
     *
     * 打开视频录制界面.
     *
     * @param video 菜单功能对象
     */
    static void takeVideo(MenuFuncPickVideo video) {
        // Without external storage, no callback is registered and the recorder is not opened.
        if (!FileUtil.isExternalStorageMounted()) {
            ToastHelper.showToast(video.context, ComponentResourceIds.str_base_show_no_sd_card);
            LogHelper.logDebug(video.logTag, "onClick_File have not sd card");
        } else {
            int requestCode = ((ACT_Base) video.context).registerResultCallback(Integer.toString(video.hashCode()), video.takeVideoListener);
            // The recorder screen is started with the registered request code, so its result comes
            // back to takeVideoListener.
            ACT_UCTakeVideo.launch((Activity) video.context, requestCode);
        }
    }
    
    /**
     *
     * 打开视频选择界面.
     *
     * @param video 菜单功能对象
     */
    static void pickVideo(MenuFuncPickVideo video) {
        Intent intent = new Intent();
        // Implicit content request limited to video types. The literal action string is the value
        // of Intent.ACTION_GET_CONTENT.
        intent.setType("video/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // Registers pickVideoListener under the same hash-code key that takeVideo uses.
        int requestCode = ((ACT_Base) video.context).registerResultCallback(Integer.toString(video.hashCode()), video.pickVideoListener);
        ((Activity) video.context).startActivityForResult(intent, requestCode);
    }
    
    /**
     * 录制
     */
    private View.OnClickListener takeVideoClickListener = new MenuFuncPickVideoRecordListener(this);
    /**
     * 视频监听
     */
    private View.OnClickListener pickVideoClickListener = new MenuFuncPickVideoGalleryListener(this);
    /**
     * 视频超出大小提示框的确定按钮事件
     */
    public View.OnClickListener confirmListener = new MenuFuncPickVideoCancelListener(this);
}
