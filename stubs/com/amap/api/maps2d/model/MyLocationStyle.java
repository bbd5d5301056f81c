// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d.model;

public final class MyLocationStyle {
    BitmapDescriptor icon;

    public MyLocationStyle myLocationIcon(BitmapDescriptor value) {
        icon = value;
        return this;
    }
}
