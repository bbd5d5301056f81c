package com.huawei.remote.model;

/*****************************************************
 * 事件日志持有者
 ****************************************************/
final class EventLogHolder {

  // 事件日志单例
  static EventLog instance = new EventLog();

}
