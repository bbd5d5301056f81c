/*
 * Reads a ContactGroup and then a string. Returns what addContact on that group gives for that
 * string.
 */
package com.huawei.xs.component.contact.handler;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.eab.ContactGroup;

public final class QueryContactCommand
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    return ((ContactGroup)reader.readObject()).addContact(reader.readString());
  }
}
