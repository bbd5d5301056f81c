/*
 * Drives the side menu that shows the signed-in user's avatar, name, account, signature and online
 * state, with settings and logout buttons. setListeners starts a private HandlerThread, registers
 * local broadcast receivers and posts RefreshPresenceTask and RefreshMyInfoTask to it. Those tasks
 * read the profile off the main thread and send messages to uiHandler, which calls
 * showMyNoteAndAvatar and showMyNameAndAccount on the fragment's thread. setLogoutInProgress
 * raises uportalLogoutPending, and the next uportal or IMS status handler that sees it clears the
 * saved login once. onDestroyView undoes the thread and receiver setup.
 */
package com.huawei.xs.component.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.widget.LogoutAlertDialog;
import com.huawei.xs.component.base.widget.XSWPortraitViewLarger;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.PrefsCache;

public class FRA_UCMainLeftMenu extends XSFragment
{
    private View leftMenuView;
    XSWPortraitViewLarger avatarView;
    private ImageView onlineStatusView;
    TextView nameView;
    TextView accountView;
    TextView signView;
    private Button settingButton;
    Button logoutButton;
    final String logTag = getClass().getSimpleName();
    LogoutAlertDialog logoutDialog;

    Activity hostActivity;

    String account;

    private final String logoutAction = "ACTION_LOGIN_BY_LOGOUT";

    private HandlerThread workerThread;
    private Handler workerHandler;

    /**
     * Set by setLogoutInProgress and cleared by handleUportalConnected or handleImsOther after
     * they run logoutUportal, so the saved login is cleared at most once per request.
     */
    boolean uportalLogoutPending = false;
    private BroadcastReceiver uportalStatusReceiver = new UportalStatusReceiver(this);
    private BroadcastReceiver loginStatusReceiver = new ImsStatusReceiver(this);
    private BroadcastReceiver myInfoReceiver = new ContactChangeReceiver(this);

    View.OnClickListener logoutConfirmListener = new LogoutClickListener(this);

    View.OnClickListener logoutCancelListener = new RetryClickListener(this);

    /**
     * Created with the fragment, so it runs on the looper of the constructing thread; worker tasks
     * post their results here instead of touching views.
     */
    Handler uiHandler = new LeftMenuHandler(this);
    Runnable refreshMyInfoTask = new RefreshMyInfoTask(this);
    Runnable refreshPresenceTask = new RefreshPresenceTask(this);

    /**
     * Writes the is_login_out flag into the APP_UC preferences that isUportalLoggedIn also reads;
     * the value written is true for either isLoginOut.
     */
    static void clearSession(Context context, boolean isLoginOut)
    {
        PrefsCache.getPrefs(context, "com.huawei.rcs.common.APP_UC").putBoolean("is_login_out", true);
    }

    static void handleContactInfoChanged(FRA_UCMainLeftMenu menu, Intent intent)
    {
        String infoChangedContactUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        // Only a change to the user's own contact, whose URI equals NumberUtils.toUri of the
        // uportal account, triggers a refresh; a missing extra or another contact is logged and
        // ignored.
        if (infoChangedContactUri == null)
        {
            LogHelper.logError(menu.logTag, "myInfoChangeReceiver null == infoChangedContactUri");
        }
        else if (!infoChangedContactUri.equals(NumberUtils.toUri(UportalApi.getUserAccount())))
        {
            LogHelper.logError(menu.logTag, "myInfoChangeReceiver infoChangedContactUri.equals(myUri) == false");
        }
        else
        {
            menu.refreshMyInfo();
        }
    }

    static void showMyNoteAndAvatar(FRA_UCMainLeftMenu menu, Bitmap bitmap, String csNote)
    {
        // A null note is parsed as an empty string, so the signature view is cleared rather than
        // left as it was.
        menu.signView.setText(FaceManager.getInstance(menu.hostActivity).parse(csNote == null ? "" : csNote, 0));
        // Without a photo the default avatar resource is shown.
        if (bitmap == null)
        {
            menu.avatarView.setImageResource(DrawableResourceIds.login_001_default_avatar);
        }
        else
        {
            menu.avatarView.setImageBitmap(bitmap);
        }
    }

