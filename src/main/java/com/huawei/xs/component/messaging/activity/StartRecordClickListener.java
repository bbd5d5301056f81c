/*
 * Click handler that forwards each click to ACT_UCTakeVideo's onStartButtonClick; the listener
 * itself keeps no state.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class StartRecordClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    StartRecordClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void onClick(View view) {
        activity.onStartButtonClick();
    }
}
