/*
 * Title-bar handler for ACT_UCSelectMultiUCContactsInMeeting. Back finishes the screen without
 * setting a result here. The right button returns the current selection with result code 2001 and
 * finishes. The left button does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

import java.io.Serializable;

final class MeetingUCContactsActionListener
    implements TitleBarListener
{

    final ACT_UCSelectMultiUCContactsInMeeting meetingActivity;

    MeetingUCContactsActionListener(ACT_UCSelectMultiUCContactsInMeeting act)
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
        meetingActivity.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
        Intent intent = new Intent();
        // getSelectedContacts must return a Serializable object, or this cast throws
        // ClassCastException.
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", (Serializable)meetingActivity.getSelectedContacts());
        // 2001 is the same result code that the native-contact meeting picker returns.
        meetingActivity.setResult(2001, intent);
        meetingActivity.finish();
    }
}
