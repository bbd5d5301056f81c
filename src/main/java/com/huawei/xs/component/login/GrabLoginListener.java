/*
 * Receives the result of the grab request sent by GrabClickListener. On success it picks the user
 * info, either the pending one from setPendingUserInfo or the one stored for the current user.
 * When the login config is verified with auto login on and autoLoginEnabled is set, it continues
 * with the IMS login that ImsAutoLoginListener handles. Failure, progress and timeout are only
 * logged.
 */
package com.huawei.xs.component.login;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.login.LoginApi;

final class GrabLoginListener extends ResultListener
{
  final UcLoginManager manager;

  GrabLoginListener(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onFailure(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "AutoGrabLogin fail.");
  }

  @Override
  public final void onProgress(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "GrabLogin onProcess(IFResult result)");
    super.onProgress(result);
  }

  @Override
  public final void onSuccess(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "AutoGrab login Uportal success and IMS is ready to login.");
    // With a pending user, the loginCfg the manager already holds is kept; without one, both
    // config and info are reloaded for the current user.
    if (this.manager.pendingUserInfo != null)
    {
      this.manager.userInfo = this.manager.pendingUserInfo;
    }
    else
    {
      this.manager.loginCfg = LoginApi.getLoginCfg(LoginApi.getCurrentUserId());
      this.manager.userInfo = LoginApi.getUserInfo(LoginApi.getCurrentUserId());
    }
    // autoLoginEnabled stays false after setPendingUserInfo until UportalListener.onSuccess sets
    // it back, and while it is false no IMS login starts here.
    if ((this.manager.loginCfg != null) && (this.manager.loginCfg.verified) && (this.manager.loginCfg.autoLogin) && (this.manager.autoLoginEnabled))
    {
      LogHelper.logDebug("APP_UCLogin", "uportal auto login: ims login");
      ValueBuffer params = new ValueBuffer();
      params.addObject(this.manager.userInfo);
      params.addObject(this.manager.loginCfg);
      RemoteInvoker.invoke("login.IMSLogin", params, new ImsAutoLoginListener(this.manager), 30);
    }
  }

  @Override
  public final void onTimeout(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "GrabLogin onTimeout(IFResult result)");
  }
}
