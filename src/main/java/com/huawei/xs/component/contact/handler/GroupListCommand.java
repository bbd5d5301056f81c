/*
 * Reads a ContactGroup and then a string. Returns the result of calling deleteContact on that
 * group with that string.
 */
package com.huawei.xs.component.contact.handler;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.eab.ContactGroup;

public final class GroupListCommand
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    return ((ContactGroup)reader.readObject()).deleteContact(reader.readString());
  }
}
