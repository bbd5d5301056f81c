/*
 * Typed sequential reads that an Unpacker consumes; ValueBuffer implements them.
 */
package com.huawei.remote.api;

public abstract interface ValueReader {
  public abstract int readInt();
  
  public abstract Long readLong();
  
  public abstract String readString();
  
  public abstract Object readObject();
}
