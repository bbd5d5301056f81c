/*
 * Handles group-info change broadcasts for the main group list. Each broadcast triggers a
 * group-info query for the given id, and the change codes for added (0), updated (1) and deleted
 * (2) all reload the list with no refresh view to complete. Unknown codes, including a missing
 * extra, leave the list as it is.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;

/**
 * This class can handle group information change.
 */
final class GroupInfoChangeReceiver extends BroadcastReceiver {
    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    GroupInfoChangeReceiver(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        // A missing state extra reads as -1 and so falls to the default branch.
        int infoChangedCode = intent.getIntExtra("PARAM_PUBGROUP_GROUP_STATE", -1);
        // The query is issued for every broadcast, before the code is checked, and its return
        // value is not used.
        PubGroupApi.queryGroupInfo(groupId);

        LogHelper.logDebug(FRA_UCMainGroup.TAG, "****groupInfoChanged()****infoChangedCode = " + infoChangedCode + "groupId"
                + groupId);
        switch (infoChangedCode) {
            case 0:
                // A group was added, so the group list is reloaded.
                LogHelper.logDebug(FRA_UCMainGroup.TAG, "Add new group!");
                group.loadGroups(null);
                // This check only logs a message when the cached list is empty; it does not change
                // the flow.
                if ((com.huawei.xs.component.group.pubgroup2.PubGroupHelper.cachedList).isEmpty()) {
                    LogHelper.logDebug(FRA_UCMainGroup.TAG, "The memberUriList is null!");
                }
                break;
            case 1:
                LogHelper.logDebug(FRA_UCMainGroup.TAG, "Group info has updated!");
                group.loadGroups(null);
                break;
            case 2:
                // A group was deleted, so the group list is reloaded.
                LogHelper.logDebug(FRA_UCMainGroup.TAG, "Group has been deleted!");
                group.loadGroups(null);
                break;
            default:
                break;
        }
    }
}
