/*
 * Keeps one UC group open at a time: when a group expands, the previously recorded group is
 * collapsed and the new position is stored.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.ExpandableListView;

import com.huawei.rcs.log.LogHelper;

/**
 * 选中联系人组图标扩张回调
 */
final class UCGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final FRA_UCMeetingUCContact ucContact;

    UCGroupExpandListener(FRA_UCMeetingUCContact ucContact) {
        this.ucContact = ucContact;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        LogHelper.logError("FRA_UCMeetingUCContact", "contact--->onGroupExpand==" + groupPosition);
        // Skips the collapse when nothing is recorded (-1) or when the stored index is at or past
        // groupList's size.
        if (ucContact.groupList != null && ucContact.groupList.size() > ucContact.selectedGroup
                && ucContact.selectedGroup != -1) {
            ucContact.listView.collapseGroup(ucContact.selectedGroup);
        }
        // Assigned last, because collapsing the old group can fire UCGroupCollapseListener, which
        // resets selectedGroup to -1.
        ucContact.selectedGroup = groupPosition;
    }
}
