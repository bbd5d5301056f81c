package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.remote.model.ValueBuffer;

/**
 * Sends group.DeleteMember with the selected member's uri. It first closes the dialog and
 * re-reads the group.
 */
final class DeleteMemberClickListener implements OnClickListener {
    final ACT_UCGroupMemberList memberList;

    DeleteMemberClickListener(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    @Override
    public final void onClick(View v) {
        if (this.memberList.alertDialog != null && this.memberList.alertDialog.isShowing()) {
            this.memberList.alertDialog.dismissDialog();
        }
        // The group is re-queried so the request carries current info. The result also replaces
        // groupInfo for later use.
        this.memberList.groupInfo = PubGroupApi.queryGroupInfo(this.memberList.groupId);
        ValueBuffer valueBuffer = new ValueBuffer();
        valueBuffer.addObject(this.memberList.groupInfo);
        valueBuffer.addString(this.memberList.selectedMember.getLabel());
        LogHelper.logDebug(this.memberList.TAG, "lsnDelete//uri" + this.memberList.selectedMember.getLabel());
        this.memberList.messageManager.invoke("group.DeleteMember", valueBuffer, new DeleteMemberCallback(this));
    }
}
