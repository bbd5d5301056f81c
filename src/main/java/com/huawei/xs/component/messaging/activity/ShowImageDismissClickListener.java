/*
 * Click handler that closes ACT_UCShowImage's popup menu if it exists and then calls
 * saveImageToGallery for the activity.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ShowImageDismissClickListener implements View.OnClickListener {
    final ACT_UCShowImage activity;

    ShowImageDismissClickListener(ACT_UCShowImage image) {
        this.activity = image;
    }

    public final void onClick(View view) {
        if (activity.popupMenu != null) {
            activity.popupMenu.dismiss();
        }
        ACT_UCShowImage.saveImageToGallery(activity);
    }
}
