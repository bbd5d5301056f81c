/*
 * Issues a request about one member of a group through the member list activity's message manager,
 * and routes the reply to a callback that holds this listener. Both methods look the group up
 * again, store the result in the activity's groupInfo, and stop with a debug log if it is not
 * found. Otherwise they send a buffer holding the group followed by the member uri.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.base.itf.group.GroupCallback;

/**
 * The two callbacks send different requests: onSuccess asks for an owner transfer and onFailure
 * for a member deletion, both for memberUri in group groupId.
 */
final class MemberActionListener implements GroupCallback {

    @Override
    public final void onSuccess(String memberUri, String groupId) {
        // groupInfo is overwritten even when the lookup returns null, so later readers of that
        // field see null after a failed lookup.
        activity.groupInfo = PubGroupApi.queryGroupInfo(groupId);
        if (activity.groupInfo == null) {
            LogHelper.logDebug(activity.TAG, (new StringBuilder("transferOwner//no group info for ")).append(groupId).toString());
            return;
        }
        ValueBuffer valuebuffer = new ValueBuffer();
        valuebuffer.addObject(activity.groupInfo);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("transferOwner//pubGroup")).append(activity.groupInfo.getGroupName()).toString());
        valuebuffer.addString(memberUri);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("transferOwner//uri")).append(memberUri).toString());
        // The reply goes to ContactMenuTransferOwnerCallback, which receives this listener.
        activity.messageManager.invoke("group.TransferOwner", valuebuffer, new ContactMenuTransferOwnerCallback(this));
    }

    @Override
    public final void onFailure(String memberUri, String groupId) {
        activity.groupInfo = PubGroupApi.queryGroupInfo(groupId);
        if (activity.groupInfo == null) {
            LogHelper.logDebug(activity.TAG, (new StringBuilder("deleteMember//no group info for ")).append(groupId).toString());
            return;
        }
        ValueBuffer valuebuffer = new ValueBuffer();
        valuebuffer.addObject(activity.groupInfo);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("deleteMember//pubGroup")).append(activity.groupInfo.getGroupName()).toString());
        valuebuffer.addString(memberUri);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("deleteMember//uri")).append(memberUri).toString());
        // ContactMenuDeleteMemberCallback uses this listener to reach the activity, its members
        // list and its TAG.
        activity.messageManager.invoke("group.DeleteMember", valuebuffer, new ContactMenuDeleteMemberCallback(this));
    }

    /**
     * Shared by both methods and by the reply callbacks built from this listener.
     */
    final ACT_UCGroupMemberList activity;

    MemberActionListener(ACT_UCGroupMemberList memberList)
    {
        activity = memberList;
    }
}
