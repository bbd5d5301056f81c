/*
 * Rebuilds UserInfo objects from a Parcel through the UserInfo constructor that takes a Parcel and
 * a byte, and makes UserInfo arrays of the requested size.
 */
package com.huawei.rcs.login;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(final Parcel source) {
        return new UserInfo(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new UserInfo[size];
    }
}
