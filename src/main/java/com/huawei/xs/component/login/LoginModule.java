package com.huawei.xs.component.login;

import android.app.Application;
import android.content.pm.PackageManager;

import com.huawei.rcs.core.DmVersion;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.tls.DefaultTlsLoader;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.usp2.NatStorageInitializer;
import com.huawei.rcs.usp2.TscStorageInitializer;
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
    LogHelper.logDebug("APP_Login", "APP_Login onCreate");
    UportalApi.init(paramApplication);
    UportalApi.addNetChangePlugin(100);
    RcsConfig.getValue(new DefaultTlsLoader());
    RcsConfig.getValue(new NatStorageInitializer());
    RcsConfig.getValue(new TscStorageInitializer());
    DmVersion localDmVersion = new DmVersion();
    localDmVersion.setVersion(getAppVersion(paramApplication));
    RcsConfig.setDmVersion(localDmVersion);
    UportalApi.setAddressField(4, "1");
    UportalApi.setAddressField(0, LoginPrefs.getServerAddress(paramApplication));
    UportalApi.setAddressField(1, LoginPrefs.getServerPort(paramApplication));
    LoginApi.setConfig(87, 2147483647, "1");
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
      LogHelper.logDebug("APP_Login", "appVersion = " + appVersion);
    }
    catch (Exception localException)
    {
      LogHelper.logDebug("APP_Login", "NameNotFoundException---" + localException.getMessage());
    }
    return appVersion;
  }
}
