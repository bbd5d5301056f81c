/*
 * Title bar handler: the right button sends the activity's result, the back action finishes the
 * activity, and the left button does nothing.
 */
package com.huawei.unico.huaweigaodemap;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class NavigationListener
        implements TitleBarListener {

    /**
     * Gaode activity
     */
    final GaodeLocationActivity activity;

    /**
     * Constructor.
     *
     * @param act
     */
    NavigationListener(GaodeLocationActivity act) {
        activity = act;
    }

    /**
     * Left click.
     */
    @Override
    public final void onLeftClick(View view) {

    }

    /**
     * Right click.
     */
    @Override
    public final void onRightClick(View view) {
        // Like the other GaodeLocationActivity helpers these listeners call, sendResult is static
        // and receives the activity explicitly.
        GaodeLocationActivity.sendResult(activity);
    }

    /**
     * Close.
     */
    @Override
    public final void onBackClick() {
        activity.finish();
    }
}
