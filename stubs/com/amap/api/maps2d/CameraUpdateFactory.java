// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position.target, Float.valueOf(position.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, Float.valueOf(zoom));
    }
}
