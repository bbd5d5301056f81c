/*
 * Click handler that finishes the ACT_UCSelectImageView activity it was built with, closing that
 * screen on every click.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ACT_UCSelectImageView activity;

    FinishClickListener(ACT_UCSelectImageView image) {
        this.activity = image;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
