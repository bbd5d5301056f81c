/*
 * Handles a tap on a CallContactAdapter row's call button. When the adapter's context is an
 * ACT_UCSelectSingleNativeContactsByMeetingManage, it wraps the row's shown name (as organizer)
 * and shown subtitle (as location) in a one-element MeetingInfo list. It then sets that list as
 * the activity's OK result and finishes the activity. In any other context the tap does nothing.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.contact.activity.ACT_UCSelectSingleNativeContactsByMeetingManage;

import java.io.Serializable;
import java.util.ArrayList;

final class CallButtonClickListener
        implements View.OnClickListener
{
    final CallContactAdapter owner;

    final CallContactHolder holder;

    CallButtonClickListener(CallContactAdapter owner, CallContactHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.context instanceof ACT_UCSelectSingleNativeContactsByMeetingManage)
        {
        	MeetingInfo info = new MeetingInfo(false);
        	// Both values are read back from the row's TextViews, so they are whatever bindContact
        	// last displayed, such as the domain-stripped selected number rather than the raw
        	// account.
        	info.setOrganizer(holder.nameText.getText().toString());
        	info.setLocation(holder.subtitle.getText().toString());
            ArrayList<MeetingInfo> list = new ArrayList<MeetingInfo>();
    		list.add(info);
            ACT_UCSelectSingleNativeContactsByMeetingManage act = (ACT_UCSelectSingleNativeContactsByMeetingManage) owner.context;
            Intent intent = new Intent();
            // The cast makes the putExtra(String, Serializable) overload the one chosen.
            intent.putExtra("EXTRAS_NATIVE_CONTACT_CALL", (Serializable) list);
            // The result has to be set before finish() so it is delivered with the closing
            // activity.
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        }
    }
}
