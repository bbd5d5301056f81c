// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/** A change of the camera's centre and/or zoom; null parts stay as they are. */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
