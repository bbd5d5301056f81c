/*
 * Looks up an address off the main thread and moves the map to the result. The worker step asks
 * the fragment to turn the address into a LatLng. The result comes back on the UI thread, where
 * the progress dialog is closed and then either a marker and camera move or a toast shows the
 * outcome.
 */
package com.huawei.unico.map;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.huawei.rcs.log.LogHelper;
import com.huawei.unico.StringResourceIds;

final class GeocodeTask extends AsyncTask {
    final String address;
    final LocationFragment fragment;

    GeocodeTask(LocationFragment fragment, String address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    protected final Object doInBackground(Object[] arrObject) {
        return geocodeAddress();
    }

    @Override
    protected final void onPostExecute(Object o) {
        LatLng searchGeoPoint = (LatLng) o;
        LogHelper.logDebug("LocationFragment", "doSearchingAddress onPostExecute searchGeoPoint: " + searchGeoPoint);
        // Dismissed before the branch so the dialog closes on success and failure alike.
        LocationFragment.dismissProgressDialog(fragment);
        if (searchGeoPoint != null) {
            // Clearing first leaves only the new marker on the map; newLatLng pans the camera and
            // keeps the current zoom.
            fragment.googleMap.clear();
            fragment.googleMap.addMarker(new MarkerOptions().position(searchGeoPoint).icon(fragment.targetPositionIcon));
            CameraUpdate update = CameraUpdateFactory.newLatLng(searchGeoPoint);
            fragment.googleMap.animateCamera(update);
        } else {
            Toast.makeText(fragment, fragment.getString(StringResourceIds.get_location_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private LatLng geocodeAddress() {
        LatLng searchGeoPoint = null;
        try {
            LogHelper.logDebug("LocationFragment", "doSearchingAddress doInBackground address: " + address);
            // A null or empty address skips the lookup and yields null, which leads to the failure
            // toast.
            if (!TextUtils.isEmpty(address)) {
                searchGeoPoint = fragment.getLatLngByAddress(address);
            }
        } catch (Exception e) {
            // Any failure during the lookup is logged and also ends in null.
            LogHelper.logDebug("LocationFragment", e.getMessage());
        }
        return searchGeoPoint;
    }
}
