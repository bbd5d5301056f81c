/*
 * Click handler for ACT_UCTakeVideo's alert dialog that dismisses the dialog first and then
 * finishes the activity, closing the video capture screen.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class CancelTakeVideoClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    CancelTakeVideoClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void onClick(View view) {
        activity.alertDialog.dismissDialog();
        activity.finish();
    }
}
