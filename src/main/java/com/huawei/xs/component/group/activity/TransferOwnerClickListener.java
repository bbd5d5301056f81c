/*
 * Starts an ownership transfer to the selected contact through the group.TransferOwner remote
 * call.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.remote.model.ValueBuffer;

final class TransferOwnerClickListener implements OnClickListener {
    final ACT_UCGroupMemberList memberList;

    TransferOwnerClickListener(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    @Override
    public final void onClick(View v) {
        // The loading dialog is closed and the title bar's right action is hidden before the
        // request is sent.
        this.memberList.loadingDialog.dismiss();
        this.memberList.secondTitleBar.setRightInvisible();
        ValueBuffer vb = new ValueBuffer();
        // The buffer holds the group first, then the new owner's uri.
        vb.addObject(this.memberList.groupInfo);
        vb.addString(this.memberList.selectedContact.getUri());
        this.memberList.messageManager.invoke("group.TransferOwner", vb, new TransferOwnerCallback(this));
    }
}
