package com.huawei.remote.api;

/*****************************************************
 * 服务结果信息
 ****************************************************/
public abstract interface ResultInfo {
  // 结果产生时间
  public abstract long getTimestamp();

  // 结果来源
  public abstract String getSource();

  // 结果标签
  public abstract String getLabel();

  // 结果码
  public abstract int getResultCode();
  
  // 数值字段
  public abstract long getSize();

  // 载荷数据
  public abstract Object getPayload();

  // 服务调用耗时
  public abstract long getDuration();
}
