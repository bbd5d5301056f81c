/*
 * Mutable ResultInfo implementation: each setter stores the value its getter returns, and unset
 * fields stay 0 or null. IntentResultDispatcher branches on the result code and writes the
 * timestamp into failure log entries.
 */
package com.huawei.remote.model;

import com.huawei.remote.api.ResultInfo;

/*****************************************************
 * 服务结果信息
 ****************************************************/
public final class ResultData implements ResultInfo {

  // 结果产生时间
  private long timestamp;

  // 结果来源
  private String source;

  // 标签
  private String label;

  // 结果编码
  private int resultCode;

  //数值字段
  private long size;
  
  // 载荷数据
  private Object payload;

  // 服务调用耗时
  private long duration;
  
  @Override
  public final long getTimestamp() {
    return timestamp;
  }
  
  @Override
  public final String getSource() {
    return source;
  }
  
  @Override
  public final String getLabel() {
    return label;
  }
  
  @Override
  public final int getResultCode() {
    return resultCode;
  }
  
  @Override
  public final long getSize() {
    return size;
  }
  
  @Override
  public final Object getPayload() {
    return payload;
  }
  
  @Override
  public final long getDuration() {
    return duration;
  }

  /**
   * Appears in the event log entry when the result code is 2.
   */
  public final void setTimestamp(long timestampIn) {
    timestamp = timestampIn;
  }
  
  public final void setSource(String sourceIn) {
    source = sourceIn;
  }
  
  public final void setLabel(String labelIn) {
    label = labelIn;
  }

  /**
   * The dispatcher treats 1 as success, 2 as failure and 3 as progress, and ignores any other
   * code.
   */
  public final void setResultCode(int resultCodeIn) {
    resultCode = resultCodeIn;
  }

  public final void setSize(long sizeIn) {
    size = sizeIn;
  }

  /**
   * Stored as given; getPayload returns the same reference.
   */
  public final void setPayload(Object payloadIn) {
    payload = payloadIn;
  }

  public final void setDuration(long durationIn) {
    duration = durationIn;
  }
}
