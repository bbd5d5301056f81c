/*
 * Receives the outcome of the remote contact-delete call started by DeleteContactClickListener.
 * Every outcome except progress dismisses the wait dialog first. A timeout or failure shows a
 * toast, and success starts a new contact query on the fragment. Progress reports are ignored.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

final class DeleteContactCallback extends ResultListener {
    final DeleteContactClickListener parent;

    DeleteContactCallback(DeleteContactClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onTimeout(ResultInfo result) {
        this.parent.fragment.waitDialog.dismiss();
        ToastHelper.showToast(this.parent.fragment.getActivity(),
                this.parent.fragment.getString(ComponentResourceIds.str_group_show_send_group_timeout_006_023));
    }

    @Override
    public final void onSuccess(ResultInfo result) {
        this.parent.fragment.waitDialog.dismiss();
        // Re-queries contacts so the screen reflects the deletion.
        FRA_UCMyInfo.startContactQuery(this.parent.fragment);
    }

    @Override
    public final void onProgress(ResultInfo result) {}

    @Override
    public final void onFailure(ResultInfo result) {
        this.parent.fragment.waitDialog.dismiss();
        ToastHelper.showToast(this.parent.fragment.getActivity(), this.parent.fragment
                .getString(ComponentResourceIds.str_notification_delete_friends_failed003_003));
        // Logs the whole contact so the failed entry can be identified.
        LogHelper.logDebug("FRA_UCMyInfo", "Delete failed = " + this.parent.fragment.contactInfo.toString());
    }
}
