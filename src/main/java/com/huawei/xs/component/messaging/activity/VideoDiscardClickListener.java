/*
 * Click handler that dismisses ACT_UCShowVideo's confirm dialog, calls
 * ACT_UCTakeVideo.clearUnsavedVideo(false) and finishes the activity.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class VideoDiscardClickListener implements View.OnClickListener {
    final ACT_UCShowVideo activity;

    VideoDiscardClickListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void onClick(View view) {
        activity.confirmDialog.dismissDialog();
        ACT_UCTakeVideo.clearUnsavedVideo(false);
        activity.finish();
    }
}
