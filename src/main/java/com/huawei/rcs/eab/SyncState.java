package com.huawei.rcs.eab;

/**
 * Holds a count and a flag, which start at 0 and false.
 */
final class SyncState {
  int count;
  boolean enabled;

  /**
   * create sync state object 
   */
  SyncState() {
    count   = 0;
    enabled = false;
  }
}
