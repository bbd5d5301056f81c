/*
 * A mutable holder for a single public string field.
 */
package com.huawei.rcs.message;

public final class StringHolder
{
  public String text;
}
