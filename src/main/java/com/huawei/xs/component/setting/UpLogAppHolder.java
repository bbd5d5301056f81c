/*
 * The JVM creates INSTANCE once, when getInstance first touches this class.
 */
package com.huawei.xs.component.setting;

final class UpLogAppHolder
{
  static final UpLogApp INSTANCE = new UpLogApp((byte) 0);
}
