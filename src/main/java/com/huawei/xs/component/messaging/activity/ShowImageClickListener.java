/*
 * Click handler that calls ACT_UCShowImage's toggleFullDisplay, as ImageActionHandler does for
 * MatrixView touch events.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ShowImageClickListener implements View.OnClickListener {
    final ACT_UCShowImage activity;

    ShowImageClickListener(ACT_UCShowImage image) {
        this.activity = image;
    }

    public final void onClick(View view) {
        activity.toggleFullDisplay();
    }
}
