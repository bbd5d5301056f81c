/*
 * Action that opens the remark-name editor for the shown contact through ContactNavigator. It
 * passes the contact URI, the localized title and the current remark text.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.ActionListener;
import com.huawei.xs.component.contact.service.ContactNavigator;

final class ModifyRemarkAction implements ActionListener {
    final FRA_UCMyInfo fragment;

    ModifyRemarkAction(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // The numeric arguments 20 and 3 are passed through unchanged to ContactNavigator.
        ContactNavigator.openModifyRemarkName(this.fragment, this.fragment.contactUri,
                this.fragment.getResources().getString(ComponentResourceIds.str_contact_action_modify_remark_name_004_016),
                this.fragment.remarkText, 20, 3);
    }
}
