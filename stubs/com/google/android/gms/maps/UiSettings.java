// Stand-in for the Google Maps SDK (not shipped here): called members only.
package com.google.android.gms.maps;

/** Map controls; kept, nothing is drawn. */
public final class UiSettings {
    boolean zoomControls = true;
    boolean myLocationButton = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
