package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.remote.model.ValueBuffer;

final class MemberOptionTransferOwnerListener implements android.view.View.OnClickListener {
    final ACT_UCGroupMemberList activity;

    MemberOptionTransferOwnerListener(ACT_UCGroupMemberList memberList) {
        activity = memberList;
    }

    @Override
    public final void onClick(View view) {
        // Makes the member last long-pressed (selectedMember) the new owner of the group held in
        // groupInfo. The dialog closes first.
        activity.alertDialog.dismissDialog();
        ValueBuffer valuebuffer = new ValueBuffer();
        valuebuffer.addObject(activity.groupInfo);
        valuebuffer.addString(activity.selectedMember.getLabel());
        activity.messageManager.invoke("group.TransferOwner", valuebuffer, new TransferOwnerClickCallback(this));
    }
}
