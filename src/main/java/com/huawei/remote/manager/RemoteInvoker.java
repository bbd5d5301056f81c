/*
 * Starts a remote call by registering a pending request with the given tick limit in
 * RequestTracker. It then returns what the Unpacker registered under the same name builds from the
 * ValueReader.
 */
package com.huawei.remote.manager;

import android.content.Context;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;

/*****************************************************
 * 远程服务调用器
 ****************************************************/
public final class RemoteInvoker {

  // 应用程序上下文
  private static Context appContext;
  
  /**
   * 获取单例
   */
  public static RemoteInvoker getInstance(Context context) {
    // Each call overwrites the shared context, which static invoke uses to read the network type,
    // so call this before invoke.
    appContext = context;
    return RemoteInvokerHolder.instance;
  }
  
  /**
   * 调用远程服务
   */
  public final Object invoke(String srcName, ValueReader valueReader, ResultListener resultListener) {
    // Uses a default limit of 5 timer ticks.
    return invoke(srcName, valueReader, resultListener, 5);
  }

  /**
   * 调用远程服务
   */
  public static Object invoke(String srcName, ValueReader valueReader, ResultListener resultListener, int timeoutLimit) {
    RequestTrackerHolder.instance.track(srcName, resultListener, timeoutLimit, NetworkUtils.getNetworkType(appContext));
    Unpacker unpacker = UnpackerRegistryHolder.instance.lookup(srcName);
    return unpacker.unpack(valueReader);
  }
}
