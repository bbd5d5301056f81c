/*
 * Builds one object from a ValueReader; RemoteInvoker.invoke returns it.
 */
package com.huawei.remote.api;

public abstract interface Unpacker {
  public abstract Object unpack(ValueReader paramValueReader);
}
