/*
 * Reads one string from the reader, passes it to EabApi.deleteGroup and returns null as the
 * unpacked value.
 */
package com.huawei.xs.component.contact.handler;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.eab.EabApi;

public final class ContactActionCommand
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    EabApi.deleteGroup(reader.readString());
    return null;
  }
}
