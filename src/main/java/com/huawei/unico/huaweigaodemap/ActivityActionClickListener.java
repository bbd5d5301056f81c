/*
 * Click handler that forwards every click to the activity's showSearchBar, whichever view was
 * clicked, using the activity passed to the constructor.
 */
package com.huawei.unico.huaweigaodemap;

import android.view.View;

final class ActivityActionClickListener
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
    ActivityActionClickListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Click.
     *
     * @param view
     */
    @Override
    public final void onClick(View view) {
        activity.showSearchBar();
    }
}
