/*
 * Handles each outcome of a transfer-owner request through the activity of a MemberActionListener.
 * A timeout logs and shows a short network toast. A success shows the success toast. A failure is
 * sorted by a code read from the result.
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
 * Handles the reply to a transfer-owner request sent from MemberActionListener.
 */
final class ContactMenuTransferOwnerCallback extends ResultListener {
    /**
     * Gives the callbacks access to the activity's TAG, contexts and member list.
     */
    final MemberActionListener listener;

    ContactMenuTransferOwnerCallback(MemberActionListener actionListener)
    {
        super();
        listener = actionListener;
    }

    @Override
    public final void onTimeout(ResultInfo resultinfo)
    {
        LogHelper.logDebug(listener.activity.TAG, "Transfer owner Timeout");
        // This toast uses the application context, while the other toasts here use the activity's
        // activity field.
        Toast.makeText(listener.activity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo resultinfo)
    {
        // Both branches show the same success toast; only a zero duration also refreshes the list
        // first.
        if(0L == resultinfo.getDuration())
        {
            // The refresh runs before the toast, so the list is reloaded first.
            listener.activity.refreshMemberList();
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_028, 0);
            return;
        } else
        {
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_028, 0);
            return;
        }
    }

    @Override
    public final void onProgress(ResultInfo resultinfo)
    {
    }

    @Override
    public final void onFailure(ResultInfo resultinfo)
    {
        // The failure code is read from getTimestamp(). Codes accepted by isValidGroupType are
        // only logged, 20 and 28 share one toast, and any other code passes silently.
        long resultCode = resultinfo.getTimestamp();
        // This check runs first, so a code it accepts is never compared with 20 or 28.
        if(PubGroupHelper.isValidGroupType(resultCode))
        {
            LogHelper.logError(listener.activity.TAG, "Transfer owner is failed because of poor network!");
            return;
        }
        // Per the log text, 20 marks a transfer to oneself and 28 a transfer to an inactive
        // member.
        if(20L == resultCode)
        {
            LogHelper.logError(listener.activity.TAG, "Transfer owner is failed because of forbiddening to transfer owner to self!");
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029, 0);
            return;
        }
        if(28L == resultCode)
        {
            LogHelper.logError(listener.activity.TAG, "Transfer owner is failed because of forbiddening to transfer owner to inactive member!");
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029, 0);
            return;
        }
        else
            return;
    }
}
