/*
 * Handles POI search results. It drops failed codes and results for any query other than the
 * current one, and stores the rest on the activity. When a result holds at least one item, it
 * replaces everything on the map with an overlay of those items and zooms to fit them.
 */
package com.huawei.unico.huaweigaodemap;

import android.view.View;

import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

final class PoiResultListener
        implements PoiSearch.OnPoiSearchListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    PoiResultListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * POI searched.
     *
     * @param result
     * @param rCode
     */
    @Override
    public final void onPoiSearched(PoiResult result, int rCode) {
        // Only result code 1000 is processed; any other code returns with the progress bar and map
        // left as they are.
        if (rCode != 1000) {
            return;
        }
        // Comparing with activity.poiQuery discards results of an earlier query that arrive after
        // a newer search started.
        if ((null != result) && (null != result.getQuery())
                && (result.getQuery().equals(activity.poiQuery))) {
            activity.poiResult = result;
            List<PoiItem> poiItems = activity.poiResult.getPois();
            if ((null != poiItems) && (poiItems.size() > 0)) {
                activity.progressBar.setVisibility(View.GONE);
                activity.locationDetail.setVisibility(View.VISIBLE);
                // clear removes all markers, including any position marker, before the overlay is
                // added.
                activity.aMap.clear();
                PoiOverlay poiOverlay = new PoiOverlay(activity.aMap, poiItems);
                poiOverlay.removeFromMap();
                poiOverlay.addToMap();
                poiOverlay.zoomToSpan();
            }
        }
    }

    /**
     * Poi item searched.
     *
     * @param item
     * @param rCode
     */
    @Override
    public final void onPoiItemSearched(PoiItem item, int rCode) {

    }
}
