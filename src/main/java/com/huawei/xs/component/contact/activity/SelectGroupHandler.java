/*
 * Message handler for ACT_UCSelectGroup with two outcomes. Message 1 adds the pending
 * customContact to whichever row is checked in groupListView. Any other value ends the screen: it
 * shows the friends notice, prefixed by the contact's name, closes waitDialog, returns RESULT_OK
 * and finishes.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

final class SelectGroupHandler extends Handler
{

    final ACT_UCSelectGroup selectGroupActivity;

    SelectGroupHandler(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            // add the contact to the checked group
            int checkedPosition = selectGroupActivity.groupListView.getCheckedItemPosition();
            selectGroupActivity.addCustomContact(selectGroupActivity.customContact, checkedPosition);
            break;

        // This branch is reached by any value other than 1, such as the 0 that
        // AddFriendCompletedThread posts one second after its broadcast.
        default:
            String friendsText = selectGroupActivity.getString(ComponentResourceIds.str_notification_had_been_your_friends_003_006);
            String contactName;
            Intent intent;
            // With no custom contact, ContactUtil derives the name from resultUri. A custom
            // contact named Ann yields "Ann " followed by the notice.
            if (selectGroupActivity.customContact == null)
            {
                contactName = ContactUtil.getContactName(selectGroupActivity.resultUri);
            }
            else
            {
                contactName = selectGroupActivity.customContact.getName();
            }
            // A null name shows the message alone.
            ToastHelper.showToast(selectGroupActivity.activity, contactName == null ? friendsText : (new StringBuilder()).append(contactName).append(" ").append(friendsText).toString());
            selectGroupActivity.waitDialog.dismiss();
            intent = new Intent();
            intent.putExtra("", "");
            // The caller receives RESULT_OK together with the intent.
            selectGroupActivity.setResult(Activity.RESULT_OK, intent);
            selectGroupActivity.finish();
            break;
        }
    }
}
