/*
 * Shared numbered record of request outcomes, written by IntentResultDispatcher and TimeoutTask.
 */
package com.huawei.remote.model;

import java.util.HashMap;

/*****************************************************
 * 事件日志
 ****************************************************/
public final class EventLog {

  // 散列表，用于缓存历史事件
  private HashMap entries = new HashMap();

  // 下一个索引号
  private int nextIndex = 0;

  /**
   * 获取单例
   */
  public static EventLog getInstance() {
    return EventLogHolder.instance;
  }

  /**
   * 添加一条事件日志
   */
  public final void append(String eventData) {
    // Numbering restarts at 1 whenever the map is empty, so the first three entries get keys 1, 2
    // and 3.
    if (entries.size() == 0) {
      nextIndex = 1;
    }
    entries.put(nextIndex, eventData);
    nextIndex++;
  }

  /**
   * 查询事件日志列表
   */
  public final HashMap getEntries() {
    return entries;
  }
}
