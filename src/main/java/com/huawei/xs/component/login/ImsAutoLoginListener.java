package com.huawei.xs.component.login;

import android.widget.Toast;

import com.huawei.remote.api.d;
import com.huawei.remote.api.e;
import com.huawei.rcs.log.a;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.widget.push.gcm.GcmRegistrar;

/**
 * Callbacks for the IMS login chained after a Uportal or grab login. Success also clears
 * userLogin.
 */
final class ImsAutoLoginListener extends e
{
  final UcLoginManager manager;

  ImsAutoLoginListener(UcLoginManager paramUcLoginManager)
  {
    this.manager = paramUcLoginManager;
  }

  @Override
  public final void d(d paramResultInfo)
  {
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
    PrefsHelper.putBoolean("userLogin", false);
  }

  @Override
  public final void a(d paramResultInfo)
  {
    a.c("APP_UCLogin", "IMS is connecting.");
  }

  @Override
  public final void b(d paramResultInfo)
  {
    a.c("APP_UCLogin", "IMS is disconnected.");
    // Uses a() as the reason, narrowed from long to int.
    int i = (int)paramResultInfo.a();
    this.manager.onImsDisconnected(this.manager.application, i);
  }
}
