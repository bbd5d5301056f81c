/*
 * Map camera listener that, on each camera movement, bumps the activity's counter and requests the
 * address at the new camera centre through regeocode; finishing a move does nothing.
 */
package com.huawei.unico.huaweigaodemap;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

final class CameraChangeListener
        implements AMap.OnCameraChangeListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    CameraChangeListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Camera change finish.
     *
     * @param position
     */
    @Override
    public final void onCameraChangeFinish(CameraPosition position) {

    }

    /**
     * Camera change.
     *
     * @param position
     */
    @Override
    public final void onCameraChange(CameraPosition position) {
        // RegeocodeListener shows a later address in the detail view only when this counter
        // exceeds 3 and the first location is already done.
        activity.counter += 1;
        GaodeLocationActivity.regeocode(activity, position.target.latitude, position.target.longitude);
    }
}
