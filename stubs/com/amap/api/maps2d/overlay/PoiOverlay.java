// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.maps2d.overlay;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Markers for a list of search results on a map. */
public class PoiOverlay {
    private final AMap map;
    private final List<PoiItem> items;
    private final List<Marker> markers = new ArrayList<Marker>();

    public PoiOverlay(AMap map, List<PoiItem> items) {
        this.map = map;
        this.items = items;
    }

    public void addToMap() {
        for (PoiItem item : items) {
            LatLonPoint p = item.getLatLonPoint();
            markers.add(map.addMarker(new MarkerOptions().position(new LatLng(p.getLatitude(), p.getLongitude()))
                    .title(item.getTitle())));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Centres the map on the results (the middle of their bounds). */
    public void zoomToSpan() {
        if (items.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (PoiItem item : items) {
            LatLonPoint p = item.getLatLonPoint();
            minLat = Math.min(minLat, p.getLatitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            minLon = Math.min(minLon, p.getLongitude());
            maxLon = Math.max(maxLon, p.getLongitude());
        }
        // Only the centre moves in this stub; the AMap overlay also changes the zoom so that all
        // results fit on screen.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng((minLat + maxLat) / 2, (minLon + maxLon) / 2)));
    }
}
