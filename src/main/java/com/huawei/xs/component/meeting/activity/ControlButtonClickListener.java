/*
 * Single click handler for the meeting call controls. It reads the clicked view's tag as a String
 * and dispatches to the ACT_UCMeetingBase method mapped to that tag. Only the terminate button has
 * branching logic: the call manager's session count decides whether the activity stays open or is
 * finished.
 */
package com.huawei.xs.component.meeting.activity;

import android.text.TextUtils;
import android.view.View;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.service.CallManager;

final class ControlButtonClickListener
    implements View.OnClickListener
{
    final ACT_UCMeetingBase base;
    
    ControlButtonClickListener(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onClick(final View view)
    {
        final String tag = (String)view.getTag();
        
        // A null or empty tag is ignored, while a tag that is not a String makes the cast above
        // throw.
        if (!TextUtils.isEmpty(tag))
        {
            if ("tag_term_call_button".equals(tag))
            {
                this.base.clearCallSession();
                
                // The count is read after clearCallSession has run.
                final int sessionSize = CallManager.getSessionCount();
                LogHelper.logError(this.base.tag, (new StringBuilder("call--->getCallSessionListSize = ")).append(sessionSize).toString());
                
                // With exactly two sessions, the activity is not finished and onHoldChanged runs.
                if (sessionSize == 2)
                {
                    Long.valueOf(this.base.callSession.getCallId());
                    ACT_UCMeetingBase.onHoldChanged();
                }
                else
                {
                    // The count is read again here. Only when exactly one session remains is this
                    // call's session removed by its call id before finish() runs. With zero
                    // sessions, or three or more, the activity finishes without removing anything.
                    if (CallManager.getSessionCount() == 1)
                    {
                        CallManager.removeSession(this.base.callSession.getCallId());
                    }
                    
                    this.base.finish();
                }
            }
            else if ("tag_answer_audio_call_button".equals(tag))
            {
                this.base.passiveJoinMeeting();
            }
            else if ("tag_answer_video_call_button".equals(tag))
            {
                this.base.declineCall();
            }
            else if ("tag_mute_switch_button".equals(tag))
            {
                this.base.toggleHold(view);
            }
            else if ("tag_speaker_switch_button".equals(tag))
            {
                this.base.toggleSpeaker();
            }
            else if ("tag_audio_or_video_switch_button".equals(tag))
            {
                this.base.switchCallType();
            }
            else if ("tag_camera_switch_button".equals(tag))
            {
                this.base.handleClick(view);
            }
            else if ("tag_keyboard_control_button".equals(tag))
            {
                this.base.initMeetingUi();
            }
            else if ("tag_more_menu_button".equals(tag))
            {
                ACT_UCMeetingBase.onTransferStart();
            }
            else if ("tag_transfer_button".equals(tag))
            {
                ACT_UCMeetingBase.onTransferEnd();
            }
        }
    }
}
