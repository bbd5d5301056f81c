/*
 * Callback that hands one Long id to its implementer, such as AudioCallIdListener.
 */
package com.huawei.xs.component.call.activity;

public abstract interface LongValueListener
{
  public abstract void onIdReceived(Long id);
}
