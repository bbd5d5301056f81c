/*
 * Click handler that only starts ACT_UCTakeVideo's progress timer, leaving all view changes to the
 * activity.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class RecordClickListener implements android.view.View.OnClickListener {
    final ACT_UCTakeVideo activity;

	RecordClickListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
	public final void onClick(View view) {
		activity.startProgressTimer();
    }
}