    static void showMyNameAndAccount(FRA_UCMainLeftMenu menu, String name)
    {
        // Refreshes the cached account that the avatar click opens.
        menu.account = UportalApi.getUserAccount();

        // Without a display name, the user part of the account is shown as the name.
        if (name == null)
        {
            name = ContactInfoUtil.extractUserPart(menu.account);
        }
        menu.nameView.setText(name);

        // The account line shows the last login user name, or an empty string when none is stored,
        // replacing the raw account set in setListeners.
        String userName = menu.context.getSharedPreferences("getLastUserName", 0).getString("lastLoginUserName", "");
        menu.accountView.setText(userName);
    }

    static boolean isUportalLoggedIn(Context context)
    {
        // Reads true when the key was never written.
        return PrefsCache.getPrefs(context, "com.huawei.rcs.common.APP_UC").getBoolean("is_uportal_login", true);
    }

    // Marks that the uportal login has to be cleared once the connection drops.
    static boolean setLogoutInProgress(FRA_UCMainLeftMenu menu, boolean pending)
    {
        // The flag is set to true and true is returned for any value of pending.
        menu.uportalLogoutPending = true;
        return true;
    }

    static void handleMyInfoChanged(FRA_UCMainLeftMenu menu, Intent intent)
    {
        // The extra defaults to 0, so a result of 0 and a broadcast without the extra both refresh
        // presence.
        if (0L == intent.getLongExtra("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT", 0L))
        {
            menu.refreshPresence();
        }
    }

    static void saveDisplayNameToConfig(FRA_UCMainLeftMenu menu, String displayName)
    {
        // Null or empty names are not saved; RefreshMyInfoTask calls this from the worker thread
        // with the contact's name.
        if (!TextUtils.isEmpty(displayName))
        {
            LogHelper.logDebug(menu.logTag, "--->Login setLoginConfig() displayName = " + displayName);
            LoginApi.setConfig(14, Integer.MAX_VALUE, displayName);
        }
    }

    static void handleLogoutLock(FRA_UCMainLeftMenu menu)
    {
        // A new dialog is built on each call; cancel uses logoutCancelListener and confirm uses
        // logoutConfirmListener.
        menu.logoutDialog = new LogoutAlertDialog(menu.getActivity());
        String title = menu.getString(ComponentResourceIds.logout);
        String message = menu.getString(ComponentResourceIds.str_login_confirm_logout);
        String confirmText = menu.getString(ComponentResourceIds.logout);
        String cancelText = menu.getString(ComponentResourceIds.str_base_action_cancel);
        menu.logoutDialog.showDialog(title, message, cancelText, menu.logoutCancelListener, confirmText,
                menu.logoutConfirmListener, false);
    }

    static void handleUportalConnected(FRA_UCMainLeftMenu menu)
    {
        LogHelper.logDebug("FRA_UCMainLeftMenu", "uportal disconnected");
        // Runs logoutUportal once for a pending logout, then clears the flag so later status
        // events do nothing more.
        if (menu.uportalLogoutPending)
        {
            logoutUportal();
            menu.uportalLogoutPending = false;
        }
    }

    static void handleImsRegistered(FRA_UCMainLeftMenu menu)
    {
        LogHelper.logDebug("FRA_UCMainLeftMenu", "ims connected");
        menu.setOnlineStatus();
    }

