// Stand-in for Google Maps (not shipped here): which map controls show.
package com.google.android.gms.maps;

public final class UiSettings {

    boolean zoomControlsEnabled = true;

    boolean myLocationButtonEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
