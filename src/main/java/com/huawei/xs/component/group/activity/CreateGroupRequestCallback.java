/*
 * Receives the result of a create-group request made through the verify callback. On success it
 * updates the wait dialog, shows a success toast and returns to the main screen. On failure it
 * updates the dialog and shows either an over-limit message or a general failure message. A
 * timeout is only logged and toasted.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.Intent;
import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

final class CreateGroupRequestCallback extends ResultListener {

    private final CreateGroupVerifyCallback parent;

    /**
     * Constructor.
     * @param comparator Parent callback.
     */
    CreateGroupRequestCallback(final CreateGroupVerifyCallback comparator) {
        super();
        parent = comparator;
    }

    @Override
    public void onProgress(final ResultInfo result) {
    }

    @Override
    public void onSuccess(final ResultInfo result) {
        // The dialog is updated with 0 before the toast and navigation, so it is handled before
        // the main screen starts.
        parent.activity.updateWaitDialog(0);
        ToastHelper.showCustomToast(parent.activity.hostActivity,
                ComponentResourceIds.str_group_action_create_group_succeed_002_017, Toast.LENGTH_SHORT);
        // Return to the main screen
        Intent main = new Intent("com.huawei.unico.modules.main.ACTION_MAIN");
        // With FLAG_ACTIVITY_CLEAR_TOP, if the main activity is already in the task, the
        // activities above it, including the create screen, are finished instead of stacking a new
        // copy.
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.activity.hostActivity.startActivity(main);
    }

    @Override
    public void onFailure(final ResultInfo result) {
        parent.activity.updateWaitDialog(0);
        // The failure code is taken from the result's timestamp field and is compared as a long.
        long resultCode = result.getTimestamp();
        // Code 9 shows the over-limit message only when its int value is not a valid group type.
        // Every other code shows the general failure message.
        if (!PubGroupHelper.isValidGroupType((int) resultCode) && 9L == resultCode) {
            ToastHelper.showCustomToast(parent.activity.hostActivity,
                    ComponentResourceIds.str_group_action_create_group_exceed_max_count_002_023, Toast.LENGTH_SHORT);
        } else {
            ToastHelper.showCustomToast(parent.activity.hostActivity,
                    ComponentResourceIds.str_group_action_create_group_failed_002_018, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onTimeout(final ResultInfo result) {
        // In this branch the wait dialog is not updated; only a log line and a timeout toast are
        // produced.
        LogHelper.logDebug(parent.activity.TAG, "Create Group Timeout");
        Toast.makeText(parent.activity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008,
                Toast.LENGTH_SHORT).show();
    }
}
