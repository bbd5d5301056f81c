/*
 * Turns a call-button tap on a number row into a one-item participant list for
 * ACT_AddParticipantInMeeting, recording whether the number is a SIP URI.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.contact.activity.ACT_AddParticipantInMeeting;

import java.util.ArrayList;
import java.util.List;

final class NumberCallClickListener implements View.OnClickListener
{
    final CallNumberAdapter adapter;
    final String number;
    final CallNumberViewHolder holder;

    NumberCallClickListener(CallNumberAdapter adapter, String number, CallNumberViewHolder holder)
    {
        this.adapter = adapter;
        this.number = number;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        // When the adapter's context is any other kind, the tap does nothing.
        if (this.adapter.context instanceof ACT_AddParticipantInMeeting)
        {
            MeetingInfo info = null;
            // SIP numbers are stored in the URI form from NumberUtils.toUri; other numbers are
            // stored as given.
            if (ContactInfoUtil.isSipUri(this.number))
            {
                info = new MeetingInfo(true);
                info.setLocation(NumberUtils.toUri(this.number));
            }
            else
            {
                info = new MeetingInfo(false);
                info.setLocation(this.number);
            }

            // Takes the label text, which bindView produced with stripCnDomain, rather than the
            // raw number.
            info.setOrganizer(this.holder.numberText.getText().toString());

            List infos = new ArrayList();
            infos.add(info);

            ((ACT_AddParticipantInMeeting)this.adapter.context).finishWithContacts(infos);
        }
    }
}
