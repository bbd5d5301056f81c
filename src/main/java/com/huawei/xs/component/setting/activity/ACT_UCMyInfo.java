/*
 * Shows the user's own profile (name, stored login name, avatar and a contact detail fragment) and
 * lets the avatar be replaced. initData reads the contact for the current account, fills the views
 * and registers two local broadcast receivers that onDestroy unregisters. The avatar flow goes
 * through a take-or-pick dialog, then activity results that crop the image, then
 * saveHeaderFromIntent, which stores the bitmap through MyProfile and shows the wait dialog.
 * Long-pressing the name or account copies both to the clipboard through copyInfoToClipboard. The
 * listeners and receivers are helper objects that each hold this activity and call back into its
 * package-private members.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.base.widget.WaittingDialog;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.contact.activity.FRA_UCMyInfo;
import com.huawei.xs.component.messaging.util.CameraHelper;
import com.huawei.xs.component.setting.R;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 我的信息
 * 
 */
public class ACT_UCMyInfo extends ACT_Base
{
    /**
     * Fetched lazily on the first copy and then reused.
     */
    ClipboardManager clipboard;

    final String className = this.getClass().getName();

    // 头部标题栏
    XSPTitlebarView titleBar;

    // 头像显示
    XSWPortraitViewMiddle portraitView;

    // 头像内容
    FRA_UCMyInfo infoFragment;

    // 姓名
    private TextView nameText;

    // 账号
    private TextView accountText;

    /**
     * Built in initData around the same CameraHelper that onActivityResult uses, so capture and
     * crop share one helper.
     */
    private PhotoPickerMenu headerPresenter;

    XSPAlertDialog headerDialog;

    // 图像处理工具
    CameraHelper imageUploader;

    // 用户信息
    UcContact contactInfo;

    // 用户号码
    String userNumber;

    /**
     * Created in initData and shown once the new photo has been handed to MyProfile successfully.
     */
    WaittingDialog waitDialog;

    // 提示对话框
    XSPAlertDialog alertDialog;

    // 长按拷贝用户名和号码或者登录账号事件
    private View.OnLongClickListener nameLongClickListener = new MyInfoLongClickListener(this);

    // 点击查看头像大图
    View.OnClickListener portraitClickListener = new MyInfoCopyClickListener(this);

    /**
     * 用户信息更新广播接收器
     */
    private BroadcastReceiver contactInfoReceiver = new EabContactChangedReceiver(this);

    /**
     * 照相
     */
    View.OnClickListener takePhotoListener = new MyInfoMessageClickListener(this);

    /**
     * 手机相册中选取
     */
    View.OnClickListener pickPhotoListener = new MyInfoCallClickListener(this);

    /**
     * 接收头像变化通知
     */
    private BroadcastReceiver updateResultReceiver = new AvatarUpdateReceiver(this);

    /**
     * 弹出设置头像的选择框
     */
    void showHeaderDialog()
    {
        // A new selection dialog is built on every call; its two items run takePhotoListener and
        // pickPhotoListener.
        headerDialog = new XSPAlertDialog(this);
        String title = getString(R.string.str_messaging_page_title_set_portrait_001_005);
        String takePhotoText = getString(R.string.str_messaging_action_take_photo_006_015);
        String pickPhotoText = getString(R.string.str_messaging_action_pick_photo_006_016);
        headerDialog.showSelectDialogWith2Items("SET_HEADRER_IMAGE_DIALOG", title, takePhotoText, takePhotoListener,
                pickPhotoText, pickPhotoListener);
    }

    /**
     * 拷贝姓名和账号到剪贴板
     */
    void copyInfoToClipboard()
    {
        if (clipboard == null)
        {
            // "clipboard" is the system service name for the clipboard, and it is cast to the
            // older android.text.ClipboardManager.
            clipboard = (ClipboardManager) getSystemService("clipboard");
        }
        if (clipboard != null && contactInfo != null)
        {
            // The text is the name then a newline, then the account, each only if non-empty.
            // Example: "Li" and "123" give "Li\n123"; name only gives "Li\n"; both empty copy "".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(contactInfo.name))
            {
                builder.append(contactInfo.name).append("\n");
            }
            if (!TextUtils.isEmpty(contactInfo.account))
            {
                builder.append(contactInfo.account);
            }
            String text = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
            clipboard.setText(text);
        }
    }

