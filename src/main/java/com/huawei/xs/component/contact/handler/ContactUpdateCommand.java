/*
 * Reads a ContactGroup, a Contact and an int, in that order, because Java evaluates the receiver
 * and then the arguments left to right. Calls addCustomContact on the group and returns null.
 */
package com.huawei.xs.component.contact.handler;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactGroup;

public final class ContactUpdateCommand
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    ((ContactGroup)reader.readObject()).addCustomContact((Contact)reader.readObject(), reader.readInt());
    return null;
  }
}