    static void handleImsOther(FRA_UCMainLeftMenu menu)
    {
        // Any IMS state other than registered shows offline and also completes a pending logout.
        menu.setOfflineStatus();
        if (menu.uportalLogoutPending)
        {
            logoutUportal();
            menu.uportalLogoutPending = false;
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.main_fragment_000_left_menu;
    }

    @Override
    protected final void initViews(View v, Bundle savedInstanceState)
    {
        LogHelper.logDebug(logTag, "initViews()");
        leftMenuView = v.findViewById(ResourceIds.left_menu);
        avatarView = (XSWPortraitViewLarger) v.findViewById(ResourceIds.iv_contact_header);
        onlineStatusView = (ImageView) v.findViewById(ResourceIds.iv_uc_online);
        nameView = (TextView) v.findViewById(ResourceIds.txt_name);
        accountView = (TextView) v.findViewById(ResourceIds.txt_account);
        signView = (TextView) v.findViewById(ResourceIds.txt_sign);
        settingButton = (Button) v.findViewById(ResourceIds.btn_setting);
        logoutButton = (Button) v.findViewById(ResourceIds.btn_lougout);

        // Starts as online; setListeners then picks online or offline from LoginApi.isLoggedIn.
        setOnlineStatus();
    }

    @Override
    protected final void loadData()
    {
        avatarView.setOnClickListener(new LeftMenuAvatarClickListener(this));
        settingButton.setOnClickListener(new SettingsClickListener(this));
        logoutButton.setOnClickListener(new LogoutLockListener(this));
        leftMenuView.setOnTouchListener(new ActionDownTouchListener(this));
    }

    @Override
    protected final void setListeners()
    {
        // hostActivity must be set before the refresh tasks run, since RefreshPresenceTask and
        // showMyNoteAndAvatar read it.
        hostActivity = getActivity();

        // The worker thread and its handler must exist before refreshPresence and refreshMyInfo,
        // which post to workerHandler without a null check.
        workerThread = new HandlerThread(FRA_UCMainLeftMenu.class.getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());


        account = UportalApi.getUserAccount();
        LogHelper.logError(logTag, "initDatas > mAccount = " + account);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(uportalStatusReceiver,
                new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginStatusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));

        // myInfoReceiver is registered for three actions; onDestroyView unregisters it once, which
        // removes all three filters.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myInfoReceiver,
                new IntentFilter("com.huawei.rcs.capability.MYINFO_CHANGED"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myInfoReceiver,
                new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myInfoReceiver,
                new IntentFilter("EVENT_EAB_CONTACT_INFO_CHANGED"));

        // Shows the raw account until showMyNameAndAccount replaces it with the last login user
        // name.
        accountView.setText(account);

        if (!LoginApi.isLoggedIn())
        {
            setOfflineStatus();
        }
        else
        {
            setOnlineStatus();
        }

        // Both refreshes run on the worker thread and report back through uiHandler.
        refreshPresence();
        refreshMyInfo();
    }

    @Override
    public void onDestroyView()
    {
        if (null != workerHandler)
        {
            // Pending refreshes are dropped before the looper quits so none start after the view
            // is gone.
            workerHandler.removeCallbacks(refreshMyInfoTask);
            workerHandler.removeCallbacks(refreshPresenceTask);
        }

        if ((workerThread != null) && (!workerThread.isInterrupted()) && (workerThread.getLooper() != null))
        {
            workerThread.getLooper().quit();
        }

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(uportalStatusReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginStatusReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myInfoReceiver);

        super.onDestroyView();
    }

    final void refreshPresence()
    {
        // Removing before posting keeps at most one queued run of the task: three quick calls
        // still give one queued refresh, plus any run already in progress.
        workerHandler.removeCallbacks(refreshPresenceTask);
        workerHandler.post(refreshPresenceTask);
    }

    final void refreshMyInfo()
    {
        workerHandler.removeCallbacks(refreshMyInfoTask);
        workerHandler.post(refreshMyInfoTask);
    }

    static void logoutUportal()
    {
        // Turns off auto login, remembered password and verified state in the saved config, then
        // clears the current user's stored password.
        LoginCfg loginCfg = new LoginCfg();
        loginCfg.autoLogin = false;
        loginCfg.remPass = false;
        loginCfg.verified = false;
        LoginApi.saveLoginCfg(loginCfg);
        LoginApi.clearPassword(LoginApi.getCurrentUserId());
    }

    final void setOnlineStatus()
    {
        LogHelper.logDebug("FRA_UCMainLeftMenu", "ims connect setOnlineStatus");
        onlineStatusView.setImageResource(DrawableResourceIds.main_004_online);
    }

    final void setOfflineStatus()
    {
        LogHelper.logDebug("FRA_UCMainLeftMenu", "ims disconnect setOffStatus");
        this.onlineStatusView.setImageResource(DrawableResourceIds.main_004_offline);
    }
}