    /**
     * 初始化界面View
     */
    @Override
    protected final void initViews()
    {
        // 揭示我的信息界面
        setContentView(R.layout.setting_activity_002_my_info);

        // 头部简介布局
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);

        // 头像
        portraitView = (XSWPortraitViewMiddle) findViewById(R.id.middle_portrait);

        // 名字
        nameText = (TextView) findViewById(R.id.txt_name);

        // 号码或账号
        accountText = (TextView) findViewById(R.id.txt_info);

        // The detail fragment is looked up by id R.id.test, so the layout must declare a fragment
        // with that id.
        infoFragment = (FRA_UCMyInfo) getSupportFragmentManager().findFragmentById(R.id.test);
    }

    /**
     * 初始化监听数据
     */
    @Override
    protected final void initListeners()
    {
        // 对标题栏进行点击事件响应--cancel
        titleBar.setOnTitleBarClickEvent(new MyInfoCloseListener(this));

        // 头像点击事件响应
        portraitView.setOnClickListener(new MyInfoRefreshClickListener(this));

        // 设置名字长按监听事件
        nameText.setOnLongClickListener(this.nameLongClickListener);

        // 设置号码或账号长按监听事件
        accountText.setOnLongClickListener(this.nameLongClickListener);
    }

    /**
     * 数据初始化
     */
    @Override
    protected final void initData()
    {
        // 获取到的广播接收者---当获取到单个会话内容信息后发送的
        LocalBroadcastManager.getInstance(activity).registerReceiver(contactInfoReceiver,
                new IntentFilter("EVENT_EAB_CONTACT_INFO_CHANGED"));

        // The second of two local receivers; both have to be registered here so that the
        // unregister calls in onDestroy match them.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                this.updateResultReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));

        // 设置标题栏显示文字
        titleBar.setTitle(getString(R.string.str_setting_sub_entrance_my_information_002_001));

        // CameraHelper is bound to the activity and later handles cropping for onActivityResult.
        imageUploader = new CameraHelper(activity);
        // 上传头像类
        headerPresenter = new PhotoPickerMenu(this, imageUploader);

        // 等待小框
        waitDialog = new WaittingDialog(this);

        waitDialog.setMessage(R.string.str_base_show_wait);

        // 获取到当前的电话号码---使用鉴权窗取到的号码
        userNumber = NumberUtils.toUri(UportalApi.getUserAccount());

        // 获取到的我的信息--来源于eab
        contactInfo = new UcContact(EabApi.getContact(userNumber));

        if (contactInfo != null)
        {
            nameText.setText(contactInfo.name);
            // The account line shows the login name saved in SharedPreferences "getLastUserName"
            // under "lastLoginUserName", not contactInfo.account, and is empty when nothing is
            // stored.
            SharedPreferences preferences = activity.getSharedPreferences("getLastUserName",
                    Context.MODE_PRIVATE);
            // 获取到当前的电话号码
            String lastUserName = preferences.getString("lastLoginUserName", "");
            // 设置号码显示
            accountText.setText(lastUserName);
            infoFragment.showContact(contactInfo, false, null);
        }
        ContactApi.getMyInfo();
        // 获取到的头像信息---基于providers取到的图片
        if (MyProfile.getContactPhoto(this) == null)
        {
            // Falls back to the bundled default avatar when the profile has no photo.
            this.portraitView.setImageResource(R.drawable.main_002_middle_avatar);
        }
        else
        {
            ContactApi.getMyInfo();
            this.portraitView.setImageBitmap(MyProfile.getContactPhoto(this));
        }

        // 判断拍照上传头像
        Intent intent = getIntent();
        // When launched with INTENT_PARA_TAKE_PHTOTO true, a runnable is posted to run after 200
        // ms, once the screen has been set up.
        if (intent.getBooleanExtra("INTENT_PARA_TAKE_PHTOTO", false))
        {
            // 弹出选择窗口
            new Handler().postDelayed(new MyInfoRefreshRunnable(this), 200);
        }
    }

    /**
     * Activity使用startActivityForResult启动方法
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 照相
        if (1 == requestCode)
        {
            // Request code 1 is the camera result; only RESULT_OK goes on to cropPhoto, and its
            // result is expected back as code 3.
            LogHelper.logDebug(className, "onActivityResult TAKE_PHOTO requestcode(use take photo).");
            if (RESULT_OK == resultCode)
            {
                LogHelper.logDebug(className,
                        "onActivityResult TAKE_PHOTO requestcode RESULT_OK(use take photo).");
                // 对照片进行裁剪
                imageUploader.cropPhoto();
            }
        }
        // 显示剪切后头像
        else if (3 == requestCode)
        {

            LogHelper.logDebug(className, "onActivityResult CROP_PHOTO CROP_PHOTO(use take photo).");
            if (RESULT_OK == resultCode)
            {
                LogHelper.logDebug(className,
                        "onActivityResult CROP_PHOTO requestcode RESULT_OK(use take photo).");
                if (data.getParcelableExtra("data") == null)
                {
                    LogHelper.logDebug(className, "intent.getParcelableExtra is null");
                }
                else
                {
                    LogHelper.logDebug(className, "intent.getParcelableExtra is not null");
                }

                // The cropped bitmap is stored only for RESULT_OK; a cancelled crop changes
                // nothing.
                this.saveHeaderFromIntent(data);
            }

        }
        else if (2 == requestCode)
        {

            if (RESULT_OK == resultCode)
            {
                // 对显示的头像进行裁剪，使用
                imageUploader.cropSelectedPhoto(data.getData(), 4);
                // A picked image's URI is sent to cropping with request code 4, whose result is
                // saved in the branch below.
                LogHelper.logDebug(className,"uri = " + data.getData().toString());
            }

        }
        else if (4 == requestCode)
        {
            if (RESULT_OK == resultCode)
            {
                this.saveHeaderFromIntent(data);
            }

        }
        // super runs for every request code, so the base class and attached fragments still
        // receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onDestroy()方法
     */
    @Override
    protected void onDestroy()
    {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(contactInfoReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateResultReceiver);
        super.onDestroy();
    }

    /**
     * 解析照相用户头像信息
     * 
     * @param intent
     *            照相intent信息
     */
    private void saveHeaderFromIntent(Intent intent)
    {
        // Expects the image as a Bitmap in the "data" extra; with none, nothing is saved and the
        // wait dialog stays hidden.
        Bitmap headerBitmap = (Bitmap) intent.getParcelableExtra("data");
        if (headerBitmap == null)
        {
            LogHelper.logDebug(className, "intent.getParcelableExtra is null.");
            return;
        }

        // processBitmap runs before the profile check, and the finally block recycles the incoming
        // bitmap on every path after the null check, including the early return.
        try
        {
            // 处理头像
            Bitmap bitmap = BitmapUtils.processBitmap(headerBitmap);

            // 如果个人信息为空，直接返回
            if (ContactApi.getMyInfo() == null)
            {
                LogHelper.logDebug(className, "MyInfo is null.");
                return;
            }

            ContactApi.getMyInfo();
            // A return value of 0 from setContactPhoto counts as success and shows the wait
            // dialog; any other value shows a failure toast.
            boolean result = MyProfile.setContactPhoto(this, bitmap) == 0 ? true : false;
            if (result)
            {
                // 显示等待框---服务器数据更新过程
                waitDialog.show();
            }
            else
            {

                ToastHelper.show(this,
                        R.string.str_contact_show_modify_profile_picture_failed_006_009);
            }

        }
        catch (Exception e)
        {
            // Exceptions are only logged; the user sees no toast and the wait dialog is not shown.
            LogHelper.logError(className, "update Header occur exception.");
        }
        finally
        {
            // 释放bitmap
            if (headerBitmap != null)
            {
                headerBitmap.recycle();
            }
        }
    }
}
