/*
 * A Parcelable creator that rebuilds Capabilities objects from a Parcel and allocates typed arrays
 * of them.
 */
package com.huawei.rcs.contact;

import android.os.Parcel;
import android.os.Parcelable;

final class EntryCreator
implements Parcelable.Creator
{

  public Object createFromParcel(Parcel source)
  {
    return new Capabilities(source);
  }

  public Object[] newArray(int size)
  {
    return new Capabilities[size];
  }
}
