// Stand-in for the Google Maps SDK (not shipped here): called members only.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
