package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

/**
 * Handles the join button on a stranger group's detail screen. The action depends on the group's
 * join mode, and a mode other than 0, 1 or 2 does nothing.
 */
final class JoinGroupClickListener implements View.OnClickListener {

    private final ACT_UCStrangerGroupDetail detail;

    /**
     * Constructor.
     * 
     * @param parent
     *            Parent Activity.
     */
    JoinGroupClickListener(final ACT_UCStrangerGroupDetail parent) {

        super();
        detail = parent;
    }

    @Override
    public void onClick(final View v) {

        // Mode 1 passes the group back to the opener under the "PubGroup" extra, then closes this
        // screen.
        if (detail.pubGroup.getPermitType() == 1) {
            Intent requestIntent = new Intent();
            requestIntent.putExtra("PubGroup", detail.pubGroup);
            detail.frameManager.dispatch(ACT_UCStrangerGroupDetail.class, detail, requestIntent);
            detail.finish();
        } else if (detail.pubGroup.getPermitType() == 0) {
            // Joining needs the admin's approval, so identification info is sent first
            LogHelper.logDebug(detail.TAG, "Join group request is need admim permit.");
            // The handler is registered before the identify screen starts, so that screen's result
            // reaches remarkResultCallback.
            detail.frameManager.register(ACT_UCSendIdentifyInfo.class, detail.remarkResultCallback);
            Intent openMessage = new Intent(detail, ACT_UCSendIdentifyInfo.class);
            openMessage.putExtra("title", detail.getResources().getString(
                    ComponentResourceIds.str_group_page_title_join_group_identify_info_001_009));
            detail.startActivity(openMessage);
        } else if (detail.pubGroup.getPermitType() == 2) {
            // Nobody is allowed to join this group
            Toast.makeText(detail.activity,
                    ComponentResourceIds.str_group_identity_verify_item_do_not_allow_anyone_join_004_001,
                    Toast.LENGTH_SHORT).show();
            LogHelper.logDebug(detail.TAG, "Join group request is forbidden.");
        }
    }
}
