/*
 * Title-bar listener for ACT_UCShowImage. The left button does nothing, the right button calls
 * showSaveMenu for the activity, and back finishes the activity.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class ShowImageViewListener implements TitleBarListener {
    final ACT_UCShowImage activity;

    ShowImageViewListener(ACT_UCShowImage image) {
        this.activity = image;
    }

    @Override
    public final void onLeftClick(View view) {
    }

    @Override
    public final void onRightClick(View view) {
        ACT_UCShowImage.showSaveMenu(activity);
    }

    @Override
    public final void onBackClick() {
        activity.finish();
    }
}
