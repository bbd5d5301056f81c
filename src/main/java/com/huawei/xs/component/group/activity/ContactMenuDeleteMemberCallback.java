/*
 * Handles the reply to the member deletion that MemberActionListener.onFailure sends as
 * group.DeleteMember, and reaches the member list activity through that listener. On success the
 * matching member is dropped from the activity's members list and the list is refreshed. On
 * failure or timeout the user gets a log entry and, for some codes, a toast.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.group.pubgroup2.GroupMember;

final class ContactMenuDeleteMemberCallback extends ResultListener {
    /**
     * The listener that sent the request; every handler reads the activity, its TAG and its
     * members through it.
     */
    final MemberActionListener listener;

    ContactMenuDeleteMemberCallback(MemberActionListener actionListener) {
        super();
        listener = actionListener;
    }

    @Override
    public final void onTimeout(ResultInfo resultinfo) {
        LogHelper.logDebug(listener.activity.TAG, "Delete Member Timeout");
        Toast.makeText(listener.activity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo resultinfo) {
        // The source is compared with each member's label, so it must be the same uri the request
        // carried. Only the first match is removed. The break also stops the loop before it could
        // index past the end of the shrunk list, since memberCount was read before the removal.
        // With no match nothing is removed, but the list is still refreshed.
        String memberUri = resultinfo.getSource();
        int memberCount = listener.activity.members.size();
        for(int index = 0; index < memberCount; index++)
            if(memberUri.equals(((GroupMember)listener.activity.members.get(index)).getLabel())) {
                listener.activity.members.remove(index);
                break;
            }

        listener.activity.refreshMemberList();
    }

    @Override
    public final void onProgress(ResultInfo resultinfo) {
    }

    @Override
    public final void onFailure(ResultInfo resultinfo) {
        // The failure code is carried in getTimestamp. A code that isValidGroupType accepts is
        // only logged, 16 is logged and shown as a persistent toast, and any other code is
        // ignored.
        long resultCode = resultinfo.getTimestamp();
        if(PubGroupHelper.isValidGroupType(resultCode)) {
            LogHelper.logError(listener.activity.TAG, "The deleted member is failed because of poor network!");
            return;
        }
        if(resultCode == 16L) {
            LogHelper.logError(listener.activity.TAG, "The deleted member is not exist!");
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_delete_menbers_toast_002_030, 0);
            return;
        } else {
            return;
        }
    }
}
