/*
 * Receives location fixes and hides the locating view on each one. On a successful fix (error code
 * 0) it stores the position, shows its address, clears the first-location state and saves the fix;
 * in location-view mode it also drops a marker there.
 */
package com.huawei.unico.huaweigaodemap;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.huawei.rcs.log.LogHelper;

final class LocationChangeListener
        implements AMapLocationListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param activity
     */
    LocationChangeListener(GaodeLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Location changed.
     *
     * @param loc
     */
    @Override
    public final void onLocationChanged(AMapLocation loc) {
        // Hidden before the check, so the view also goes away on a null or failed fix.
        activity.viewLocation.setVisibility(View.GONE);
        if (null != loc && loc.getErrorCode() == 0) {
            activity.currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            String address = loc.getAddress();
            GaodeLocationActivity.showLocationDetail(activity, address);
            GaodeLocationActivity.clearFirstLocation(activity, false);
            activity.saveLocation(loc);
            if (activity.isLocationView) {
                GaodeLocationActivity.addPositionMarker(activity, loc.getLatitude(), loc.getLongitude());
            }
        } else {
            // Both a null fix and a non-zero error code end here, with no activity state changed.
            LogHelper.logInfo("locationListener", "loc is null");
        }
    }
}
