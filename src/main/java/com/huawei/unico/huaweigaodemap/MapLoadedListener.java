/*
 * Once the map finishes loading, sets the camera to zoom level 16 without animation, keeping the
 * current centre.
 */
package com.huawei.unico.huaweigaodemap;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;

final class MapLoadedListener
        implements AMap.OnMapLoadedListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    MapLoadedListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Map loaded.
     */
    @Override
    public final void onMapLoaded() {
        activity.aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
    }
}
