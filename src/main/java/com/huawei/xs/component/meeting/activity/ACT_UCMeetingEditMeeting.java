/*
 * Edits an existing meeting. initData takes the MeetingPartInfo from the "meetingInfo" extra,
 * attaches an FRA_UCMeetingInfoDetail fragment and builds a non-cancelable wait dialog, and the
 * first onResume hands that meeting to the fragment. modifyMeeting reads the edited meeting back
 * from the fragment, applies the stored auto-invite preference and sends it to the remote
 * "meeting.ModifyMeeting" service with a MeetingModifyReceiver callback. finishWithResult returns
 * the current meetingInfo to the caller under the same extra key and closes the screen.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Intent;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.meeting.api.MeetingApi;

public class ACT_UCMeetingEditMeeting extends ACT_Base
{
    FRA_UCMeetingInfoDetail infoFragment;
    
    XSPTitlebarView titleBar;
    
    MeetingPartInfo meetingInfo;
    
    XSWWaitDialog waitDialog;
    
    RemoteInvoker serviceClient;
    
    /**
     * Stays true until the first onResume, so the fragment gets the intent's meeting only once and
     * later resumes do not push it back over the fragment's state.
     */
    private boolean firstResume;
    
    private final int requestCode = 101;
    
    /**
     * Set in initData from MeetingApi.isAudioType on the meeting's volume value; stays false when
     * no meeting was passed in.
     */
    private boolean canModify;
    
    final String tag = ACT_UCMeetingEditMeeting.class.getSimpleName();
    
    public ACT_UCMeetingEditMeeting()
    {
        firstResume = true;
        serviceClient = RemoteInvoker.getInstance(this);
    }
    
    static void modifyMeeting(ACT_UCMeetingEditMeeting meeting)
    {
        // Replacing the field means a later finishWithResult returns the edited meeting rather
        // than the one from the intent.
        meeting.meetingInfo = meeting.infoFragment.getMeetingInfo();
        // 读取自动邀请配置
        PrefsHelper.init(meeting, "AUTO_LAUNCH_VIDEO_IN_MEETING");
        // AUTO_INVITE defaults to true when nothing is stored.
        boolean autoInvite = PrefsHelper.getBoolean("AUTO_INVITE", true);
        meeting.meetingInfo.setAutoInvite(autoInvite);
        ValueBuffer params = new ValueBuffer();
        params.addObject(meeting.meetingInfo);
        meeting.serviceClient.invoke("meeting.ModifyMeeting", params, new MeetingModifyReceiver(meeting));
    }
    
    static void finishWithResult(ACT_UCMeetingEditMeeting meeting)
    {
        Intent intent = new Intent();
        // Without a prior modifyMeeting this is still the meeting read from the intent, which may
        // be null.
        intent.putExtra("meetingInfo", meeting.meetingInfo);
        meeting.setResult(RESULT_OK, intent);
        meeting.finish();
    }
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.meeting_activity_004_edit_meeting);
        titleBar = (XSPTitlebarView)findViewById(ResourceIds.title_eidt_meeting);
    }
    
    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new MeetingEditCallback(this));
    }
    
    @Override
    protected final void initData()
    {
        // A missing extra leaves meetingInfo null; canModify then stays false and the fragment
        // receives null on the first resume.
        meetingInfo = (MeetingPartInfo)getIntent().getSerializableExtra("meetingInfo");
        if (meetingInfo != null)
        {
            canModify = MeetingApi.getInstance().isAudioType(meetingInfo.getVolume());
        }
        // 初始化InfoFragment
        infoFragment = new FRA_UCMeetingInfoDetail();
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.fl_edit_meeting, infoFragment,
                        "FRA_UCMeetingInfoDetail").commitAllowingStateLoss();
        // 初始化等待弹窗
        waitDialog = new XSWWaitDialog(activity);
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setCancelable(false);
        waitDialog.setTag(tag);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        if (firstResume)
        {
            infoFragment.setMeetingInfo(meetingInfo);
        }
        firstResume = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
}
