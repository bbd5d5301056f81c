// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d.model;

/** A marker on a map; showing its info window asks the map's adapter for the window's view. */
public final class Marker {
    private final MarkerOptions options;
    private final InfoWindowHost host;
    private boolean removed;

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void showInfoWindow() {
        if (host != null) {
            host.showInfoWindow(this);
        }
    }

    public void remove() {
        removed = true;
        if (host != null) {
            host.removeMarker(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    /** The map that holds the marker. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);

        void removeMarker(Marker marker);
    }
}
