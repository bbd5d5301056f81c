/*
 * Lets the user pick any file to send in a chat and asks for confirmation before sending. A click
 * checks external storage, registers activityResultListener with the host ACT_Base under this
 * object's hash code, and starts a chooser with the returned request code. The picked result comes
 * back through handleFileChosen, which checks the size against a configured limit and shows a
 * yes/no dialog wired to cancelListener and confirmListener. sendFile sends at once when a preview
 * exists, and otherwise hands the work to a background MenuFuncFilePreviewTask.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.messaging.media.MimeTypes;

/**
 * 文件菜单功能类.
 * 
 */
public class MenuFuncFile implements View.OnClickListener {
    /**
     * Simple class name, used as the tag for every log line in this class.
     */
    String logTag;
    Context context;
    /**
     * Path resolved from the last chosen Uri. It is set in handleFileChosen before the size check,
     * so a rejected file still replaces it.
     */
    String chosenFileName;
    
    /**
     * Built once in the constructor and registered with the activity on every click, so the
     * chooser result is routed back to this object.
     */
    private ResultCallback activityResultListener;
    
    /**
     *
     * 构造方法
     * @param context
     *      activity的上下文
     */
    public MenuFuncFile(Context context) {
        this.logTag = this.getClass().getSimpleName();
        this.context = context;
        this.activityResultListener = new MenuFuncFileResultListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without mounted external storage the picker is never opened, and a toast tells the user
        // why.
        if(!FileUtil.isExternalStorageMounted()) {
            ToastHelper.showToast(context, ComponentResourceIds.str_base_show_no_sd_card);
            LogHelper.logDebug(logTag, "onClick_File have not sd card");
            return;
        }
        Context activity = context;
        ResultCallback callback = activityResultListener;
        
        // Generic content request for any MIME type, limited to items that can be opened as a
        // stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        
        Intent chooseFile;
        // The key is this object's hash code as a string. The returned code must be the one passed
        // to startActivityForResult so the activity can route the result to callback.
        int requestCode = ((ACT_Base)activity).registerResultCallback(Integer.toString(MenuFuncFile.this.hashCode()), callback);
        
        String brand = Build.BRAND;
        // On devices whose Build.BRAND matches this value case-insensitively, a device-specific
        // picker action is tried first. If an activity resolves for it, the chooser offers it and
        // adds the generic intent as an initial extra choice; otherwise the generic intent is used
        // alone.
        if("samsung".equalsIgnoreCase(brand)) {
            Intent newIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
            newIntent.putExtra("CONTENT_TYPE", "*/*");
            newIntent.addCategory(Intent.CATEGORY_DEFAULT);
            if(activity.getPackageManager().resolveActivity(newIntent, 0) != null) {
                chooseFile = Intent.createChooser(newIntent, activity.getString(ComponentResourceIds.str_messaging_file_show_file_select_015_001));
                Intent[] initialIntents = new Intent[1];
                initialIntents[0] = intent;
                chooseFile.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
            }
            else {
                chooseFile = Intent.createChooser(intent, activity.getString(ComponentResourceIds.str_messaging_file_show_file_select_015_001));
            }
        }
        else {
            chooseFile = Intent.createChooser(intent, activity.getString(ComponentResourceIds.str_messaging_file_show_file_select_015_001));
        }
        // An ActivityNotFoundException is caught, so a missing picker ends the click without
        // further action.
        try {
            ((Activity)activity).startActivityForResult(chooseFile, requestCode);
        }catch(ActivityNotFoundException ex){
        }
    }
    
    /**
     * Assigned in handleFileChosen only when a file passes the size check.
     */
    XSPAlertDialog alertDialog;
    /**
     * 取消发送
     */
    public View.OnClickListener cancelListener = new MenuFuncFileCancelListener(this);
    /**
     * 发送文件
     */
    public View.OnClickListener confirmListener = new MenuFuncFileSendListener(this);
    
    /**
     *
     * 处理选择文件的结果, 文件未超出大小限制时弹出发送确认框.
     *
     * @param file 菜单功能对象
     * @param intent 选择文件返回的数据
     */
    static void handleFileChosen(MenuFuncFile file, Intent intent) {
        // A cancelled pick, or a result without a Uri, is ignored.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            int fileSize = FileUtil.getFileSize(file.context, data);
            file.chosenFileName = FileUtil.getFilePathFromUri(file.context, data);
            String fileType = MimeTypes.getMimeType(file.chosenFileName);
            LogHelper.logDebug(file.logTag,
                    "onActivityResultShareFile choooseFileName = " + file.chosenFileName + ", fileType = " + fileType
                    + ", fileSize = " + fileSize);
            Context activity = file.context;
            // The configured value is multiplied by 1024, and null, empty or the text "null"
            // become 0. A limit of 0 turns the check below off. For example, a value of 10240
            // gives 10485760, and a file of exactly that size is rejected because the test is >=.
            String maxSizeConfig = RcsConfig.getDmConfig("./IM/RCS/Ext/RCS/MaxSizeFileTr");
            int maxFileSize = Integer.parseInt(maxSizeConfig == null || "".equals(maxSizeConfig)
                    || "null".equalsIgnoreCase(maxSizeConfig) ? "0" : maxSizeConfig) * 1024;
            // Formatted limit, shown only in the rejection toast.
            String maxFileSizeText = FileUtil.formatFileSize(maxFileSize).toString();
            boolean sizeAllowed;
            if (maxFileSize != 0 && fileSize >= maxFileSize) {
                ToastHelper.showToast(activity,
                        String.format(activity.getResources()
                        .getString(ComponentResourceIds.str_messaging_file_show_beyond_file_size_015_006), maxFileSizeText));
                sizeAllowed = false;
            } else {
                sizeAllowed = true;
            }
            // Only a file within the limit gets the two-button confirmation dialog, which shows
            // the file's formatted size.
            if (sizeAllowed) {
                String fileInfo = String.format(file.context.getResources()
                        .getString(ComponentResourceIds.str_messaging_file_show_file_info_before_send_015_007),
                        FileUtil.formatFileSize(fileSize));
                file.alertDialog = new XSPAlertDialog(file.context);
                file.alertDialog.showTwoButtonDialog(file.context.getString(ComponentResourceIds.str_base_title_tips), fileInfo,
                        file.context.getString(ComponentResourceIds.str_base_action_no), file.cancelListener,
                        file.context.getString(ComponentResourceIds.str_base_action_yes), file.confirmListener, true);
            }
        }
    }
    
    /**
     *
     * 发送文件.
     *
     * @param conversation conversation
     * @param sequence 文件路径
     * @return 发送后返回的消息对象
     */
    protected final BaseMessage sendFile(Conversation conversation, String sequence) {
        // Stays null when the preview has to be built first. In that case the send happens on the
        // new thread, and the caller gets no message back.
        BaseMessage message = null;
        // When MessageUtil reports a preview for the path, the file is sent right away with that
        // preview path as its thumbnail.
        boolean isPreviewExists = MessageUtil.isPreviewAvailable(sequence);
        LogHelper.logDebug(logTag, "sendFile() isPreviewExists = " + isPreviewExists + " path = " + sequence);
        if (isPreviewExists) {
            String fileThumbnail = MessageUtil.getPreviewPath(sequence);
            message = conversation.sendFile(sequence, fileThumbnail);
        } else {
            // Otherwise a new plain thread runs MenuFuncFilePreviewTask with this object, the path
            // and the conversation, and this method returns null without waiting.
            Thread thread = new Thread(new MenuFuncFilePreviewTask(this, sequence, conversation));
            thread.start();
        }
        return message;
    }
}
