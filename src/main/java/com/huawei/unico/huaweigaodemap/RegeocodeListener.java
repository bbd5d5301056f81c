/*
 * Reverse-geocoding callback bound to one coordinate pair. On success it shows the formatted
 * address in one of two views, then saves it together with the coordinates captured at
 * construction.
 */
package com.huawei.unico.huaweigaodemap;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

final class RegeocodeListener
        implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Latitude
     */
    final double latitude;

    /**
     * Longitude
     */
    final double longitude;

    /**
     * Constructor.
     *
     * @param act
     * @param lat
     * @param lon
     */
    RegeocodeListener(GaodeLocationActivity act, double lat, double lon) {
        // saveLocation receives these captured values, not the map centre at the time the answer
        // arrives.
        activity = act;
        latitude = lat;
        longitude = lon;
    }

    /**
     * Regeocode searched.
     *
     * @param result
     * @param rCode
     */
    @Override
    public final void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            String formatAddress = result.getRegeocodeAddress().getFormatAddress();
            // During the first location, the address fills the location layout. Later it updates
            // the detail view only when counter exceeds 3: a counter of 4 shows it, while 3 does
            // not. In every success case the address is still saved.
            if (activity.isFirstLocation) {
                GaodeLocationActivity.showLocationLayout(activity, formatAddress, false);
            } else if (activity.counter > 3) {
                GaodeLocationActivity.showLocationDetail(activity, formatAddress);
            }
            activity.saveLocation(formatAddress, latitude, longitude);
        }
    }

    /**
     * Geocode searched.
     *
     * @param result
     * @param rCode
     */
    @Override
    public final void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

}
