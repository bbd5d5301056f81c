/*
 * Callbacks for the IMS login that follows a successful Uportal or grab login. Success sets the
 * push config from a Uportal URL part, enables push and clears the userLogin flag. Failure hands
 * the result's getSize() value to onImsDisconnected as the reason, and a timeout shows the
 * login-time toast.
 */
package com.huawei.xs.component.login;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.push.PushApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.widget.push.gcm.GcmRegistrar;

final class ImsAutoLoginListener extends ResultListener
{
  final UcLoginManager manager;

  ImsAutoLoginListener(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onTimeout(ResultInfo result)
  {
    Toast.makeText(this.manager.application, ComponentResourceIds.try_login_login_time_tips, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "IMS is connected");
    String pushUrl = UportalApi.getUrlPart(6, 4);
    LogHelper.logDebug("APP_UCLogin", "PushApi url = " + pushUrl);
    PushApi.setConfig(0, 1, pushUrl);
    GcmRegistrar.enablePush();
    // Unlike ImsListener, this path also clears userLogin, as ImsStatusReceiver does on status 1.
    PrefsHelper.putBoolean("userLogin", false);
  }

  @Override
  public final void onProgress(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "IMS is connecting.");
  }

  @Override
  public final void onFailure(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "IMS is disconnected.");
    // The reason travels in the size field and is narrowed to int for the switch in
    // onImsDisconnected.
    int reason = (int)result.getSize();
    this.manager.onImsDisconnected(this.manager.application, reason);
  }
}
