/*
 * Reads a ContactGroup and then a Contact, in that order. Returns whatever updateCustomContact on
 * that group gives for that contact.
 */
package com.huawei.xs.component.contact.handler;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactGroup;

public final class ContactDetailCommand
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    return ((ContactGroup)reader.readObject()).updateCustomContact((Contact)reader.readObject());
  }
}
