// Stand-in for Google Maps (not shipped here): the settings of a marker before it is added.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;

    BitmapDescriptor icon;

    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions infoWindowAnchor(float u, float v) {
        return this;
    }
}
