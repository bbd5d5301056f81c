/*
 * Loads the visible members of a group off the main thread and shows them on the group detail
 * screen. The member list goes to the screen through a progress update, then the built name text
 * arrives in onPostExecute, where it and an active-member count fill memberInfoItem.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.os.AsyncTask;

import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.group.util.GroupUtil;

import java.util.ArrayList;

final class LoadMembersTask extends AsyncTask<PublicGroup, ArrayList<EntryInfo>, String> {
    final ACT_UCGroupDetail detail;

    LoadMembersTask(ACT_UCGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    protected final String doInBackground(PublicGroup... params) {
        PublicGroup group = params[0];
        // A null group returns null, and onPostExecute then leaves the member item unchanged.
        if (group == null) {
            return null;
        }
        ArrayList<EntryInfo> showMeberList = (ArrayList<EntryInfo>) PubGroupHelper.getVisibleMembers(group);
        // The list is published before building the names. AsyncTask delivers progress and the
        // final result in order on the main thread, so detail.members is set before onPostExecute
        // counts it.
        publishProgress(new ArrayList[]{showMeberList});
        // buildMemberNames runs on the worker thread, so it must not touch views.
        return this.detail.buildMemberNames(group, showMeberList);
    }

    @Override
    protected final void onProgressUpdate(ArrayList<EntryInfo>[] values) {
        ArrayList<EntryInfo>[] resultList = values;
        super.onProgressUpdate(resultList);
        // A null list leaves the earlier members in place instead of clearing them.
        if (resultList[0] != null) {
            this.detail.members = resultList[0];
        }
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        // Both the text and the item must be non-null. A screen without memberInfoItem skips the
        // update.
        if (!(result == null || this.detail.memberInfoItem == null)) {
            this.detail.memberInfoItem.setContentTxt(result);
            // The note is the resource label followed by the active count in parentheses, for
            // example the label plus " (3)" when three members count as active.
            this.detail.memberInfoItem.setNoteTxt(this.detail.getString(ComponentResourceIds.str_group_detail_item_group_member_003_004) + " (" + PubGroupHelper.countActiveMembers(this.detail.members) + ")");
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
