/*
 * Sends photos in a chat, either taken with the camera or picked from a gallery grid. A click
 * shows a two-entry popup at the bottom of the host layout, backed by
 * MenuFuncPickPhotoCameraListener and MenuFuncPickPhotoGalleryListener. takePhoto and pickPhotos
 * register a result callback with the ACT_Base host under this object's hash code and start the
 * camera or the gallery with the returned request code. The results are handled by
 * handleCapturedImage and handlePickedImages. The capture path and sendImage each compress the
 * image, build a thumbnail, send it through the host activity's conversation and add the returned
 * message to ConversationListManager.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.unico.gallerty.ui.ImageGridActivity;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.ActionPopupWindow;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.GroupConversationUtil;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.messaging.media.CameraAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 照片菜单功能类.
 * 
 */
public class MenuFuncPickPhoto implements View.OnClickListener {
    /**
     * Extra key under which the gallery result is read as a list of image paths.
     */
    String imagesExtraKey= "images";
    
    /**
     * Callbacks handed to the activity's registry: pickPhotoListener is used by pickPhotos and
     * takePhotoListener by takePhoto.
     */
    ResultCallback pickPhotoListener;
    ResultCallback takePhotoListener;
    Context context;
    /**
     * Camera helper obtained for the host activity. takePhoto starts the capture through it and
     * handleCapturedImage reads the saved path back from it, so both use this one instance.
     */
    CameraAdapter cameraHelper;
    /**
     * Replaced with a new popup on every click.
     */
    ActionPopupWindow popupWindow;
    
    /**
     *
     * 构造方法
     * @param context
     *      activity的上下文
     */
    public MenuFuncPickPhoto(Context context) {
        this.pickPhotoListener = new MenuFuncPickPhotoResultListener(this);
        this.takePhotoListener = new MenuFuncPickPhotoCaptureResultListener(this);
        this.context = context;
        this.cameraHelper = CameraAdapter.getInstance((Activity)this.context);
    }

