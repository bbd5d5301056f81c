// Stand-in for the Google Maps SDK (not shipped here): called members only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, Float.valueOf(zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, Float.valueOf(zoom));
    }
}
