package com.huawei.rcs.message;

/**
 * The place a stored location message names: its coordinates and the address text, read from
 * the message body for a resend.
 */
public final class LocationContent {
    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationContent(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getAddress() {
        return this.address;
    }
}
