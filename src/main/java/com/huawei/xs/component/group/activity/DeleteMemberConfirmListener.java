/*
 * Sends a group.DeleteMember request for the selected contact, after closing the loading dialog
 * and finishing activity2.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.remote.model.ValueBuffer;

final class DeleteMemberConfirmListener implements OnClickListener {
    final ACT_UCGroupMemberList memberList;

    DeleteMemberConfirmListener(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    @Override
    public final void onClick(View v) {
        // Both UI pieces are closed before the request is sent, so they are already gone when the
        // callback runs.
        this.memberList.loadingDialog.dismiss();
        this.memberList.activity2.finish();
        ValueBuffer vb = new ValueBuffer();
        // The arguments go in the same order as in DeleteMemberClickListener: the group first,
        // then the member uri.
        vb.addObject(this.memberList.groupInfo);
        vb.addString(this.memberList.selectedContact.getUri());
        this.memberList.messageManager.invoke("group.DeleteMember", vb, new DeleteMemberConfirmCallback(this));
    }
}
