package com.huawei.remote.manager;

/*****************************************************
 * 远程服务调用器持有者
 ****************************************************/
final class RemoteInvokerHolder {
  // 服务调用器单例
  static final RemoteInvoker instance = new RemoteInvoker();
}
