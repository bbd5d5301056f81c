// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the stand-in search service knows (there is no map server here): a test adds them.
 * Keyword search matches a part of the name; reverse geocoding takes the nearest place within the
 * query's radius.
 */
public final class KnownPlaces {
    private static final List<PoiItem> PLACES = new ArrayList<PoiItem>();

    private KnownPlaces() {
    }

    public static synchronized void add(String name, double latitude, double longitude) {
        PLACES.add(new PoiItem(name, new LatLonPoint(latitude, longitude)));
    }

    public static synchronized void clear() {
        PLACES.clear();
    }

    public static synchronized List<PoiItem> search(String keyword) {
        List<PoiItem> found = new ArrayList<PoiItem>();
        String key = keyword == null ? "" : keyword.toLowerCase();
        for (PoiItem item : PLACES) {
            if (key.length() > 0 && item.getTitle().toLowerCase().contains(key)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Radius in metres; about 111 km a degree. */
    public static synchronized PoiItem nearest(LatLonPoint point, float radius) {
        PoiItem best = null;
        double bestDistance = radius / 111000.0;
        for (PoiItem item : PLACES) {
            LatLonPoint p = item.getLatLonPoint();
            double d = Math.hypot(p.getLatitude() - point.getLatitude(), p.getLongitude() - point.getLongitude());
            if (d <= bestDistance) {
                best = item;
                bestDistance = d;
            }
        }
        return best;
    }
}
