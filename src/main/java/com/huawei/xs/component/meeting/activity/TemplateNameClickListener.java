/*
 * Confirm handler for a template name field. A blank name shows a prompt toast. Otherwise, with a
 * network connection and a known current template name, it shows the wait dialog and either
 * modifies the current template or creates a new one.
 */
package com.huawei.xs.component.meeting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.widget.base.util.ToastHelper;

final class TemplateNameClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    TemplateNameClickListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // A click on anything other than an EditText is ignored.
        if (view != null && (view instanceof EditText))
        {
            String name = ((EditText)view).getText().toString();
            // trim makes whitespace-only input count as empty.
            if (name == null || TextUtils.isEmpty(name.trim()))
            {
                ToastHelper.showToast(meeting.activity, ComponentResourceIds.str_meeting_action_save_meeting_template_002_008);
            } else
            if (NetworkHelper.checkNetwork(meeting.activity) && meeting.templateName != null)
            {
                meeting.waitDialog.show();
                // A name equal to templateName modifies the existing template under timer 103. A
                // different name creates a template with that name under timer 106, and both
                // timers wait 48000 ms.
                if (meeting.templateName.equals(name))
                {
                    meeting.serviceHelper.startTimeOut(48000, 103);
                    ACT_UCMeetingScheduleMeeting.modifyTemplate(meeting);
                    return;
                }
                meeting.serviceHelper.startTimeOut(48000, 106);
                ACT_UCMeetingScheduleMeeting.createTemplate(meeting, name);
                return;
            }
        }
    }
}
