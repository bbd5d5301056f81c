/*
 * A Parcelable creator that rebuilds ContactInfo objects from a Parcel and allocates typed arrays
 * of them.
 */
package com.huawei.rcs.contact;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoCreator
  implements Parcelable.Creator
{

  public Object createFromParcel(Parcel source)
  {
    return new ContactInfo(source);
  }

  public Object[] newArray(int size)
  {
    return new ContactInfo[size];
  }
}
