package com.huawei.xs.component.login;

import android.app.Application;
import android.content.pm.PackageManager;

import com.huawei.rcs.log.a;
import com.huawei.rcs.usp2.b;
import com.huawei.rcs.core.c;
import com.huawei.xs.component.login.prefs.LoginPrefs;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

/**
 * Process-wide singleton reached through getInstance(); ModuleHolder creates it on first access.
 */
public final class LoginModule
  implements AppLifecycleListener
{
  private final String appName = "APP_Login";
  private final String version = "V1.2.88.5-02230000";
  private final String versionSuffix = "-02230000";

  /**
   * Package-private entry for ModuleHolder; the byte argument is ignored and only selects this
   * overload past the private constructor.
   */
  LoginModule(byte paramByte)
  {
    this();
  }

  private LoginModule()
  {
  }

  public static LoginModule getInstance()
  {
    return ModuleHolder.INSTANCE;
  }

  @Override
  public final void onAppCreate(Application paramApplication)
  {
    a.c("APP_Login", "APP_Login onCreate");
    com.huawei.rcs.r.a.a(paramApplication);
    com.huawei.rcs.r.a.a(100);
    c.a(new com.huawei.rcs.o.a());
    c.a(new b());
    c.a(new com.huawei.rcs.m.a());
    com.huawei.rcs.n.a localDmVersion = new com.huawei.rcs.n.a();
    localDmVersion.a(getAppVersion(paramApplication));
    c.a(localDmVersion);
    com.huawei.rcs.r.a.a(4, "1");
    com.huawei.rcs.r.a.a(0, LoginPrefs.getServerAddress(paramApplication));
    com.huawei.rcs.r.a.a(1, LoginPrefs.getServerPort(paramApplication));
    com.huawei.rcs.login.e.a(87, 2147483647, "1");
  }

  @Override
  public final void onAppTerminate(Application paramApplication)
  {
  }

  private static String getAppVersion(Application paramApplication)
  {
    PackageManager localPackageManager = paramApplication.getPackageManager();
    String appVersion = "V1.2.88.5-02230000";
    try
    {
      String versionName = localPackageManager.getPackageInfo(paramApplication.getPackageName(), 0).versionName;
      appVersion = versionName;
      // strip the build suffix from the version name
      int i = appVersion.indexOf("-02230000");
      if (i > 0)
        appVersion = appVersion.substring(0, i);
      a.c("APP_Login", "appVersion = " + appVersion);
    }
    catch (Exception localException)
    {
      a.c("APP_Login", "NameNotFoundException---" + localException.getMessage());
    }
    return appVersion;
  }
}
