// Stand-in for Google Maps (not shipped here): a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
