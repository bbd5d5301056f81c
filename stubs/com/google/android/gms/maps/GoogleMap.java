// Stand-in for the Google Maps SDK (not shipped here): called members only.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state (camera, markers) without drawing. Camera moves are told to the camera listener
 * as a real map does after it moved (posted).
 */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        // The change takes effect at once, with no animation; the Maps SDK moves the camera over
        // time before the camera listener hears of it.
        apply(update);
    }

    private void apply(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom.floatValue();
        }
        if (update.target != null) {
            target = update.target;
        }
        final OnCameraChangeListener listener = cameraListener;
        if (listener != null) {
            final CameraPosition position = getCameraPosition();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                }
            });
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public void clear() {
        markers.clear();
    }

    /** A tap on a marker, as the user's touch would give it: the listener first, else the info window. */
    public View clickMarker(Marker marker) {
        // When no listener takes the click, the Maps SDK also centres the camera on the marker as
        // it opens the info window; this stub leaves the camera where it is.
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return null;
        }
        if (infoWindowAdapter == null) {
            return null;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        return view != null ? view : infoWindowAdapter.getInfoContents(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
