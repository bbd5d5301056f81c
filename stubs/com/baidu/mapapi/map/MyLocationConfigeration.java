// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.mapapi.map;

public class MyLocationConfigeration {
    final LocationMode mode;
    final boolean enableDirection;
    final BitmapDescriptor marker;

    public MyLocationConfigeration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.marker = marker;
    }

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
