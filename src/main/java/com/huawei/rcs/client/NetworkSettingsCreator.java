/*
 * Parcelable creator that rebuilds NetworkSettings from a Parcel and allocates NetworkSettings
 * arrays of the requested size.
 */
package com.huawei.rcs.client;

import android.os.Parcel;
import android.os.Parcelable;

final class NetworkSettingsCreator implements Parcelable.Creator {
	
	@Override
	public Object[] newArray(int size) {
		return new NetworkSettings[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return new NetworkSettings(source);
	}

}
