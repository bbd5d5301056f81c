/*
 * Shared login controller, reached through InstanceHolder, that starts the automatic login at app
 * start and handles its outcomes. onAppCreate stores the application and registers LoginManager's
 * receivers and dispatchers. It runs autoLogin, registers the two status receivers locally and
 * registers the screen receiver with the system. onAppTerminate undoes those registrations.
 * autoLogin sends either a Uportal login, whose UportalListener may chain to IMS or open the grab
 * prompt, or a direct IMS login. The package-private fields are the state its listeners, receivers
 * and GrabTimeoutTask read and write.
 */
package com.huawei.xs.component.login;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.login.LoginLauncher;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.NotificationHelper;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.login.status.LoginManager;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.base.util.PrefsCache;

public final class UcLoginManager
  implements AppLifecycleListener
{
  private final String tag = "APP_UCLogin";
  /**
   * Set through setPendingUserInfo; when non-null, the Uportal and grab success listeners use it
   * instead of the stored current user's info.
   */
  UserInfo pendingUserInfo;
  /**
   * Wall-clock milliseconds of the last screen-on broadcast, written by ScreenStateReceiver.
   */
  long screenOnTime;
  View.OnClickListener cancelGrabListener;
  /**
   * Its verified and autoLogin flags gate autoLogin and the IMS login in the success listeners; it
   * is reloaded by autoLogin and by those listeners when no pending user exists.
   */
  LoginCfg loginCfg;
  /**
   * Cleared by setPendingUserInfo; UportalListener.onSuccess sets it true before its own test, so
   * its false value matters to GrabLoginListener's check.
   */
  boolean autoLoginEnabled;
  UserInfo userInfo;
  View.OnClickListener grabClickListener;
  /**
   * Wall-clock start of a grab prompt in milliseconds; zero means none and turns off the screen-on
   * timeout check.
   */
  long grabStartTime;
  private RemoteInvoker imsClient;
  /**
   * Created by the first grab prompt and reused afterwards; the button listeners and
   * GrabTimeoutTask treat null as no prompt to handle.
   */
  XSPAlertDialog grabDialog;
  Application application;
  /**
   * Created in the constructor, so it binds to the looper of the thread that first reads
   * InstanceHolder; GrabTimeoutTask runs on that thread.
   */
  Handler handler;
  /**
   * Holds a LoginStatusReceiver, registered for the Uportal status-changed action.
   */
  private BroadcastReceiver uportalReceiver;
  /**
   * Holds an ImsStatusReceiver, registered for the login status-changed action.
   */
  private BroadcastReceiver loginStatusReceiver;
  /**
   * Kept so onAppTerminate can unregister it; null once unregistered.
   */
  private BroadcastReceiver screenStateReceiver;
  int netChange = 0;
  /**
   * One shared Runnable, so removeCallbacks from the buttons and the screen receiver removes what
   * UportalListener posted.
   */
  Runnable grabTimeoutTask;

  UcLoginManager(byte ignored)
  {
    this();
  }

  /**
   * Builds every listener and receiver with a back-reference to this manager; none is registered
   * until onAppCreate.
   */
  private UcLoginManager()
  {
    this.autoLoginEnabled = true;
    this.handler = new Handler();
    this.grabTimeoutTask = new GrabTimeoutTask(this);
    this.grabStartTime = 0L;
    this.screenOnTime = 0L;
    this.cancelGrabListener = new CancelGrabClickListener(this);
    this.grabClickListener = new GrabClickListener(this);
    this.uportalReceiver = new LoginStatusReceiver(this);
    this.loginStatusReceiver = new ImsStatusReceiver(this);
  }

  public static UcLoginManager getInstance()
  {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Makes the next successful Uportal or grab login use this user info instead of the stored one,
   * and clears autoLoginEnabled.
   */
  public final void setPendingUserInfo(UserInfo pendingUserInfo)
  {
    this.autoLoginEnabled = false;
    this.pendingUserInfo = pendingUserInfo;
  }

  @Override
  public final void onAppCreate(Application application)
  {
    LogHelper.logDebug("APP_UCLogin", "APP_Login onCreate");
    this.application = application;
    this.imsClient = RemoteInvoker.getInstance(this.application);
    // LoginManager's receivers are registered here, and autoLogin then unregisters and registers
    // them again.
    LoginManager.getInstance().registerReceivers(this.application.getApplicationContext());
    LoginManager.getInstance().registerDispatchers();
    autoLogin(this.application.getApplicationContext());
    // Both status receivers go through LocalBroadcastManager, so they only see broadcasts sent
    // within this process.
    LocalBroadcastManager.getInstance(this.application.getApplicationContext()).registerReceiver(this.uportalReceiver, new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
    LocalBroadcastManager.getInstance(application).registerReceiver(this.loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
    IntentFilter screenFilter = new IntentFilter();
    screenFilter.addAction("android.intent.action.SCREEN_OFF");
    screenFilter.addAction("android.intent.action.SCREEN_ON");
    screenFilter.addAction("android.intent.action.USER_PRESENT");
    screenFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);
    LogHelper.logDebug("APP_UCLogin", "registerReceiver");
    // SCREEN_ON and SCREEN_OFF reach only receivers registered in code, as this one is.
    this.application.getApplicationContext().registerReceiver(screenReceiver, screenFilter);
    this.screenStateReceiver = screenReceiver;
  }

  @Override
  public final void onAppTerminate(Application application)
  {
    LoginManager.getInstance().unregisterReceivers(application.getApplicationContext());
    LocalBroadcastManager.getInstance(application).unregisterReceiver(this.loginStatusReceiver);
    LocalBroadcastManager.getInstance(application).unregisterReceiver(this.uportalReceiver);
    // The null check keeps a second call from unregistering again, which would throw
    // IllegalArgumentException.
    if (this.screenStateReceiver != null)
    {
      application.getApplicationContext().unregisterReceiver(this.screenStateReceiver);
      this.screenStateReceiver = null;
    }
  }

  /**
   * Loads the current user's config and info and, when the config is verified with autoLogin on,
   * starts one of two logins. When LoginPrefs reports Uportal login it sends user name and
   * password to the Uportal login; otherwise it sends user info and config to the IMS login. A
   * null user info on either path logs and stops. It reads this.application, so it must run after
   * onAppCreate.
   */
  public final void autoLogin(Context context)
  {
    // Each call drops the earlier registration of LoginManager's receivers before registering them
    // again.
    LoginManager.getInstance().unregisterReceivers(this.application.getApplicationContext());
    LoginManager.getInstance().registerReceivers(this.application.getApplicationContext());
    this.loginCfg = LoginApi.getLoginCfg(LoginApi.getCurrentUserId());
    this.userInfo = LoginApi.getUserInfo(LoginApi.getCurrentUserId());
    // No stored config, or verified or autoLogin off, means no login is started.
    if ((this.loginCfg == null) || (!this.loginCfg.verified) || (!this.loginCfg.autoLogin))
    {
      LogHelper.logDebug("APP_UCLogin", "It is not auto login");
      return;
    }
    if (LoginPrefs.isUportalLogin(context))
    {
      this.userInfo = LoginApi.getUserInfo(LoginApi.getCurrentUserId());
      ValueBuffer uportalArgs = new ValueBuffer();
      if (this.userInfo != null)
      {
        uportalArgs.addString(this.userInfo.userName);
        uportalArgs.addString(this.userInfo.passWord);
        LogHelper.logDebug("APP_UCLogin", "1   checkAutoLogin()------OperTag.UportalLogin");
        // UportalListener carries the chain on: success leads to the IMS login, and progress code
        // 5 opens the grab prompt.
        RemoteInvoker.invoke("login.UportalLogin", uportalArgs, new UportalListener(this), 30);
        return;
      }
      LogHelper.logDebug("APP_UCLogin", "logInfo is null");
      return;
    }
    LogHelper.logDebug("APP_UCLogin", "ims direct auto login");
    ValueBuffer imsArgs = new ValueBuffer();
    if (this.userInfo == null)
    {
      LogHelper.logDebug("APP_UCLogin", "logInfo is null");
      return;
    }
    // A non-empty UportalApi.getUserAccount() replaces userInfo.userName before the IMS request.
    if (!TextUtils.isEmpty(UportalApi.getUserAccount()))
      this.userInfo.userName = UportalApi.getUserAccount();
    // User info then config, the same order UportalListener and GrabLoginListener use for
    // login.IMSLogin.
    imsArgs.addObject(this.userInfo);
    imsArgs.addObject(this.loginCfg);
    RemoteInvoker.invoke("login.IMSLogin", imsArgs, new ImsListener(this), 30);
  }

  /**
   * Does nothing once LoginPrefs marks the user logged out. With a UC activity on top, reasons 0,
   * 1 and 2 show error toasts, 5 logs out and shows the status-exception screen, and 6 or any
   * other value only logs. In the background only reason 5 acts: it shows the remote-login toast,
   * logs out and sets force_logout_state.
   */
  public final void onImsDisconnected(Context context, int reason)
  {
    boolean isLogout = LoginPrefs.isLoginOut(this.application);
    // Needs the wifi system service; the connection info and SSID are only logged.
    WifiInfo wifiInfo = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo();
    LogHelper.logDebug("APP_UCLogin", "wifiInfo: " + wifiInfo.toString() + "************* 9527 sign");
    LogHelper.logDebug("APP_UCLogin", "SSID: " + wifiInfo.getSSID() + "************* 9527 sign");
    LogHelper.logDebug("APP_UCLogin", "Ims is disconnected and reason: " + reason + " , isLogout = " + isLogout);
    if (isLogout)
      return;
    if (ActivityNavigator.isUcActivityOnTop(context))
    {
      switch (reason)
      {
      case 0:
        LogHelper.logDebug("APP_UCLogin", "Ims server is disconnected because account or password is wrong.");
        Toast.makeText(this.application, ComponentResourceIds.str_login_account_password_error_details, Toast.LENGTH_SHORT).show();
        break;
      case 1:
        LogHelper.logDebug("APP_UCLogin", "Ims  servcer is disconnected because ims server conncet err.");
        Toast.makeText(context, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
        break;
      case 2:
        LogHelper.logDebug("APP_UCLogin", "Ims  servcer is disconnected because ims server is busy now.");
        Toast.makeText(this.application, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
        break;
      case 5:
        LogHelper.logDebug("APP_UCLogin", "Ims server is disconnected because current account is login in somewhere.");
        // logout runs first, so the logged-out mark is stored before the status-exception screen
        // opens.
        logout();
        LoginLauncher.showStatusException(this.application);
        break;
      case 6:
        break;
      default:
        LogHelper.logDebug("APP_UCLogin", "Ims  servcer is disconnected because other reason " + reason);
        break;
      }
    }
    else
    {
      switch (reason)
      {
      case 5:
        LogHelper.logDebug("APP_UCLogin", "Ims server is disconnected because current account is login in somewhere. toast..");
        Toast.makeText(context, ComponentResourceIds.str_login_remote_login_error_details, Toast.LENGTH_SHORT).show();
        logout();
        // Records the forced logout in the APP_UC prefs after logout has finished.
        PrefsCache.getPrefs(context, "com.huawei.rcs.common.APP_UC").putBoolean("force_logout_state", true);
        break;
      default:
        break;
      }
    }
  }

  /**
   * Opens the grab prompt that asks whether to take over the account logged in elsewhere; "no"
   * runs cancelGrabListener and "yes" grabClickListener, as in UportalListener.
   */
  final void showDialogNotifyGrabLoginToPerSon()
  {
    // One dialog instance is reused across prompts and shared with UportalListener.onProgress.
    if (this.grabDialog == null)
      this.grabDialog = new XSPAlertDialog(this.application);
    String noText = this.application.getResources().getString(ComponentResourceIds.str_base_action_no);
    String yesText = this.application.getResources().getString(ComponentResourceIds.str_base_action_yes);
    String tipsText = this.application.getResources().getString(ComponentResourceIds.str_grab_login_tips);
    // Unlike UportalListener.onProgress, this posts no GrabTimeoutTask, so the prompt stays until
    // a button is pressed.
    this.grabDialog.showTwoButtonSystemDialog("", tipsText, noText, this.cancelGrabListener, yesText, this.grabClickListener, false);
  }

  /**
   * Stores a config with verified off, so autoLogin stops at its flag check on the next start.
   * setLoginOut(true) makes onImsDisconnected and UportalListener ignore later disconnects. The
   * keep-alive service is stopped only when some component handles its action.
   */
  private void logout()
  {
    LoginCfg loggedOutCfg = new LoginCfg();
    loggedOutCfg.remPass = false;
    loggedOutCfg.autoLogin = true;
    loggedOutCfg.verified = false;
    LoginApi.saveLoginCfg(loggedOutCfg);
    // The stored password for the current user is cleared after the logged-out config is saved.
    LoginApi.clearPassword(LoginApi.getCurrentUserId());
    if (LoginPrefs.isUportalLogin(this.application))
      UportalApi.logout();
    MeetingManageApi.logout();
    if (ActivityNavigator.hasActionHandler(this.application.getApplicationContext(), "com.huawei.unico.SERVICE_KEEP_ALIVE"))
      this.application.stopService(new Intent("com.huawei.unico.SERVICE_KEEP_ALIVE"));
    LoginPrefs.setLoginOut(this.application, true);
    // Logs and the app notification are cleared as the last steps.
    LogHelper.clearLogs();
    NotificationHelper.getInstance(this.application).cancelNotification();
  }
}
