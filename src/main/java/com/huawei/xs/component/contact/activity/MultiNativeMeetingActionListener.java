/*
 * Title-bar handler for ACT_UCSelectMultiNativeContactsInMeeting. Back delegates to
 * returnSelectedContacts. The right button copies the selection manager's list into the activity
 * and returns it with result code 2001. The left button does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class MultiNativeMeetingActionListener
    implements TitleBarListener
{

    final ACT_UCSelectMultiNativeContactsInMeeting meetingActivity;

    MultiNativeMeetingActionListener(ACT_UCSelectMultiNativeContactsInMeeting act)
    {
        meetingActivity = act;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        meetingActivity.returnSelectedContacts();
    }

    @Override
    public final void onRightClick(View view)
    {
        // The field is assigned first, so the activity and the extra refer to the same list
        // object.
        meetingActivity.selectedContacts = meetingActivity.selectedContactsManager.selectedContacts;
        Intent intent = new Intent();
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", meetingActivity.selectedContacts);
        // 2001 is the result code the caller receives with the selected list.
        meetingActivity.setResult(2001, intent);
        meetingActivity.finish();
    }
}
