/*
 * Runs the login screen. It shows the avatar and login widget, reads launch extras that say
 * whether the user was kicked out, logged out or timed out of a grab login, and turns uportal or
 * IMS disconnect codes into toasts. Helper classes in this package hold the activity and work on
 * its package-private fields: ResizeListener and ScrollRunnable move the form when the keyboard
 * opens, and the click listeners open dialogs, settings and the debug window. From onResume until
 * onDestroy it sets AppBase.isInLoginActivity, which LoginStatusReceiver checks before showing the
 * grab-login dialog.
 */
package com.huawei.xs.component.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.login.LoginLauncher;
import com.huawei.xs.component.base.widget.OnResizeListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSWPortraitViewLarger;
import com.huawei.xs.component.base.widget.XSWResizableScrollView;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.component.login.widget.WidgetLogin;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * 登录界面
 */
public class ACT_UCLogin extends ACT_Base
{
    static final String TAG = ACT_UCLogin.class.getSimpleName();

    /**
     * 可上下滑动的登录布局
     */
    XSWResizableScrollView scrollLayout;

    /**
     * 可以上下滑动的视图的位置
     */
    View locationView;

    /**
     * 键盘是否可见
     */
    boolean keyboardVisible = false;

    /**
     * 布局调整后的高度
     */
    int resizeTop = 0;

    /**
     * 键盘隐藏时滑动布局的高度
     */
    int collapsedHeight = 0;

    /**
     * Activities are constructed on the main thread, so ScrollRunnable instances posted here run
     * on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * 基准 Y
     */
    int baseY;

    /**
     * 坐标数组
     */
    int[] screenLocation = new int[2];

    /**
     * 是否是第一次执行onLayout方法
     */
    boolean firstLayout = true;

    /**
     * 是否出局
     */
    private boolean isOut = false;

    /**
     * 是否可以进入主页面
     */
    boolean canEnterMain;

    /**
     * 登录模块
     */
    private WidgetLogin loginWidget;

    /**
     * 用户头像
     */
    XSWPortraitViewLarger avatarView;

    /**
     * 用户头像，用户账号
     */
    String avatarAccount;

    /**
     * 用户提示信息
     */
    XSPAlertDialog alertDialog;

    /**
     * 联系管理员修改密码文本
     */
    private TextView contactAdminText;

    /**
     * 登录设置按钮
     */
    private ImageButton settingButton;

    /**
     * 储存注销状态标记
     */
    boolean enterByLogout = false;

