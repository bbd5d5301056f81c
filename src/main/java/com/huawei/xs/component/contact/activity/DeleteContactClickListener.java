/*
 * Handles confirmation of a contact delete: it shows the wait dialog and invokes the remote
 * "contact.DeleteCantact" operation, whose outcome goes to DeleteContactCallback.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.base.util.NetworkHelper;

final class DeleteContactClickListener implements View.OnClickListener {
    final FRA_UCMyInfo fragment;

    DeleteContactClickListener(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.alertDialog != null) {
            // If any check fails, nothing happens and the alert dialog stays open. The checks are
            // a showing dialog, a network connection and a non-empty group list whose first entry
            // is not null.
            if ((this.fragment.alertDialog.isShowing())
                    && (NetworkHelper.checkNetwork(this.fragment.getActivity()))
                    && (this.fragment.contactInfo.groupList != null)
                    && (!this.fragment.contactInfo.groupList.isEmpty())
                    && (this.fragment.contactInfo.groupList.get(0) != null)) {
                this.fragment.waitDialog.setTimeout(48000, 101);
                this.fragment.waitDialog.show();
                ValueBuffer params = new ValueBuffer();
                // Only the first group is sent, followed by the contact URI; the remote operation
                // receives the parameters in that order.
                params.addObject(this.fragment.contactInfo.groupList.get(0));
                params.addString(this.fragment.contactUri);
                RemoteInvoker.getInstance(this.fragment.context).invoke("contact.DeleteCantact", params,
                        new DeleteContactCallback(this));
                this.fragment.alertDialog.dismissDialog();
            }
        }

    }
}
