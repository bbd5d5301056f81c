/*
 * A multi-contact picker for an instant meeting whose title also works as a meeting-type selector.
 * initTitleBar fills meetingTypes, shows the voice label with an arrow icon and routes title
 * clicks to InstantMeetingListener. showMeetingTypePopup opens a popup listing meetingTypes under
 * the title bar; its select listener holds this activity.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.widget.MeetingTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCMeetingInstantMeeting extends ACT_UCSelectMultiUCContactsInMeeting
{
    /** 日志标签 */
    private final String logTag = ACT_UCMeetingInstantMeeting.class.getSimpleName();
    
    /** 语音会议类型标签 */
    private String voiceMeetingLabel;
    
    /** 视频会议类型标签 */
    String videoMeetingLabel;
    
    /**
     * 会议类型对话框
     */
    MeetingTypePopupWindow meetingTypePopup;
    
    /**
     * 当前选中的会议类型对应的索引,默认索引为0
     */
    int meetingTypeIndex = 0;
    
    /**
     * 即时会议类型列表
     */
    List meetingTypes = new ArrayList();
    
    /** 在标题栏下方弹出会议类型选择框 */
    static void showMeetingTypePopup(ACT_UCMeetingInstantMeeting meeting)
    {
        // Created on first use and then reused, so the popup keeps the list it was built with; it
        // is shown 10 pixels higher than the title bar's bottom edge.
        if (meeting.meetingTypePopup == null)
        {
            meeting.meetingTypePopup = new MeetingTypePopupWindow(meeting.activity, meeting.meetingTypes,
                new InstantMeetingTypeSelectListener(meeting));
        }
        meeting.meetingTypePopup.showAsDropDown(meeting.titleBar, 0, -10);
    }
    
    @Override
    protected final void initListeners()
    {
        super.initListeners();
    }
    
    @Override
    protected final void initTitleBar()
    {
        this.voiceMeetingLabel = getString(ComponentResourceIds.str_meeting_type_voice_004_001);
        this.videoMeetingLabel = getString(ComponentResourceIds.str_meeting_type_video_004_002);
        // Voice is always the first entry, which matches meetingTypeIndex starting at 0; video is
        // added only when SessionInfo reports notify or sync as enabled.
        this.meetingTypes.add(voiceMeetingLabel);
        
        if (SessionInfo.getInstance().isNotifyEnabled() || SessionInfo.getInstance().isSyncEnabled())
        {
            meetingTypes.add(videoMeetingLabel);
        }
        titleBar.setTitle(voiceMeetingLabel);
        titleBar.setTitleIcon(DrawableResourceIds.meeting_002_title_arrowhead);
        titleBar.setOnTitleBarClickEvent(new InstantMeetingListener(this));
    }
    
    @Override
    protected void onDestroy()
    {
        LogHelper.logError(logTag, "cycle--->onDestroy");
        
        super.onDestroy();
    }
    
}
