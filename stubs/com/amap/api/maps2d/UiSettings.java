// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d;

/** Map controls; kept, nothing is drawn. */
public final class UiSettings {
    boolean zoomControls = true;
    boolean myLocationButton;

    UiSettings() {
    }

    public void setLogoPosition(int position) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
