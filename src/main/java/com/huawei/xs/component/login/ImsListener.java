package com.huawei.xs.component.login;

import android.widget.Toast;

import com.huawei.remote.api.d;
import com.huawei.remote.api.e;
import com.huawei.rcs.log.a;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.push.gcm.GcmRegistrar;

/**
 * Callbacks for the direct IMS login from autoLogin. Connecting registers the push URL and enables
 * push; a disconnect passes e() as the reason, where ImsAutoLoginListener passes a().
 */
final class ImsListener extends e
{
  final UcLoginManager manager;

  ImsListener(UcLoginManager paramUcLoginManager)
  {
    this.manager = paramUcLoginManager;
  }

  @Override
  public final void d(d paramResultInfo)
  {
    a.c("APP_UCLogin", "IMS is connecting.");
    Toast.makeText(this.manager.application, ComponentResourceIds.try_login_login_time_tips, 0).show();
  }

  @Override
  public final void c(d paramResultInfo)
  {
    a.c("APP_UCLogin", "IMS is connected");
    String str = com.huawei.rcs.r.a.a(6, 4);
    a.c("APP_UCLogin", "PushApi url = " + str);
    com.huawei.rcs.l.a.a(0, 1, str);
    GcmRegistrar.enablePush();
  }

  @Override
  public final void a(d paramResultInfo)
  {
  }

  @Override
  public final void b(d paramResultInfo)
  {
    a.c("APP_UCLogin", "IMS is disconnected.");
    // The long reason is narrowed to int before the switch in onImsDisconnected.
    int i = (int)paramResultInfo.e();
    this.manager.onImsDisconnected(this.manager.application, i);
  }
}
