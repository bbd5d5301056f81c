/*
 * Receives the identify-info text from the send-identify screen, stores it as the stranger group's
 * description and closes the detail screen.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ActivityHandler;

final class RemarkResultCallback implements ActivityHandler {

    private final ACT_UCStrangerGroupDetail detail;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    RemarkResultCallback(final ACT_UCStrangerGroupDetail parent) {
        super();
        detail = parent;
    }

    @Override
    public void handle(final Activity act, final Intent data) {
        // The "text" extra becomes the group's description. A missing extra passes null to
        // setDescription.
        String mDescription = data.getStringExtra("text");
        detail.pubGroup.setDescription(mDescription);
        // Sets the shared loaded flag before the screen is finished.
        PubGroupHelper.groupListLoaded = true;
        detail.finish();
    }
}
