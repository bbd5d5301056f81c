// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state (camera, markers, info window, my location) without drawing. Camera moves and
 * the map's loading are told to the listeners as a real map does (posted).
 */
public class AMap implements Marker.InfoWindowHost {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private float zoom = 10f;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraListener;
    private View infoWindow;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The style is ignored in this stub, unlike the AMap SDK, which draws the my-location marker
     * with it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Enabling my location activates the location source, whose fixes the map keeps. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && locationSource != null) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else if (!enabled && locationSource != null) {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom.floatValue();
        }
        if (update.target != null) {
            target = update.target;
        }
        final OnCameraChangeListener listener = cameraListener;
        if (listener != null) {
            final CameraPosition position = getCameraPosition();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        return marker;
    }

    /**
     * Every added marker is returned here, whatever the camera shows, unlike the AMap SDK, which
     * returns only the markers within the current screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public View getInfoWindowView() {
        return infoWindow;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter != null) {
            View view = infoWindowAdapter.getInfoWindow(marker);
            infoWindow = view != null ? view : infoWindowAdapter.getInfoContents(marker);
        }
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
