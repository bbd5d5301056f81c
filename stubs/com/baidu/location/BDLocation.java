// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.location;

/** A location fix. */
public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private String addrStr;
    private String city;

    public BDLocation() {
    }

    public BDLocation(double latitude, double longitude, float radius, String addrStr, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
