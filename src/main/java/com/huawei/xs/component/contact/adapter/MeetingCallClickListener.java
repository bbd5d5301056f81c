/*
 * Starts a meeting call from an ADA_EnterpriseStructureInMeeting row. When the adapter's context
 * is an ACT_EnterpriseStructureInMeeting and phoneNum is non-empty, it builds a MeetingInfo(true)
 * with the number as location and the row's shown name as organizer. It then registers the
 * MeetingInfo with AppBase.addListener and opens the meeting main screen from that activity. An
 * empty number shows a long toast instead; other contexts do nothing.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.Toast;

import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.base.itf.meeting.MeetingLauncher;
import com.huawei.xs.component.contact.activity.ACT_EnterpriseStructureInMeeting;

import java.util.ArrayList;

final class MeetingCallClickListener
        implements View.OnClickListener
{
    final ADA_EnterpriseStructureInMeeting owner;

    final String phoneNum;

    final MeetingCallHolder holder;

    MeetingCallClickListener(ADA_EnterpriseStructureInMeeting owner, String phoneNum,
                             MeetingCallHolder holder)
    {
        this.owner = owner;
        this.phoneNum = phoneNum;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.context instanceof ACT_EnterpriseStructureInMeeting)
        {
            // Both null and "" lead to the toast branch.
            if (null != phoneNum && phoneNum.length() > 0)
            {
            	MeetingInfo info = new MeetingInfo(true);
            	info.setLocation(phoneNum);
            	info.setOrganizer(holder.nameText.getText().toString());
                ArrayList<MeetingInfo> list = new ArrayList<MeetingInfo>();
        		list.add(info);
        		// Registration happens before showMeetingMain is called.
        		AppBase.getInstance().addListener(info);
        		MeetingLauncher.showMeetingMain((ACT_EnterpriseStructureInMeeting)owner.context);
            }
            else
            {
                Toast.makeText(owner.context, "所选联系人号码为空", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
