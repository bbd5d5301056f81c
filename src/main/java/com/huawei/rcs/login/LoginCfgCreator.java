/*
 * Rebuilds LoginCfg objects from a Parcel through the byte-tagged constructor, and makes LoginCfg
 * arrays of the requested size.
 */
package com.huawei.rcs.login;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginCfgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return new LoginCfg(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new LoginCfg[size];
    }
}
