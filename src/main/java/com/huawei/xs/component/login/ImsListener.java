/*
 * Started by the direct IMS branch of autoLogin, which skips Uportal. Unlike ImsAutoLoginListener,
 * success leaves the userLogin flag untouched, and progress callbacks do nothing. A timeout logs a
 * message and shows the same login-time toast.
 */
package com.huawei.xs.component.login;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.push.PushApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.push.gcm.GcmRegistrar;

/**
 * Callbacks for the direct IMS login from autoLogin. Connecting registers the push URL and enables
 * push; a disconnect passes getSize() as the reason, as ImsAutoLoginListener does.
 */
final class ImsListener extends ResultListener
{
  final UcLoginManager manager;

  ImsListener(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onTimeout(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "IMS is connecting.");
    // The toast uses the application context, so it can be shown with no activity in front.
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
  }

  @Override
  public final void onProgress(ResultInfo result)
  {
  }

  @Override
  public final void onFailure(ResultInfo result)
  {
    LogHelper.logDebug("APP_UCLogin", "IMS is disconnected.");
    int reason = (int)result.getSize();
    // onImsDisconnected ignores the reason once the user is marked logged out; otherwise the
    // reason chooses a toast or a forced logout.
    this.manager.onImsDisconnected(this.manager.application, reason);
  }
}
