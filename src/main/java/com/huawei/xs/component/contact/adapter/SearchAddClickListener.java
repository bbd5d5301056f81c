/*
 * Adds a search result as a meeting participant. When the adapter's context is an
 * ACT_AddParticipantInMeeting, it wraps the row's shown name (as organizer) and shown subtitle (as
 * location) in a MeetingInfo(false). It passes that as a one-element list to the activity's
 * finishWithContacts; in other contexts nothing happens.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.contact.activity.ACT_AddParticipantInMeeting;

import java.util.ArrayList;

final class SearchAddClickListener
    implements View.OnClickListener
{
    final ADA_SearchUCContactAndNativeInMeeting owner;

    final SearchHolder holder;

    SearchAddClickListener(ADA_SearchUCContactAndNativeInMeeting owner, SearchHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.context instanceof ACT_AddParticipantInMeeting)
        {
        	MeetingInfo info = new MeetingInfo(false);
        	// The values are the row's displayed texts, not fields of the underlying contact.
        	info.setOrganizer(holder.nameText.getText().toString());
        	info.setLocation(holder.subtitle.getText().toString());
            ArrayList<MeetingInfo> list = new ArrayList<MeetingInfo>();
    		list.add(info);
            ((ACT_AddParticipantInMeeting) owner.context).finishWithContacts(list);
        }
    }
}
