/*
 * Single boolean check that getCallCondition hands out to callers.
 */
package com.huawei.rcs.call;

public abstract interface CallCondition
{
  public abstract boolean isEnabled();  
}
