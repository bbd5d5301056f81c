// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the stand-in search service knows (there is no map server here): a test adds them.
 * Keyword search matches a part of the name; reverse geocoding takes the nearest place within
 * about 500 m.
 */
public final class KnownPlaces {
    private static final List<PoiInfo> PLACES = new ArrayList<PoiInfo>();

    private KnownPlaces() {
    }

    public static synchronized void add(String name, String city, double latitude, double longitude) {
        PoiInfo info = new PoiInfo();
        info.name = name;
        info.city = city;
        info.address = name;
        info.location = new LatLng(latitude, longitude);
        PLACES.add(info);
    }

    public static synchronized void clear() {
        PLACES.clear();
    }

    public static synchronized List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        String key = keyword == null ? "" : keyword.toLowerCase();
        for (PoiInfo info : PLACES) {
            boolean inCity = city == null || city.length() == 0 || city.equals(info.city);
            if (inCity && key.length() > 0 && info.name.toLowerCase().contains(key)) {
                found.add(info);
            }
        }
        return found;
    }

    public static synchronized PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        double bestDistance = 0.005;
        for (PoiInfo info : PLACES) {
            double d = Math.hypot(info.location.latitude - point.latitude, info.location.longitude - point.longitude);
            if (d <= bestDistance) {
                best = info;
                bestDistance = d;
            }
        }
        return best;
    }
}
