/*
 * Click handler that dismisses ACT_UCShowVideo's confirm dialog and releases the player. It then
 * sets RESULT_OK with an intent aimed at ACT_UCTakeVideo and finishes, so the calling activity
 * receives that result.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class VideoSendClickListener implements View.OnClickListener {
    final ACT_UCShowVideo activity;

    VideoSendClickListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void onClick(View view) {
        activity.confirmDialog.dismissDialog();
        activity.releasePlayer();

        Intent intent = new Intent(activity, ACT_UCTakeVideo.class);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
