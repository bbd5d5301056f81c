/*
 * Handles the reply to a group.TransferOwner request sent by TransferOwnerClickListener. Success
 * shows a toast and may redraw the member list. Known failure codes log and may toast, and a
 * timeout shows a short toast.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.group.util.GroupUtil;

final class TransferOwnerCallback extends ResultListener {
    final TransferOwnerClickListener clickListener;

    TransferOwnerCallback(TransferOwnerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onSuccess(ResultInfo data) {
        // The list is redrawn only when the duration field is 0. Any other value shows the same
        // success toast without a redraw.
        if (0 == data.getDuration()) {
            this.clickListener.memberList.refreshMemberList();
            ToastHelper.showPersistentToast(this.clickListener.memberList.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_028, 0);
            return;
        }
        ToastHelper.showPersistentToast(this.clickListener.memberList.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_028, 0);
    }

    @Override
    public final void onFailure(ResultInfo data) {
        // The failure code arrives in the timestamp field.
        long resultCode = data.getTimestamp();
        // When isValidGroupType accepts the code, the failure is only logged and no toast is
        // shown.
        if (PubGroupHelper.isValidGroupType(resultCode)) {
            LogHelper.logError(this.clickListener.memberList.TAG, "Transfer owner is failed because of poor network!");
        } else if (20 == resultCode) {
            LogHelper.logError(this.clickListener.memberList.TAG, "Transfer owner is failed because of forbiddening to transfer owner to self!");
            ToastHelper.showPersistentToast(this.clickListener.memberList.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029, 0);
        } else if (28 == resultCode) {
            LogHelper.logError(this.clickListener.memberList.TAG, "Transfer owner is failed because of forbiddening to transfer owner to inactive member!");
            ToastHelper.showPersistentToast(this.clickListener.memberList.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029, 0);
        }
    }

    /**
     * Progress callbacks are ignored.
     */
    @Override
    public final void onProgress(ResultInfo data) {
    }

    @Override
    public final void onTimeout(ResultInfo data) {
        // Timeouts show a short toast through the application context and leave the list as it is.
        LogHelper.logDebug(this.clickListener.memberList.TAG, "Transfer Owner Timeout");
        Toast.makeText(this.clickListener.memberList.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }
}
