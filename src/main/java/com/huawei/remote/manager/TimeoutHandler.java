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
    // TimeoutTask sends message 1 after an expiry. The handler runs on the Looper thread that
    // created RequestTracker, and reads lastResult when the message is handled, not when it was
    // sent.
    switch (msg.what) {
      case 1:
        ResultListener listener = RequestTracker.lastResult;
        listener.onTimeout(null);
      break;
    }
  }
}
