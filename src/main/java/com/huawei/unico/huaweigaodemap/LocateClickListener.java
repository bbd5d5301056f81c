/*
 * Click handler that recentres the map on the position the location listener last stored in
 * currentLatLng.
 */
package com.huawei.unico.huaweigaodemap;

import android.view.View;

final class LocateClickListener
        implements View.OnClickListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    LocateClickListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Click.
     *
     * @param view
     */
    @Override
    public final void onClick(View view) {
        // currentLatLng is set by LocationChangeListener on a successful fix; while it is null the
        // click is ignored.
        if (null != activity.currentLatLng) {
            GaodeLocationActivity.moveCamera(activity, activity.currentLatLng.latitude, activity.currentLatLng.longitude);
        }
    }
}
