/*
 * Reads a ContactGroup and then a string, calls rename on that group with the string, and returns
 * null as the unpacked value.
 */
package com.huawei.xs.component.contact.handler;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.eab.ContactGroup;

public final class GroupDeleteCommand
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    ((ContactGroup)reader.readObject()).rename(reader.readString());
    return null;
  }
}
