/*
 * Schedules a meeting and manages meeting templates. initData creates the template lists, dialogs,
 * a TimeOutHelper and the FRA_UCMeetingInfoDetail fragment, and registers template and scheduling
 * handlers on the MeetingActionManager singleton. With a network it shows the wait dialog and
 * posts RetryScheduleRunnable; otherwise it attaches the fragment at once with editing disabled.
 * The static helpers each pack a ValueBuffer and call a named remote service (CreateTemplate,
 * ModifyTemplate, RemoveTemplate, ListTemplate, DisplayTemplate, ScheduleMeeting) with a callback
 * class bound to this activity. Template names and ids sit in two parallel lists filled by
 * updateTemplateList, and onDestroy unregisters the receivers and cancels pending timeouts.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.rcs.meeting.MeetingErrorInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.TemplateListDialog;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.meeting.action.MeetingActionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现创建会议页面
 */
public class ACT_UCMeetingScheduleMeeting extends ACT_Base
{
    
    private final long delayMillis = 200;
    
    /**
     * 创建会议信息
     */
    FRA_UCMeetingInfoDetail infoFragment;
    
    XSPTitlebarView titleBar;
    
    Button scheduleButton;
    
    View contentView;
    
    XSPInfoItemView templateItem;
    
    // 当前模板ID
    String templateId;
    
    String templateName;
    
    // 是否有模板标记
    boolean hasTemplate;
    
    // 模板列表的ID与名称
    List<String> attendeeIds;
    
    /**
     * attendeeNames and attendeeIds hold template names and ids at matching indexes: entry i of
     * one belongs to entry i of the other, because updateTemplateList fills both in one loop.
     */
    List<String> attendeeNames;
    
    TemplateListDialog templateListDialog;
    
    XSWWaitDialog waitDialog;
    
    XSPAlertDialog alertDialog;
    
    TimeOutHelper serviceHelper;
    
    final String tag = ACT_UCMeetingScheduleMeeting.class.getSimpleName();
    
    int currentMode;
    
    private MeetingActionManager meetingManager = MeetingActionManager.getInstance();
    
    RemoteInvoker serviceClient;
    
    /**
     * Request codes for TimeOutHelper; scheduleMeeting starts codeScheduleFailed when the fragment
     * yields no meeting info.
     */
    private final int codeCreateTemplate = 101;
    
    private final int codeScheduleFailed = 102;
    
    private final int codeDeleteTemplate = 103;
    
    private final int codeModifyTemplate = 106;
    
    private final int codeListTemplate = 107;
    
    View timeOutLayout;
    
    ActionPopupMenu templatePopup;
    
    /**
     * Listeners for the template popup's save and delete entries, in the same order as its labels
     * and icons.
     */
    View.OnClickListener saveTemplateListener = new SaveTemplateMenuClickListener(this);
    
    private View scheduleView;
    
    View.OnClickListener deleteTemplateListener = new DeleteTemplateMenuClickListener(this);
    
    /**
     * Receives TimeOutHelper events for this screen; handed to serviceHelper in initData.
     */
    TimeOutListener serviceCallback = new ScheduleNetworkListener(this);
    
    static void createTemplate(ACT_UCMeetingScheduleMeeting meeting, String name)
    {
        // The fragment's template subject is overwritten with the entered name before sending,
        // whereas modifyTemplate sends the template as the fragment returns it.
        MeetingTemplate template = meeting.infoFragment.getTemplate();
        template.setSubject(name);
        LogHelper.logInfo(meeting.tag, "createTemplate name=" + name);
        ValueBuffer params = new ValueBuffer();
        params.addObject(template);
        meeting.serviceClient.invoke("meeting.CreateTemplate", params, new CreateTemplateCallback(meeting));
    }
    
    static void updateTemplateList(ACT_UCMeetingScheduleMeeting meeting, List list)
    {
        // A null list leaves both lists unchanged; a non-null list, even an empty one, replaces
        // their contents.
        if (list != null)
        {
            meeting.attendeeNames.clear();
            meeting.attendeeIds.clear();
            // Each summary supplies a name from its error text and an id from its error code; for
            // example, code 12 becomes the id string "12".
            for (MeetingErrorInfo summary : (List<MeetingErrorInfo>)list)
            {
                meeting.attendeeNames.add(summary.getErrorText());
                meeting.attendeeIds.add(String.valueOf(summary.getErrorCode()));
            }
        }
    }
    