    /**
     * 根据uportal断开原因提示用户
     */
    static void showUportalDisconnectReason(ACT_UCLogin login, long reason)
    {
        // Shows nothing when the screen was opened by a logout, so a deliberate logout produces no
        // error toast.
        LogHelper.logDebug(TAG, "Uportal is disconnected && ims is disconnected && reason =" + reason + " , isEnterByLogout = " + login.enterByLogout);
        if (!login.enterByLogout)
        {
            // Codes map to toasts as follows: 1 is an account/password error; 2 and 255 are system
            // busy; 3 is a network failure; 4 is a locked user; 6 is a grab-login timeout. 0 and
            // any other code show nothing; for example, reason 7 is logged but produces no toast.
            if (1L == reason)
            {
                Toast.makeText(login, ComponentResourceIds.str_login_account_password_error_details, Toast.LENGTH_SHORT).show();
            }
            else if (3L == reason)
            {
                Toast.makeText(login, ComponentResourceIds.str_login_network_connect_failed_details, Toast.LENGTH_SHORT).show();
            }
            else if (2L == reason)
            {
                Toast.makeText(login, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
            }
            else if (4L == reason)
            {
                Toast.makeText(login, ComponentResourceIds.str_login_handle_login_error_lock_current_user, Toast.LENGTH_SHORT).show();
            }
            else if (0L != reason)
            {
                if (6L == reason)
                {
                    Toast.makeText(login, ComponentResourceIds.str_grab_login_timeout, Toast.LENGTH_SHORT).show();
                }
                else if (255L == reason)
                {
                    Toast.makeText(login, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Sets the kicked-out flag that goToMain passes on; LoginEventListener clears it when a new
     * login starts.
     */
    static void setLoginInProgress(ACT_UCLogin login, boolean out)
    {
        login.isOut = out;
    }

    /**
     * 账号与当前头像账号一致时刷新用户头像
     */
    static void updateAvatar(ACT_UCLogin login, String account)
    {
        // The profile photo is used only when the account matches avatarAccount and the user's own
        // contact info exists. Every other case, including an empty avatarAccount, resets to the
        // default image; for example, avatarAccount a with account b shows the default avatar.
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(login.avatarAccount) && login.avatarAccount.equals(account) && ContactApi.getMyInfo() != null)
        {
            bmp = MyProfile.getContactPhoto(login);
        }
        if (bmp != null)
        {
            login.avatarView.setImageBitmap(bmp);
        }
        else
        {
            login.avatarView.setImageResource(DrawableResourceIds.login_001_default_avatar);
        }
    }

    /**
     * 根据ims断开原因提示用户
     */
    static void showImsDisconnectReason(ACT_UCLogin login, int reason)
    {
        LogHelper.logDebug(TAG, "Ims is disconnected and reason: " + reason + " , isEnterByLogout = " + login.enterByLogout);
        if (!login.enterByLogout)
        {
            // 0 is an account/password error; 1, 2 and 6 mean system busy; 5 hands off to
            // LoginLauncher.showStatusException with the base activity instead of a toast; any
            // other code is only logged.
            switch (reason)
            {
                case 0:
                    LogHelper.logDebug(TAG, "Ims server is disconnected because account or password is wrong.");
                    Toast.makeText(login, ComponentResourceIds.str_login_account_password_error_details, Toast.LENGTH_SHORT).show();
                    break;

                case 1:
                    Toast.makeText(login, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    LogHelper.logDebug(TAG, "Ims  servcer is disconnected because ims server is busy now.");
                    Toast.makeText(login, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
                    break;

                case 5:
                    LogHelper.logDebug(TAG, "Ims server is disconnected because current account is login in somewhere.");
                    LoginLauncher.showStatusException(login.activity);
                    break;

                case 6:
                    Toast.makeText(login, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    LogHelper.logDebug(TAG, "Ims  servcer is disconnected because other reason " + reason);
                    break;
            }
        }
    }

    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.login_activity_login);

        scrollLayout = findViewById(ResourceIds.scrollLayout);

        locationView = findViewById(ResourceIds.locationView);
        
        //用户头像
        avatarView = findViewById(ResourceIds.iv_contact_header);

        //登录模块
        loginWidget = findViewById(ResourceIds.oneUIPageLogin1);

        //联系管理员修改密码文本
        contactAdminText = findViewById(ResourceIds.textView1);

        //登录设置按钮
        settingButton = findViewById(ResourceIds.btnSetting);

        RelativeLayout login_widget = findViewById(ResourceIds.login_widget);
        ViewGroup.LayoutParams lp = login_widget.getLayoutParams();
        // The widget takes the screen height minus 40 dp. For example, if dip2px turns 40 dp into
        // 120 px on a 1920 px screen, the height becomes 1800 px.
        lp.height = DensityUtil.getScreenHeight(this) - DensityUtil.dip2px(this, 40);
        login_widget.setLayoutParams(lp);

        Bitmap bmp;
        // Uses the same photo-or-default rule as updateAvatar, but without the account match.
        if (ContactApi.getMyInfo() == null)
        {
            bmp = null;
        }
        else
        {
            bmp = MyProfile.getContactPhoto(this);
        }
        if(bmp!=null)
        {
        	avatarView.setImageBitmap(bmp);
        }
        else
        {
        	avatarView.setImageResource(DrawableResourceIds.login_001_default_avatar);
        }
    }

    /**
     * resize监听器
     */
    private OnResizeListener resizeListener = new ResizeListener(this);

    /**
     * 登录事件监听器
     */
    private IntentListener loginEventListener = new LoginEventListener(this);

    @Override
    protected final void initListeners()
    {
        // The listener objects are field initializers created with the activity, so they already
        // exist when this wiring runs.
        scrollLayout.setOnResizeListener(resizeListener);

        //登录模块监听器
        loginWidget.setEventNty(loginEventListener);

        //联系管理员重置密码
        contactAdminText.setOnClickListener(new ContactAdminClickListener(this));

        //登录设置按钮点击事件
        settingButton.setOnClickListener(new SettingsOpenListener(this));

        //进入隐藏调试工具
        settingButton.setOnLongClickListener(new LongClickDebugListener(this));
    }

    @Override
    protected final void initData()
    {
        //获取用户头像，用户账号
        avatarAccount = LoginApi.getCurrentUserId();

        //出局
        isOut = this.getIntent().getBooleanExtra("isout", false);

        //注销状态标记
        enterByLogout = this.getIntent().getBooleanExtra("ACTION_LOGIN_BY_LOGOUT", false);
        // A logout entry empties the shared ContactCache; a normal entry leaves it as is.
        if (enterByLogout)
        {
            ContactCache.getInstance().clearAll();
        }

        //设置是否登录
        LoginPrefs.setLoginIn(this, false);
        
        //判断是否抢占登录
        boolean fromGrabLoginTimeOut = this.getIntent().getBooleanExtra("grabLoginTimeOut", false);
        LogHelper.logDebug(TAG, "抢占超时标识 fromGrabLoginTimeOut =" +fromGrabLoginTimeOut);
        // The dialog is stored in alertDialog so that alertClickListener (AlertCloseListener) can
        // dismiss it.
        if(fromGrabLoginTimeOut )
        {
        	alertDialog = new XSPAlertDialog(activity);
            String title = this.getString(ComponentResourceIds.str_base_title_tips);
            String btnText = this.getString(ComponentResourceIds.str_base_action_ok);
            String msg = this.getString(ComponentResourceIds.str_grab_login_timeout);
            alertDialog.showOneButtonDialog(title, msg, btnText, alertClickListener, false);
        }

    }

    /**
     * 提示框关闭事件
     */
    View.OnClickListener alertClickListener = new AlertCloseListener(this);

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean result = true;

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // Back moves the whole task to the background instead of finishing this activity,
                // and the key is reported as handled.
                moveTaskToBack(true);
                break;

            default:
                result = super.onKeyUp(keyCode, event);
                break;
        }

        return result;
    }

    /**
     * 进入主界面
     */
    public final void goToMain()
    {
        // Does nothing unless canEnterMain is true; the main screen is started through an implicit
        // action, carrying the from tag and isOut.
        if(canEnterMain)
        {
            Intent intent = new Intent();
            intent.putExtra("from", "ACT_UCLogin");
            intent.putExtra("isout", isOut);
            intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
            startActivity(intent);
        }
    }

    @Override
    protected void onResume()
    {
        // Set here and cleared only in onDestroy, not onPause, so the flag stays true while this
        // screen is paused or stopped behind others.
        AppBase.getInstance().isInLoginActivity = true;

        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        AppBase.getInstance().isInLoginActivity = false;

        super.onDestroy();
    }
}
