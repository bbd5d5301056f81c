/*
 * Implements ContactService for the contact detail screen. pickContact shows a two-item drop-down
 * under the screen's title bar, wired to SetAdminClickListener and RemoveMemberClickListener. Both
 * listeners read this object's activity, title bar and menu fields. The remaining methods
 * delegate: reload releases RecommendedContacts, getSelectedContacts returns ContactManager's full
 * contact list, and searchContacts queries ContactApi by keyword.
 */
package com.huawei.xs.component.contact.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.itf.group.GroupCallback;
import com.huawei.xs.component.base.itf.contact.ContactService;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.contact.activity.ACT_UCContactDetail;
import com.huawei.xs.component.contact.eab.RecommendedContacts;

import java.util.ArrayList;

// 编辑群菜单管理
public final class ContactDetailMenu implements ContactService {

    ActionPopupMenu popupMenu;

    ACT_UCContactDetail activity;

    XSPTitlebarView titlebar;

    @Override
    public final void pickContact(Activity _activity, GroupCallback _callback) {
        // The cast requires an ACT_UCContactDetail. Both listeners later read its contactUri and
        // groupId through this field.
        activity = (ACT_UCContactDetail) _activity;
        titlebar = activity.getTitleBar();

        // The menu is built once. Later calls reuse the listeners and callback captured on the
        // first call, even if a different callback is passed.
        if (popupMenu == null) {
            // Labels, icons and listeners are parallel arrays matched by index, so all three must
            // keep the same order and length.
            popupMenu = new ActionPopupMenu(_activity, new int[]{R.string.str_group_action_set_admin_002_008,
                    R.string.str_group_action_delete_member_002_009}, new int[]{R.drawable.group_002_set_administrator,
                    R.drawable.group_002_remove_members}, new View.OnClickListener[]{new SetAdminClickListener(this, _callback), new RemoveMemberClickListener(this, _callback)});
        }

        popupMenu.showAsDropDown(titlebar);
    }

    @Override
    public void reload() {
        RecommendedContacts.release();
    }

    @Override
    public ArrayList getSelectedContacts() {
        return ContactManager.getInstance().getAllContacts();
    }

    @Override
    public ArrayList searchContacts(Context context, String keys) {
        // The cast assumes ContactApi returns an ArrayList.
        return (ArrayList)ContactApi.getContactsByKeyword(keys,1);
    }

}
