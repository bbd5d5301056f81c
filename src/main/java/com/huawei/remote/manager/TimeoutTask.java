package com.huawei.remote.manager;

import android.os.Message;

import com.huawei.remote.model.EventLog;
import com.huawei.remote.model.PendingRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/*****************************************************
 * 超时处理任务
 ****************************************************/
final class TimeoutTask extends TimerTask {

  // 请求追踪器
  final RequestTracker tracker;

  /**
   * 构造器
   */
  TimeoutTask(RequestTracker tracker) {
    this.tracker = tracker;
  }
  
  /**
   * 定时回调
   */
  @Override
  public final void run() {
    PendingRequest req;
    String srcName;
    String networkType;
    // Runs on the Timer thread. Each pass adds one retry to every pending request.
    Iterator iterator = tracker.pending.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      srcName = (String)entry.getKey();
      // A null key or value ends the whole pass, not just this entry.
      if (srcName == null) {
        break;	
      }
      req = (PendingRequest)entry.getValue();
      if (req == null) {
        break;
      }
      
      // 增加重试计数
      req.incrementRetryCount();
      // Entries are removed through the iterator so the map can shrink inside the loop. The
      // listener travels with the message, so each expiry reaches its own listener.
      if (req.isExpired()) {
        // 格式化当前时间
        String time = (new SimpleDateFormat("HH:mm:ss")).format(new Date());

        // 从队列中移除
        iterator.remove();

        // 将回调设置为最新
        RequestTracker.lastResult = req.getListener();

        // 告诉主程该结果已过期
        Message message = new Message();
        message.what = 1;
        message.obj = req.getListener();
        tracker.handler.sendMessage(message);

        // 缓存执行结果
        networkType=req.getNetworkType();
        // Entry format is name.HH:mm:ss.timeout.408.network, for example
        // a.14:02:05.timeout.408.Wifi.
        EventLog.getInstance().append((srcName + '.' + time + ".timeout.408."
          + networkType));
      }
    }
  }
}