    static void displayTemplate(ACT_UCMeetingScheduleMeeting meeting, String id)
    {
        ValueBuffer params = new ValueBuffer();
        // The id string is parsed back to an int: an id produced by updateTemplateList, such as
        // "12", gives 12, while a non-numeric or null id makes Integer.valueOf throw
        // NumberFormatException.
        params.addInt(Integer.valueOf(id).intValue());
        meeting.serviceClient.invoke("meeting.DisplayTemplate", params, new DisplayTemplateCallback(meeting));
    }
    
    static void showTimeOutLayout(ACT_UCMeetingScheduleMeeting meeting, boolean show)
    {
        // The timeout layout and the content view are shown one at a time, never both.
        if (show)
        {
            meeting.timeOutLayout.setVisibility(View.VISIBLE);
            meeting.contentView.setVisibility(View.GONE);
        }
        else
        {
            meeting.timeOutLayout.setVisibility(View.GONE);
            meeting.contentView.setVisibility(View.VISIBLE);
        }
    }
    
    static void showTemplatePopup(ACT_UCMeetingScheduleMeeting meeting)
    {
        // The popup is built once and reused; its three arrays line up by index, so entry 0 is
        // save and entry 1 is delete.
        if (meeting.templatePopup == null)
        {
            meeting.templatePopup = new ActionPopupMenu(meeting.activity,
                    new int[] {ComponentResourceIds.str_meeting_action_save_meeting_template_002_006,
                        ComponentResourceIds.str_meeting_action_delete_meeting_template_002_007},
                    new int[] {DrawableResourceIds.meeting_002_elasticframe_save_meeting_template,
                        DrawableResourceIds.meeting_002_elasticframe_delete_meeting_template},
                    new View.OnClickListener[] {meeting.saveTemplateListener, meeting.deleteTemplateListener});
        }
        meeting.templatePopup.showAsDropDown(meeting.titleBar);
    }
    
    static void showTemplateListDialog(ACT_UCMeetingScheduleMeeting meeting)
    {
        // A new dialog is built on every call over the current attendeeNames list, with selections
        // handled by ScheduleTemplateSelectListener.
        meeting.templateListDialog = new TemplateListDialog(meeting.activity, meeting.attendeeNames,
                new ScheduleTemplateSelectListener(meeting));
        meeting.templateListDialog.showList();
    }
    
    static void scheduleMeeting(ACT_UCMeetingScheduleMeeting meeting)
    {
        MeetingPartInfo meetingInfo = meeting.infoFragment.getMeetingInfo();
        LogHelper.logDebug(meeting.tag, "schedule--->scheduleMeeting:start");
        // Without meeting info no service call is made: the wait dialog is dismissed and the
        // schedule-failed timeout is started with 0 as its first argument.
        if (meetingInfo == null)
        {
            meeting.waitDialog.dismiss();
            meeting.serviceHelper.startTimeOut(0, meeting.codeScheduleFailed);
        }
        else
        {
            // 读取自动邀请配置
            PrefsHelper.init(meeting, "AUTO_LAUNCH_VIDEO_IN_MEETING");
            // PrefsHelper.init must precede this read. Auto-invite defaults to true.
            meetingInfo.setAutoInvite(PrefsHelper.getBoolean("AUTO_INVITE", true));
            ValueBuffer params = new ValueBuffer();
            params.addObject(meetingInfo);
            meeting.serviceClient.invoke("meeting.ScheduleMeeting", params, new ScheduleTemplateCallback(meeting));
        }
    }
    
    static void listTemplates(ACT_UCMeetingScheduleMeeting meeting)
    {
        ValueBuffer params = new ValueBuffer();
        // ListTemplate takes no arguments, so the buffer stays empty.
        meeting.serviceClient.invoke("meeting.ListTemplate", params, new ListTemplateCallback(meeting));
    }
    
    static void showSaveTemplateDialog(ACT_UCMeetingScheduleMeeting meeting)
    {
        // The edit dialog is prefilled with the current templateName; the entered name goes to
        // TemplateNameClickListener.
        meeting.alertDialog.showEditDialog(
                meeting.getString(ComponentResourceIds.str_meeting_action_save_meeting_template_002_006),
                meeting.templateName, new TemplateNameClickListener(meeting));
    }
    
    static void modifyTemplate(ACT_UCMeetingScheduleMeeting meeting)
    {
        ValueBuffer params = new ValueBuffer();
        params.addObject(meeting.infoFragment.getTemplate());
        meeting.serviceClient.invoke("meeting.ModifyTemplate", params, new ModifyTemplateCallback(meeting));
    }
    
