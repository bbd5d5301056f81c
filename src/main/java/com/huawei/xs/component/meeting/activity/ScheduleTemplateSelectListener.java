package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.widget.ItemSelectListener;

/**
 * Picking a template name shows it at once, then loads that template's attendee details under
 * timer 101.
 */
final class ScheduleTemplateSelectListener implements ItemSelectListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    ScheduleTemplateSelectListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onItemSelected(String name)
    {
        if (NetworkHelper.checkNetwork(meeting.activity))
        {
            meeting.templateItem.setContentTxt(name);
            meeting.waitDialog.show();
            meeting.serviceHelper.startTimeOut(48000, 101);
            // attendeeNames and attendeeIds must be parallel lists, and name must be in
            // attendeeNames; otherwise indexOf returns -1 and get throws.
            ACT_UCMeetingScheduleMeeting.displayTemplate(meeting, meeting.attendeeIds.get(meeting.attendeeNames.indexOf(name)));
        }
    }
}
