/*
 * Parcelable.Creator that rebuilds Participant objects through Participant's Parcel constructor
 * and makes Participant arrays of the requested size.
 */
package com.huawei.rcs.message;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCreator implements Parcelable.Creator {
    ParcelableCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new Participant(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Participant[size];
    }
}
