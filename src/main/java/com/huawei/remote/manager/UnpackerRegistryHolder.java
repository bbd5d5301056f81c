package com.huawei.remote.manager;

/*****************************************************
 * 解包器注册表持有者
 ****************************************************/
final class UnpackerRegistryHolder {
  // 解包器注册表单例
  static final UnpackerRegistry instance = new UnpackerRegistry();
}
