/*
 * Maps channel names to Unpackers for RemoteInvoker, which looks one up under the request's source
 * name.
 */
package com.huawei.remote.manager;

import com.huawei.remote.api.Unpacker;

import java.util.HashMap;

/*****************************************************
 * 解包器注册表
 ****************************************************/
public final class UnpackerRegistry {
  // 解包器句柄列表
  private HashMap unpackers = new HashMap();

  /**
   * 获取单例
   */
  public static UnpackerRegistry getInstance() {
    return UnpackerRegistryHolder.instance;
  }

  /**
   * 注册解包器
   */
  public final int register(String channelName, Unpacker unpacker) {
    // Returns 0 for a null name or unpacker, else 1, replacing any unpacker already under that
    // name.
    if ((unpacker == null) || (channelName == null) || (unpackers == null)) {
      return 0;
    }
    unpackers.put(channelName, unpacker);
    return 1;
  }
  
  /**
   * 查询解包器
   */
  public final Unpacker lookup(String channelName) {
    // Null for a null or unregistered name.
    if ((channelName == null) || (unpackers == null)) {
      return null;
    }
    Object result = unpackers.get(channelName);
    return (Unpacker) result;
  }
}
