/*
 * Lazily holds the LoginModule singleton, created when getInstance first reads INSTANCE.
 */
package com.huawei.xs.component.login;

final class ModuleHolder
{
  static final LoginModule INSTANCE = new LoginModule((byte) 0);
}
