/*
 * Tells the user how the owner transfer went: a refresh and a toast on success; log lines and, for
 * two codes, a toast on failure; and a short toast on timeout.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * Handles the reply to the transfer-owner request sent by MemberOptionTransferOwnerListener, reaching
 * the activity through that listener.
 */
final class TransferOwnerClickCallback extends ResultListener {


    @Override
    public final void onFailure(ResultInfo resultinfo) {
        // The failure code is carried in getTimestamp. A code that isValidGroupType accepts is
        // only logged. Codes 20 and 28 log different reasons but show the same persistent toast,
        // and any other code ends silently.
        long resultCode = resultinfo.getTimestamp();
        if(PubGroupHelper.isValidGroupType(resultCode)) {
            LogHelper.logError(listener.activity.TAG, "Transfer owner is failed because of poor network!");
            return;
        }
        if(20L == resultCode) {
            LogHelper.logError(listener.activity.TAG, "Transfer owner is failed because of forbiddening to transfer owner to self!");
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029, 0);
            return;
        }
        if(28L == resultCode) {
            LogHelper.logError(listener.activity.TAG, "Transfer owner is failed because of forbiddening to transfer owner to inactive member!");
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029, 0);
            return;
        } else {
            return;
        }
    }

    @Override
    public final void onSuccess(ResultInfo resultinfo)
    {
        // A duration of 0 refreshes the list before the toast. Any other value shows the same
        // toast without refreshing, so the list keeps showing the old owner until something else
        // refreshes it.
        if(0L == resultinfo.getDuration())
        {
            listener.activity.refreshMemberList();
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_028, 0);
        } else
        {
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_028, 0);
        }
    }

    @Override
    public final void onProgress(ResultInfo resultinfo)
    {
    }

    @Override
    public final void onTimeout(ResultInfo resultinfo)
    {
        LogHelper.logDebug(listener.activity.TAG, "Transfer Owner Timeout");
        // Shown as a short toast with the application context, unlike the persistent toasts on the
        // other paths.
        Toast.makeText(listener.activity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    /**
     * The click listener that sent the request; every handler reaches the activity through it.
     */
    final MemberOptionTransferOwnerListener listener;

    TransferOwnerClickCallback(MemberOptionTransferOwnerListener clickListener)
    {
        super();
        listener = clickListener;
    }
}
