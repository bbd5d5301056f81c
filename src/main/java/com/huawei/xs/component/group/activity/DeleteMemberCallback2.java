package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.group.pubgroup2.GroupMember;

final class DeleteMemberCallback2 extends ResultListener {
    final MemberActionListener listener;

    DeleteMemberCallback2(MemberActionListener memberactionlistener) {
        super();
        listener = memberactionlistener;
    }

    @Override
    public final void onTimeout(ResultInfo resultinfo) {
        LogHelper.logDebug(listener.activity.TAG, "Delete Member Timeout");
        Toast.makeText(listener.activity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
    }

    @Override
    public final void onSuccess(ResultInfo resultinfo) {
        // Removes the first member whose account equals the result source. With no match the list
        // is still refreshed.
        String s = resultinfo.getSource();
        int i = listener.activity.members.size();
        for(int j = 0; j < i; j++)
            if(s.equals(((GroupMember)listener.activity.members.get(j)).getLabel())) {
                listener.activity.members.remove(j);
                // Stopping after the removal matters: the size was read before the loop, so going
                // on would index past the end of the shifted list.
                break;
            }

        listener.activity.refreshMemberList();
    }

    @Override
    public final void onProgress(ResultInfo resultinfo) {
    }

    @Override
    public final void onFailure(ResultInfo resultinfo) {
        // Only code 16 shows a toast. Network-type codes are logged and others ignored.
        long l = resultinfo.getTimestamp();
        if(PubGroupHelper.isValidGroupType(l)) {
            LogHelper.logError(listener.activity.TAG, "The deleted member is failed because of poor network!");
            return;
        }
        if(l == 16L) {
            LogHelper.logError(listener.activity.TAG, "The deleted member is not exist!");
            ToastHelper.showPersistentToast(listener.activity.activity, ComponentResourceIds.str_group_action_set_delete_menbers_toast_002_030, 0);
            return;
        } else {
            return;
        }
    }
}
