package com.huawei.remote.manager;

import android.os.Handler;
import android.os.Message;

import com.huawei.remote.api.ResultListener;

/*****************************************************
 * 超时处理器
 ****************************************************/
final class TimeoutHandler extends Handler {

  // 请求追踪器
  final RequestTracker tracker;

  /**
   * 构造器
   */
  TimeoutHandler(RequestTracker tracker) {
    this.tracker = tracker;
  }
  
  /**
   * 消息处理回调
   */
  @Override
  public final void handleMessage(Message msg) {
    // TimeoutTask sends message 1 after an expiry, with the expired request's listener. The
    // handler runs on the Looper thread that created RequestTracker.
    switch (msg.what) {
      case 1:
        ResultListener listener = (ResultListener) msg.obj;
        listener.onTimeout(null);
      break;
    }
  }
}
