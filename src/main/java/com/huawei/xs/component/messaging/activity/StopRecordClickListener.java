/*
 * Click handler that only dismisses ACT_UCTakeVideo's alert dialog, leaving recording and the
 * activity as they are.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class StopRecordClickListener implements View.OnClickListener {
    final ACT_UCTakeVideo activity;

    StopRecordClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void onClick(View view) {
        activity.alertDialog.dismissDialog();
    }
}
