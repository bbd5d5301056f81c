package com.huawei.xs.component.group.activity;

import android.view.View;

final class StrangerGroupCopyClickListener implements View.OnClickListener {

    private final ACT_UCStrangerGroupDetail detail;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    StrangerGroupCopyClickListener(final ACT_UCStrangerGroupDetail parent) {
        super();
        detail = parent;
    }

    @Override
    public void onClick(final View v) {
        detail.copyDialog.dismissDialog();
        String groupname = detail.nameText.getText().toString();
        String groupid = detail.idText.getText().toString();
        // The dialog closes first. Name and id are then copied as one string joined by CRLF, e.g.
        // "Team\r\n42".
        ACT_UCStrangerGroupDetail.copyToClipboard(detail, groupname + "\r\n" + groupid);
    }
}
