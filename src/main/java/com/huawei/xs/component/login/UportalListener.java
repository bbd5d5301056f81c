/*
 * Links the Uportal login result to the rest of the login chain through state it shares with
 * UcLoginManager. It reads and writes userInfo, loginCfg and autoLoginEnabled, reuses grabDialog
 * and the two button listeners, and posts grabTimeoutTask on the manager's handler. Success leads
 * to ImsAutoLoginListener. The grab prompt leads to GrabClickListener, CancelGrabClickListener or
 * GrabTimeoutTask, depending on the answer or its absence.
 */
package com.huawei.xs.component.login;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.login.prefs.LoginPrefs;

/**
 * Callbacks for the Uportal auto login: onSuccess chains into IMS login, onProgress with code 5 opens
 * the grab prompt, onFailure turns the disconnect reason into a toast.
 */
final class UportalListener extends ResultListener
{
  final UcLoginManager manager;

  UportalListener(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onTimeout(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "Uportal is disconnecting.");
  }

  @Override
  public final void onSuccess(ResultInfo result)
  {
    // Setting this true before the check below means a pending user info cannot block the IMS
    // login on this path.
    this.manager.autoLoginEnabled = true;
    // With a pending user, loginCfg keeps the value autoLogin loaded.
    if (this.manager.pendingUserInfo != null)
    {
      this.manager.userInfo = this.manager.pendingUserInfo;
    }
    else
    {
      this.manager.loginCfg = LoginApi.getLoginCfg(LoginApi.getCurrentUserId());
      this.manager.userInfo = LoginApi.getUserInfo(LoginApi.getCurrentUserId());
    }
    if ((this.manager.loginCfg != null) && (this.manager.loginCfg.verified) && (this.manager.loginCfg.autoLogin) && (this.manager.autoLoginEnabled))
    {
      LogHelper.logDebug("APP_UCLogin", "uportal auto login: ims login");
      ValueBuffer params = new ValueBuffer();
      params.addObject(this.manager.userInfo);
      params.addObject(this.manager.loginCfg);
      RemoteInvoker.invoke("login.IMSLogin", params, new ImsAutoLoginListener(this.manager), 30);
    }
    // userLogin is cleared whether or not the IMS login was started.
    PrefsHelper.putBoolean("userLogin", false);
  }

  @Override
  public final void onProgress(ResultInfo result)
  {
    // The status code arrives in the size field of the result.
    long reason = result.getSize();
    LogHelper.logDebug("APP_UCLogin", "Uportal is CONNECTING.");
    // the account is in use elsewhere: ask whether to take it over
    if (5L == reason)
    {
      LogHelper.logDebug("APP_UCLogin", "***9527*** 自动重连,调提示框");
      if (this.manager.grabDialog == null)
        this.manager.grabDialog = new XSPAlertDialog(this.manager.application);
      String noText = this.manager.application.getResources().getString(ComponentResourceIds.str_base_action_no);
      String yesText = this.manager.application.getResources().getString(ComponentResourceIds.str_base_action_yes);
      String tipsText = this.manager.application.getResources().getString(ComponentResourceIds.str_grab_login_tips);
      this.manager.grabDialog.showTwoButtonSystemDialog("", tipsText, noText, this.manager.cancelGrabListener, yesText, this.manager.grabClickListener, false);
      // 29000 ms makes GrabTimeoutTask fire one second before the 30-second mark that
      // ScreenStateReceiver checks; each code-5 progress posts another copy, and removeCallbacks
      // removes all of them.
      this.manager.handler.postDelayed(this.manager.grabTimeoutTask, 29000L);
    }
  }

  @Override
  public final void onFailure(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "Uportal is disconnected.");
    long reason = result.getSize();
    LogHelper.logDebug("APP_UCLogin", "Uportal is disconnected && ims is disconnected && reason =" + reason);
    // No toast after a user logout or while no UC activity is on top.
    if (LoginPrefs.isLoginOut(this.manager.application) || !ActivityNavigator.isUcActivityOnTop(this.manager.application))
      return;
    // 1 shows the account-password error text, 3 the network-failure text, 2 and 255 the
    // system-busy text, and 4 the locked-user text; 0 and any other value show nothing.
    if (1L == reason)
    {
      Toast.makeText(this.manager.application, ComponentResourceIds.str_login_account_password_error_details, Toast.LENGTH_SHORT).show();
    }
    else if (3L == reason)
    {
      Toast.makeText(this.manager.application, ComponentResourceIds.str_login_network_connect_failed_details, Toast.LENGTH_SHORT).show();
    }
    else if (2L == reason)
    {
      Toast.makeText(this.manager.application, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
    }
    else if (4L == reason)
    {
      Toast.makeText(this.manager.application, ComponentResourceIds.str_login_handle_login_error_lock_current_user, Toast.LENGTH_SHORT).show();
    }
    else if ((0L != reason) && (255L == reason))
    {
      Toast.makeText(this.manager.application, ComponentResourceIds.str_login_system_busy_exception_details, Toast.LENGTH_SHORT).show();
    }
  }
}
