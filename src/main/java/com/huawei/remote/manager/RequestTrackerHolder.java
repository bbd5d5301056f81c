package com.huawei.remote.manager;

/*****************************************************
 * 请求追踪器持有者
 ****************************************************/
final class RequestTrackerHolder {
  // 请求追踪器单例
  static final RequestTracker instance = new RequestTracker();
}
