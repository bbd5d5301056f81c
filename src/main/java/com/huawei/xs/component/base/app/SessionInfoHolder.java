/*
 * The JVM builds the shared SessionInfo once, when this class is first used.
 */
package com.huawei.xs.component.base.app;

final class SessionInfoHolder {

  static final SessionInfo instance;

  static {
    instance = new SessionInfo();
  };
};
