package com.huawei.xs.component.group.activity;

import android.content.DialogInterface;

/**
 * Stops the create-group wait dialog's waiting state when the user cancels that dialog.
 */
final class CreateGroupCancelListener implements DialogInterface.OnCancelListener {

    private final ACT_UCCreateGroup activity;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    CreateGroupCancelListener(final ACT_UCCreateGroup parent) {
        super();
        activity = parent;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // The null check means cancelling before the activity has created its wait dialog does
        // nothing.
        if (activity.waitDialog != null) {
            activity.waitDialog.stopWaiting();
        }
    }
}
