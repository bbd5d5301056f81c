/*
 * Bridges the search bar's action-changed callback to the activity, so showHeadSearch runs once
 * XSWSearchBar.endSearch has reset the bar.
 */
package com.huawei.unico.huaweigaodemap;

final class SearchActionAdapter
        implements ActionChangedListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    SearchActionAdapter(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Action changed.
     */
    @Override
    public final void onActionChanged() {
        activity.showHeadSearch();
    }
}
