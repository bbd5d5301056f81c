/*
 * Handles the result of a display-template request on the schedule-meeting screen. The activity's
 * currentMode, mapped through TemplateActionMap.ACTION_INDEX, tells which operation led to the
 * request. Index 1 reports a saved template, index 2 finishes a removal, and any other index is a
 * plain display. In every outcome the mode is reset to DEFAULT afterwards. On success, the
 * returned MeetingTemplate becomes the current template and is shown in the info fragment.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.R;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.Serializable;

final class DisplayTemplateCallback extends ResultListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    DisplayTemplateCallback(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onTimeout(ResultInfo info)
    {
        LogHelper.logDebug(activity.tag, "Display Template Timeout");
        Toast.makeText(activity.getApplicationContext(), R.string.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ResultInfo info)
    {
        // currentMode minus one indexes ACTION_INDEX, so currentMode must be at least 1 and inside
        // the array's range when this result arrives.
        switch(TemplateActionMap.ACTION_INDEX[activity.currentMode - 1])
        {
        case 1:
            ToastHelper.showToast(activity.activity, R.string.str_meeting_show_save_template_success_005_012);
            break;
        case 2:
            activity.serviceHelper.cancelTimeOut(107);
            // The removed template's old name and id are dropped from the lists here, before the
            // payload below overwrites templateName and templateId.
            activity.attendeeNames.remove(activity.templateName);
            activity.attendeeIds.remove(activity.templateId);
            ToastHelper.showToast(activity.activity, R.string.str_meeting_show_remove_template_success_005_010);
            break;
        default:
            activity.serviceHelper.cancelTimeOut(101);
            activity.hasTemplate = true;
            activity.scheduleButton.setVisibility(View.VISIBLE);
        }

        activity.currentMode = TemplateAction.DEFAULT;
        ACT_UCMeetingScheduleMeeting.showTimeOutLayout(activity, false);

        Object payload = info.getPayload();
        MeetingTemplate mTemplate = (MeetingTemplate) payload;
        // The template id is stored as the string form of the template's status value.
        activity.templateId = String.valueOf(mTemplate.getStatus());
        activity.templateName = mTemplate.getSubject();
        activity.templateItem.setContentTxt(activity.templateName);
        FragmentManager mgr = activity.getSupportFragmentManager();
        // If the info fragment is already attached under this tag, it only receives the new
        // template. Otherwise the template is passed as the "template" argument and the fragment
        // is placed into fl_schedule_meeting. commitAllowingStateLoss lets the commit proceed even
        // after the activity's state has been saved.
        if (null != mgr.findFragmentByTag("FRA_UCMeetingInfoDetail"))
        {
            activity.infoFragment.setTemplate(mTemplate);
            activity.waitDialog.dismiss();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("template", (Serializable) info.getPayload());
        activity.infoFragment.setArguments(bundle);
        mgr.beginTransaction().replace(ResourceIds.fl_schedule_meeting, activity.infoFragment, "FRA_UCMeetingInfoDetail").commitAllowingStateLoss();
        activity.waitDialog.dismiss();
    }

    @Override
    public final void onProgress(ResultInfo info)
    {
    }

    @Override
    public final void onFailure(ResultInfo info)
    {

        // This is the same index lookup as in onSuccess. In the default branch, the timeout layout
        // is shown and editing in the info fragment is disabled.
        switch(TemplateActionMap.ACTION_INDEX[activity.currentMode - 1])
        {
            case 1:
                ToastHelper.showToast(activity.activity, R.string.str_meeting_show_save_template_failed_005_013);
                break;
            case 2:
                activity.serviceHelper.cancelTimeOut(107);
                ToastHelper.showToast(activity.activity, R.string.str_meeting_show_remove_template_failed_005_011);
                break;
            default:
                activity.serviceHelper.cancelTimeOut(101);
                ACT_UCMeetingScheduleMeeting.showTimeOutLayout(activity, true);
                activity.infoFragment.disableEditing();
        }
        activity.currentMode = TemplateAction.DEFAULT;
        LogHelper.logError(activity.tag, "DisplayTemplate failed.");
        activity.waitDialog.dismiss();
    }
}
