/*
 * Holds one call record created inside this package: account, epoch-millisecond time as a string,
 * number, call type, handled flag and extra text. Only time, number and type have getters.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.address.Address2;

import java.text.SimpleDateFormat;

public final class CallHistoryEntry
{
  private String number;
  private int callType;
  private boolean isHandled;
  private String extra;
  private String timeMillis;
  private Address2 account;

  protected CallHistoryEntry(Address2 account, String timeMillis, String number, int callType, boolean isHandled, String extra)
  {
    this.account = account;
    this.timeMillis = timeMillis;
    this.number = number;
    this.callType = callType;
    this.isHandled = isHandled;
    this.extra = extra;
  }

  /**
   * Parses the stored string twice, so a null or non-numeric value throws; the output is the date,
   * one space, then the time, in the default locale and zone.
   */
  public final String formatTime(String dateFormat, String timeFormat)
  {
    String dateStr = new SimpleDateFormat(dateFormat).format(Long.valueOf(Long.parseLong(this.timeMillis)));
    String timeStr = new SimpleDateFormat(timeFormat).format(Long.valueOf(Long.parseLong(this.timeMillis)));
    return dateStr + " " + timeStr;
  }

  public final String getTimeMillis() {
    return this.timeMillis;
  }

  public final String getNumber() {
    return this.number;
  }

  public final int getCallType() {
    return this.callType;
  }
}