    static void showDeleteTemplateDialog(ACT_UCMeetingScheduleMeeting meeting)
    {
        // Cancel is wired to DismissPopupClickListener and OK to SaveTemplateClickListener.
        meeting.alertDialog.showTwoButtonDialog(
                meeting.getString(ComponentResourceIds.str_meeting_action_delete_meeting_template_002_007),
                meeting.getString(ComponentResourceIds.str_meeting_show_remove_template_confirm_005_014),
                meeting.getString(ComponentResourceIds.str_base_action_cancel), new DismissPopupClickListener(meeting),
                meeting.getString(ComponentResourceIds.str_base_action_ok), new SaveTemplateClickListener(meeting),
                true);
    }
    
    static void removeTemplate(ACT_UCMeetingScheduleMeeting meeting)
    {
        ValueBuffer params = new ValueBuffer();
        // Uses the templateId field, so it must hold the numeric id of the current template; the
        // same parsing rules as in displayTemplate apply.
        params.addInt(Integer.valueOf(meeting.templateId).intValue());
        meeting.serviceClient.invoke("meeting.RemoveTemplate", params, new RemoveTemplateCallback(meeting));
    }
    
    @Override
    protected final void initViews()
    {
        // initListeners dereferences every view looked up here, so initViews must run before it.
        setContentView(LayoutResources.meeting_activity_002_schedule_meeting);
        timeOutLayout = findViewById(ResourceIds.ly_time_out);
        scheduleView = findViewById(ResourceIds.act_schedule_meeting);
        contentView = findViewById(ResourceIds.scrollview_content);
        titleBar = (XSPTitlebarView)findViewById(ResourceIds.title_schedule_meeting);
        templateItem = (XSPInfoItemView)findViewById(ResourceIds.meeting_template);
        scheduleButton = (Button)findViewById(ResourceIds.btn_schedule_meeting);
    }
    
    @Override
    protected final void initListeners()
    {
        scheduleView.setOnTouchListener(new ScheduleTouchListener(this));
        contentView.setOnTouchListener(new HideKeyboardOnTouchListener(this));
        titleBar.setOnTitleBarClickEvent(new ScheduleDialogListener(this));
        templateItem.setOnClickListener(new ScheduleEnabledClickListener(this));
        scheduleButton.setOnClickListener(new ScheduleMeetingClickListener(this));
        timeOutLayout.setOnClickListener(new RetryScheduleClickListener(this));
    }
    
    @Override
    protected final void initData()
    {
        currentMode = TemplateAction.DEFAULT;
        
        attendeeIds = new ArrayList<String>();
        attendeeNames = new ArrayList<String>();
        
        // 生成等待弹窗
        waitDialog = new XSWWaitDialog(activity);
        
        // 生成警告弹窗
        alertDialog = new XSPAlertDialog(activity);
        
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setCancelable(false);
        
        // serviceCallback is already set here because field initializers run at construction,
        // before initData.
        serviceHelper = new TimeOutHelper(serviceCallback);
        serviceHelper.setTag(tag);
        
        infoFragment = new FRA_UCMeetingInfoDetail();
        
        // Registered with the application context and undone in onDestroy with the same context.
        meetingManager.registerTemplateReceivers(getApplication());
        
        if (ToastHelper.checkNetwork(activity))
        {
            waitDialog.show();
            // Handler.post queues the runnable instead of running it inline, so it runs after
            // initData returns, by which time serviceClient and the MeetingActionManager handlers
            // below are set up.
            new Handler().post(new RetryScheduleRunnable(this));
        }
        else
        {
            // 初始化InfoFragment
            getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.fl_schedule_meeting, infoFragment,
                            "FRA_UCMeetingInfoDetail").commitAllowingStateLoss();
            // Without a network the fragment is shown at once but read-only.
            infoFragment.disableEditing();
        }
        
        serviceClient = RemoteInvoker.getInstance(activity);
        
        // The meeting manager gets this activity as its context before the template and scheduling
        // handlers are registered on it.
        meetingManager.setContext(activity);
        
        // 模板管理绑定相关资源设置
        meetingManager.registerCreateTemplateHandlers();
        meetingManager.registerModifyTemplateHandlers();
        meetingManager.registerRemoveTemplateHandlers();
        meetingManager.registerListTemplateHandlers();
        meetingManager.registerDisplayTemplateHandlers();
        
        // 会议创建相关绑定
        meetingManager.registerScheduleMeetingHandlers();
    }
    
    @Override
    protected void onDestroy()
    {
        // Undoes the receiver registration from initData and cancels every pending timeout of
        // serviceHelper before super.onDestroy.
        meetingManager.unregisterTemplateReceivers(getApplication());
        serviceHelper.cancelAllTimeOut();
        super.onDestroy();
    }
    
}
