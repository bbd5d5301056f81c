/*
 * Handles the result of a template-list request on the schedule-meeting screen, in two modes. In
 * create mode, which CreateTemplateCallback sets, the last listed entry is taken as the new
 * template, added to the id and name lists, shown, and confirmed with a toast. In any other mode,
 * a non-null list refreshes the template list and the first template is displayed. A failure
 * cancels the timeout that matches the mode and disables editing in the info fragment.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingErrorInfo;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.List;

final class ListTemplateCallback extends ResultListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    ListTemplateCallback(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onTimeout(ResultInfo info)
    {
        LogHelper.logDebug(activity.tag, "List Template Timeout");
        Toast.makeText(activity.getApplicationContext(), R.string.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo info)
    {
        Object payload = info.getPayload();
        List mTemplates = (List) payload;
        // Outside create mode, a null list is ignored. Otherwise the list is refreshed and
        // displayTemplate is called with the first template id, which must exist.
        if ((TemplateAction.CREATE_TEMPLATE != activity.currentMode))
        {
            if (mTemplates != null)
            {
                ACT_UCMeetingScheduleMeeting.updateTemplateList(activity, mTemplates);
                ACT_UCMeetingScheduleMeeting.displayTemplate(activity, activity.attendeeIds.get(0));
            }
            return;
        }

        // The newly created template is the last one in the list
        activity.serviceHelper.cancelTimeOut(106);
        // In create mode the list must be non-null and non-empty. With N entries, index N-1 is
        // read; for example, with 3 entries, index 2 is read.
        MeetingErrorInfo templateInfo = (MeetingErrorInfo) mTemplates.get(mTemplates.size() - 1);
        activity.templateName = templateInfo.getErrorText();
        activity.templateId = String.valueOf(templateInfo.getErrorCode());
        // The same id string is appended to attendeeIds, and DisplayTemplateCallback later removes
        // it by equality when the template is deleted.
        activity.attendeeIds.add(activity.templateId);
        activity.attendeeNames.add(activity.templateName);
        activity.templateItem.setContentTxt(activity.templateName);
        ToastHelper.showToast(activity.activity, R.string.str_meeting_show_save_template_success_005_012);
        activity.waitDialog.dismiss();
        // Resetting the mode to DEFAULT here keeps a later list result from being treated as
        // another create.
        activity.currentMode = TemplateAction.DEFAULT;
    }

    @Override
    public final void onProgress(ResultInfo info)
    {
    }

    @Override
    public final void onFailure(ResultInfo info)
    {
        activity.waitDialog.dismiss();
        // Outside create mode, the failure also clears hasTemplate; in create mode it is reported
        // as a failed save.
        if (TemplateAction.CREATE_TEMPLATE != activity.currentMode)
        {
            activity.serviceHelper.cancelTimeOut(101);
            activity.hasTemplate = false;
            ToastHelper.showToast(activity.activity, R.string.str_meeting_show_obtain_meeting_template_failed_005_023);
        } else {
            activity.serviceHelper.cancelTimeOut(106);
            ToastHelper.showToast(activity.activity, R.string.str_meeting_show_save_template_failed_005_013);

        }
        activity.infoFragment.disableEditing();
        LogHelper.logError(activity.tag, "ListTemplate failed.");
    }
}
