/*
 * Opens the group detail screen from a result delivered to the group list frame. The group id
 * comes from the incoming data.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.ActivityHandler;

final class OpenGroupDetailCallback implements ActivityHandler {

    private final FRA_UCHaveGroupFrame frame;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    OpenGroupDetailCallback(final FRA_UCHaveGroupFrame parent) {
        super();
        frame = parent;
    }

    @Override
    public void handle(final Activity activity, final Intent data) {
        Intent openMessage = new Intent(frame.getActivity(), ACT_UCGroupDetail.class);
        String groupID = data.getStringExtra("groupId");
        // Without a "groupId" extra, the detail screen is not opened and only an error is logged.
        if (groupID == null) {
            LogHelper.logError(frame.TAG, "The group id in datas is null!");
            return;
        }
        // The admin account is taken from the frame's groupId field, not from the incoming intent.
        openMessage.putExtra("GROUP_ADMIN_ACCOUNT", frame.groupId);
        openMessage.putExtra("GROUP_ID", groupID);
        openMessage.putExtra("enter_from_chat", true);
        frame.startActivity(openMessage);
    }
}
