/*
 * The JVM initializes INSTANCE once, when getInstance first touches this class.
 */
package com.huawei.xs.component.setting;

final class GroupAppHolder
{
  static final GroupApp INSTANCE = new GroupApp((byte) 0);
}
