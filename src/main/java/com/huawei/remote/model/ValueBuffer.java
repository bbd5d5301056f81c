/*
 * Ordered value list read back in insertion order: the add methods append, and each read returns
 * the next value. An Unpacker must read in the same order and types the values were added.
 */
package com.huawei.remote.model;

import com.huawei.remote.api.ValueReader;

import java.util.ArrayList;

/*****************************************************
 * 数值缓存器
 ****************************************************/
public final class ValueBuffer implements ValueReader {
  // 读数指针
  private int readIndex = 0;

  // 数据对象队列
  private ArrayList values = new ArrayList();

  /**
   * 增加整数
   */
  public final void addInt(int i) {
    values.add(new Integer(i));
  }

  /**
   * 增加长整数
   */
  public final void addLong(long l) {
    values.add(new Long(l));
  }

  /**
   * 增加字符串
   */
  public final void addString(String s) {
    values.add(s);
  }

  /**
   * 增加任意对象
   */
  public final void addObject(Object o) {
    values.add(o);
  }
  
  /**
   * 读取整数
   */
  @Override
  public final int readInt() {
    // A mismatched type throws ClassCastException and reading past the end throws
    // IndexOutOfBoundsException. readIndex never resets, so each value is read once.
    return ((Integer)values.get(readIndex++)).intValue();
  }

  /**
   * 读取长整数
   */
  @Override
  public final Long readLong() {
    return ((Long)values.get(readIndex++));
  }
  
  /**
   * 读取字符串
   */
  @Override
  public final String readString() {
    return ((String)values.get(readIndex++));
  }
  
  /**
   * 读取任意对象
   */
  @Override
  public final Object readObject() {
    return (values.get(readIndex++));
  }
}
