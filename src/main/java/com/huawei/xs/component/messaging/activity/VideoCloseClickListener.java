package com.huawei.xs.component.messaging.activity;

import android.view.View;

/**
 * Closes the confirm dialog and leaves the player untouched.
 */
final class VideoCloseClickListener implements View.OnClickListener {
    final ACT_UCShowVideo activity;

    VideoCloseClickListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void onClick(View view) {
        activity.confirmDialog.dismissDialog();
    }
}
