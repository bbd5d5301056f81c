/*
 * Holds the state for one tracked request: its listener, a tick limit, a tick counter and a
 * network label for log entries. TimeoutTask increments the counter on each timer tick and expires
 * the request once the counter passes the limit.
 */
package com.huawei.remote.model;

import com.huawei.remote.api.ResultListener;

/*****************************************************
 * 待决请求
 ****************************************************/
public final class PendingRequest {

  // 超时上限
  private int timeoutLimit = 0;

  // 回调接口
  private ResultListener listener;

  // 重试计数器
  private int retryCount = 0;

  // 开始时间
  private long startTime = 0;

  // 网络类型
  private String networkType;

  /**
   * 构造器
   */  
  public PendingRequest(ResultListener listener, int timeoutLimit) {
    this.listener = listener;
    this.timeoutLimit = timeoutLimit;
    startTime = System.currentTimeMillis();
  }

  /**
   * 设置网络类型
   */  
  public final void setNetworkType(int networkTypeIn) {
    // Codes 1 to 5 map to labels; any other code leaves the label unchanged, which is null for a
    // new request.
    switch (networkTypeIn) {
      case 1:
        networkType = "Wifi";
      break;
      case 2:
        networkType = "3G";
      break;
      case 3:
        networkType = "2G";
      break;
      case 4:
        networkType = "Unknown";
      break;
      case 5:
        networkType = "4G";
      break;
      default:
      break;
    }
  }

  /**
   * 读取网络类型
   */  
  public final String getNetworkType() {
    return networkType;
  }

  /**
   * 是否过期
   */
  public final boolean isExpired() {
    // With limit 5, the sixth increment is the first to expire it.
    return (retryCount > timeoutLimit);
  }

  /**
   * 增加重试计数
   */ 
  public final int incrementRetryCount() {
    return (++retryCount);
  }
  
  /**
   * 获取回调接口
   */
  public final ResultListener getListener() {
    return listener;
  }
}
