package com.huawei.rcs.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Network settings handed between components as a Parcelable; it carries no fields of its own.
 */
public final class NetworkSettings implements Parcelable {

	public static final Creator CREATOR = new NetworkSettingsCreator();

	public NetworkSettings() {
	}

	NetworkSettings(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
