package com.huawei.xs.component.meeting.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

final class ParticipantCountWatcher implements TextWatcher
{
    final FRA_UCMeetingInfoDetail detail;

    ParticipantCountWatcher(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Empty text is skipped before parsing. A value above 400, or one with more digits than
        // an int holds, only raises a toast and keeps focus on the field; the text is left as
        // typed.
        boolean tooMany;
        try
        {
            tooMany = charsequence.length() != 0 && Integer.parseInt(charsequence.toString()) > 400;
        }
        catch (NumberFormatException e)
        {
            tooMany = true;
        }
        if (tooMany)
        {
            ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_participants_more_than_four_hundred);
            detail.attendeesEdit.requestFocus();
        }
    }
}
