/*
 * Serializable pair of a participant's Address2 and an int status, plus the named status values.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.address.Address2;

import java.io.Serializable;

public final class ConfParticipant
  implements Serializable
{
  public static final int CALL_CONF_PTPT_STATUS_IDLE = 0;
  public static final int CALL_CONF_PTPT_STATUS_INVITING = 2;
  public static final int CALL_CONF_PTPT_STATUS_CONNECTED = 4;
  public static final int CALL_CONF_PTPT_STATUS_DISCONNECTED = 5;
  public static final int CALL_CONF_PTPT_STATUS_KICKING = 6;
  public static final int CALL_CONF_PTPT_STATUS_BUTT = 7;
  private Address2 account;
  private int status;

  public ConfParticipant(String number, int status)
  {
    // The number is wrapped in a new Address2 at construction; status is stored without checking
    // it against the constants.
    this.account = new Address2(number);
    this.status = status;
  }

  public final Address2 getAccount() {
    return this.account;
  }

  public final int getStatus() {
    return this.status;
  }
}