    @Override
    public void onClick(View v) {
        // Holds the ui resources
        int[] resId = new int[2];
        // Entry i of resId labels the entry whose listener is clickListeners[i]: 0 is take photo
        // and 1 is pick photo.
        resId[0] = ComponentResourceIds.str_messaging_action_take_photo_006_015;
        resId[1] = ComponentResourceIds.str_messaging_action_pick_photo_006_016;
        
        // Holds the click listeners
        View.OnClickListener[] clickListeners = new View.OnClickListener[2];
        clickListeners[0] = takePhotoClickListener;
        clickListeners[1] = pickPhotoClickListener;
        
        // Show the photo action window
        popupWindow = new ActionPopupWindow(context, 0, resId, clickListeners, null);
        popupWindow.setAnimationDuration(200L);// 设置动画
        // Anchored to the host's ResourceIds.layout view at the bottom, centred horizontally, with
        // no offset. The context must be an ACT_UCMessagingBase.
        popupWindow.showAtLocation((View) ((ACT_UCMessagingBase)context).findViewById(ResourceIds.layout), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    
    /**
     * 拍照监听
     */
    private View.OnClickListener takePhotoClickListener = new MenuFuncPickPhotoCameraListener(this);
    /**
     * 上传相片监听
     */
    private View.OnClickListener pickPhotoClickListener = new MenuFuncPickPhotoGalleryListener(this);
    
    /**
     *
     * 发送从相册选中的图片, 多张图片在后台线程中逐张发送.
     *
     * @param photo 菜单功能对象
     * @param intent 相册返回的数据
     */
    static void handlePickedImages(MenuFuncPickPhoto photo, Intent intent) {
        // Expects a non-null intent. A missing or empty path list does nothing.
        ArrayList<String> imagePaths = intent.getStringArrayListExtra(photo.imagesExtraKey);
        if (imagePaths != null && !imagePaths.isEmpty()) {
            // A single image is sent on the calling thread through sendImage. A null path is only
            // logged, and a path equal to the "compress_image_failed" marker is skipped without a
            // log.
            if (imagePaths.size() == 1) {
                String path = imagePaths.get(0);
                if (path == null) {
                    LogHelper.logDebug(photo.getClass().getSimpleName(), "image does't exist!");
                } else if (!"compress_image_failed".equals(path)) {
                    photo.sendImage(path);
                }
            } else {
                // Several images go to a single-thread executor, so the MenuFuncPickPhotoTask jobs
                // run one after another in list order, off the calling thread.
                ExecutorService service = Executors.newSingleThreadExecutor();
                for (String path : imagePaths) {
                    if (path == null) {
                        LogHelper.logDebug(photo.getClass().getSimpleName(), "image does't exist!");
                        continue;
                    }
                    if (!"compress_image_failed".equals(path)) {
                        service.execute(new MenuFuncPickPhotoTask(photo, path));
                    }
                }
                // shutdown lets the queued tasks finish but accepts no new ones, so the executor's
                // thread ends after the last image.
                service.shutdown();
            }
        }
    }
    
    /**
     *
     * 调用相机拍照.
     *
     * @param photo 菜单功能对象
     */
    static void takePhoto(MenuFuncPickPhoto photo) {
        // Without external storage, no callback is registered and the camera is not started.
        if (!FileUtil.isExternalStorageMounted()) {
            ToastHelper.showToast(photo.context, ComponentResourceIds.str_base_show_no_sd_card);
            LogHelper.logDebug("takePhoto", "onClick_File have not sd card");
        } else {
            // Registers takePhotoListener under the same hash-code key that pickPhotos uses and
            // hands the returned request code to cameraHelper.takePicture.
            int requestCode = ((ACT_Base) photo.context).registerResultCallback(Integer.toString(photo.hashCode()), photo.takePhotoListener);
            photo.cameraHelper.takePicture(requestCode);
            LogHelper.logDebug("takePhoto", "ACT_Chat doTakeCapture");
        }
    }
    
    /**
     *
     * 压缩并发送相机拍摄的图片.
     *
     * @param photo 菜单功能对象
     * @param intent 相机返回的数据
     */
    static void handleCapturedImage(MenuFuncPickPhoto photo, Intent intent) {
        // The captured path is read from cameraHelper, not from the intent.
        String imagePath = photo.cameraHelper.getImagePath();
        // A null path shows a short toast on the application context and records a send-failed
        // step.
        if (imagePath == null) {
            LogHelper.logDebug("onActivityResultImageCamera", "imagePath is null");
            Toast.makeText(photo.context.getApplicationContext(),
                    photo.context.getString(ComponentResourceIds.str_messaging_take_photo_show_init_iamge_failed_013_003),
                    Toast.LENGTH_SHORT).show();
            Conversation conversation = ((ACT_UCMessagingBase) photo.context).conversation;
            StepTables.recordSendFailedStep();
        } else {
            LogHelper.logDebug("onActivityResultImageCamera", "requestCode Camera imagePath = " + imagePath);
            // The full image is compressed for sending. If the result is the
            // "compress_image_failed" marker, only a send-failed step is recorded.
            String compressedPath = BitmapUtil.compressImageForSending((Activity) photo.context, imagePath);
            if ("compress_image_failed".equals(compressedPath)) {
                Conversation conversation = ((ACT_UCMessagingBase) photo.context).conversation;
                StepTables.recordSendFailedStep();
            } else {
                // The thumbnail is built from the original capture path, not from the compressed
                // copy.
                String thumbnailPath = BitmapUtil.compressBitmapWithThumbnail(photo.context, imagePath);
                ImageMessage message = ((ACT_UCMessagingBase) photo.context).conversation.sendImage(compressedPath, thumbnailPath);
                // A group conversation is refreshed whether or not sendImage returns a message;
                // only a non-null message is added to the conversation list.
                if (message == null) {
                    if (((ACT_UCMessagingBase) photo.context).conversation.isGroupConversation()) {
                        GroupConversationUtil.refreshGroupConversation((GroupConversation) ((ACT_UCMessagingBase) photo.context).conversation);
                    }
                } else {
                    if (((ACT_UCMessagingBase) photo.context).conversation.isGroupConversation()) {
                        GroupConversationUtil.refreshGroupConversation((GroupConversation) ((ACT_UCMessagingBase) photo.context).conversation);
                    }
                    ConversationListManager.addNewMessageToList(message);
                }
            }
        }
    }
    
    /**
     *
     * 打开相册选择图片.
     *
     * @param photo 菜单功能对象
     */
    static void pickPhotos(MenuFuncPickPhoto photo) {
        // Explicit intent to the gallery grid activity, whose result handlePickedImages reads
        // under imagesExtraKey.
        Intent intent = new Intent();
        intent.setClass(photo.context, ImageGridActivity.class);
        int requestCode = ((ACT_Base) photo.context).registerResultCallback(Integer.toString(photo.hashCode()), photo.pickPhotoListener);
        ((Activity) photo.context).startActivityForResult(intent, requestCode);
    }
    
    /**
     *
     * 如果有预览大图先上传，再发送.
     *
     * @param path
     *      String本地路径
     */
    final void sendImage(String path) {
        // The thumbnail is made first. An empty result is only logged and leads to sending without
        // a preview.
        String preImagePath = BitmapUtil.compressBitmapWithThumbnail(context, path);
         if(TextUtils.isEmpty(preImagePath)) {
             LogHelper.logDebug("onActivityResultImageFile2", "preImagePath is null!");
         }
         String imagePath = BitmapUtil.compressImageForSending((Activity)context, path);
         // A failed compression records a send-failed step and sends nothing, even when a
         // thumbnail was made.
         if ("compress_image_failed".equals(imagePath)) {
             StepTables.recordSendFailedStep();
             return;
         }
         // An empty thumbnail path selects the one-argument sendImage, and any other path selects
         // the two-argument form. The result goes straight to ConversationListManager.
         ConversationListManager.addNewMessageToList(
                 TextUtils.isEmpty(preImagePath) ? 
                 ((ACT_UCMessagingBase)context).conversation.sendImage(imagePath) :
                 ((ACT_UCMessagingBase)context).conversation.sendImage(imagePath, preImagePath));
    }
}
