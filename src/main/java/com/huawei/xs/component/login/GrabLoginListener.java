package com.huawei.xs.component.login;

import com.huawei.remote.api.d;
import com.huawei.remote.api.e;
import com.huawei.remote.manager.c;
import com.huawei.rcs.log.a;

/**
 * Callbacks for the takeover login; failure and timeout are only logged, so the user stays where
 * they are.
 */
final class GrabLoginListener extends e
{
  final UcLoginManager manager;

  GrabLoginListener(UcLoginManager paramUcLoginManager)
  {
    this.manager = paramUcLoginManager;
  }

  @Override
  public final void b(d paramResultInfo)
  {
    a.c("APP_UCLogin", "AutoGrabLogin fail.");
  }

  @Override
  public final void a(d paramResultInfo)
  {
    a.c("APP_UCLogin", "GrabLogin onProcess(IFResult result)");
    super.a(paramResultInfo);
  }

  @Override
  public final void c(d paramResultInfo)
  {
    a.c("APP_UCLogin", "AutoGrab login Uportal success and IMS is ready to login.");
    // Same choice of user info as UportalListener, but autoLoginEnabled is not reset here: after
    // setPendingUserInfo it stays false and no IMS login follows.
    if (this.manager.pendingUserInfo != null)
    {
      this.manager.userInfo = this.manager.pendingUserInfo;
    }
    else
    {
      this.manager.loginCfg = com.huawei.rcs.login.e.c(com.huawei.rcs.login.e.e());
      this.manager.userInfo = com.huawei.rcs.login.e.b(com.huawei.rcs.login.e.e());
    }
    if ((this.manager.loginCfg != null) && (this.manager.loginCfg.c) && (this.manager.loginCfg.a) && (this.manager.autoLoginEnabled))
    {
      a.c("APP_UCLogin", "uportal auto login: ims login");
      com.huawei.a.b.a localValueBuffer = new com.huawei.a.b.a();
      localValueBuffer.a(this.manager.userInfo);
      localValueBuffer.a(this.manager.loginCfg);
      c.a("login.IMSLogin", localValueBuffer, new ImsAutoLoginListener(this.manager), 30);
    }
  }

  @Override
  public final void d(d paramResultInfo)
  {
    a.c("APP_UCLogin", "GrabLogin onTimeout(IFResult result)");
  }
}
