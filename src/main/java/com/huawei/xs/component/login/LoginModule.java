/*
 * Sets up the login layer when the app starts and is reached as a single instance through
 * ModuleHolder. onAppCreate initialises the Uportal API and adds its network-change plugin. It
 * passes the TLS, NAT and TSC storage initializers to RcsConfig and reports the app version as the
 * DM version. It then sets Uportal address fields, including server address and port from
 * LoginPrefs, and a login config value. Termination does nothing.
 */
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

public final class LoginModule
  implements AppLifecycleListener
{
  private final String appName = "APP_Login";
  private final String version = "V1.2.88.5-02230000";
  private final String versionSuffix = "-02230000";

  /**
   * Package-visible so ModuleHolder can create the instance while the no-argument constructor
   * stays private; the byte is unused.
   */
  LoginModule(byte ignored)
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
  public final void onAppCreate(Application application)
  {
    LogHelper.logDebug("APP_Login", "APP_Login onCreate");
    UportalApi.init(application);
    UportalApi.addNetChangePlugin(100);
    RcsConfig.getValue(new DefaultTlsLoader());
    RcsConfig.getValue(new NatStorageInitializer());
    RcsConfig.getValue(new TscStorageInitializer());
    DmVersion dmVersion = new DmVersion();
    dmVersion.setVersion(getAppVersion(application));
    RcsConfig.setDmVersion(dmVersion);
    UportalApi.setAddressField(4, "1");
    UportalApi.setAddressField(0, LoginPrefs.getServerAddress(application));
    UportalApi.setAddressField(1, LoginPrefs.getServerPort(application));
    LoginApi.setConfig(87, 2147483647, "1");
  }

  @Override
  public final void onAppTerminate(Application application)
  {
  }

  private static String getAppVersion(Application application)
  {
    PackageManager packageManager = application.getPackageManager();
    // Fallback returned unchanged, suffix included, when the package lookup throws.
    String appVersion = "V1.2.88.5-02230000";
    try
    {
      appVersion = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
      // strip the build suffix from the version name
      int suffixIndex = appVersion.indexOf("-02230000");
      // Requiring an index above zero skips a missing suffix (-1) and a suffix at position 0,
      // which would leave an empty string.
      if (suffixIndex > 0)
        appVersion = appVersion.substring(0, suffixIndex);
      LogHelper.logDebug("APP_Login", "appVersion = " + appVersion);
    }
    catch (Exception e)
    {
      LogHelper.logDebug("APP_Login", "NameNotFoundException---" + e.getMessage());
    }
    return appVersion;
  }
}
