/*
 * The JVM creates INSTANCE once, when getInstance first touches this class.
 */
package com.huawei.xs.component.setting;

final class SettingAppHolder
{
  static final SettingApp INSTANCE = new SettingApp((byte) 0);
}
