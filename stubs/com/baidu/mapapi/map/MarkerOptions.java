// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        this.icon = descriptor;
        return this;
    }

    /**
     * The anchor and z-index are ignored here, while the Baidu SDK keeps them on the marker it
     * draws.
     */
    public MarkerOptions anchor(float x, float y) {
        return this;
    }

    public MarkerOptions zIndex(int index) {
        return this;
    }

    @Override
    Overlay build() {
        return new Marker(position, icon);
    }
}
