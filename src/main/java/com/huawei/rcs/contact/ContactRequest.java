/*
 * A serializable contact record with an id, display name, raw and formatted number and an active
 * flag, plus a converter to ContactEntry.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;

/**
 * 联系人模型
 */
public final class ContactRequest implements Serializable
{
  private long    id;
  private String  displayName;
  private String  number;
  private String  formattedNumber;
  private boolean active;
  private Capability capability;
  private ClientInfo clientInfo;

  /**
   * Capability and client info always start null, because the constructor takes neither.
   */
  public ContactRequest(long id, String displayName, String number, String formattedNumber, boolean active)
  {
    this.id = id;
    this.displayName = displayName;
    this.number = number;
    this.formattedNumber = formattedNumber;
    this.active = active;

    this.capability = null;
    this.clientInfo = null;
  }

  public long getId()
  {
    return id;
  }

  public void setFormattedNumber(String number)
  {
      this.formattedNumber = number;     
  }
  

  /*
   * 将此联系人数据转为一个电话号码信息，contact 为null时返回null
   */
  public static ContactEntry toContactEntry(ContactRequest contact)
  {
    if (contact == null) {
      return null;
    }

    // The id fills both the contact id and the phone id. Type is 0, the label is "" and the
    // timestamp is 1. The display name and active flag are not passed on.
    ContactEntry entry = new ContactEntry(contact.id, contact.id, contact.number, contact.formattedNumber, 0, "", 1);
    
    return entry;
  }
}
