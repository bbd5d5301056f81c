// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.KnownPlaces;
import com.amap.api.services.core.PoiItem;

/**
 * Reverse geocoding against the stand-in's known places. The answer is posted, so a listener set
 * right after the request still gets it; code 1000 is success, 1901 no place near.
 */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) {
        listener = l;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiItem place = KnownPlaces.nearest(query.point, query.radius);
                if (listener != null) {
                    if (place == null) {
                        listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress("")), 1901);
                    } else {
                        listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(place.getTitle())), 1000);
                    }
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
