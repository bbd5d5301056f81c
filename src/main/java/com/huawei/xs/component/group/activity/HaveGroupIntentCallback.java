/*
 * Forwards an intent received by the group list frame to that frame's group-detail opening
 * routine.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

final class HaveGroupIntentCallback implements IntentListener {

    private final FRA_UCHaveGroupFrame frame;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    HaveGroupIntentCallback(final FRA_UCHaveGroupFrame parent) {
        super();
        frame = parent;
    }

    @Override
    public void onIntentReceived(final Intent data) {
        // The work is done by the static helper on the frame, so this callback adds no checks of
        // its own.
        FRA_UCHaveGroupFrame.openGroupDetail(frame, data);
    }
}
