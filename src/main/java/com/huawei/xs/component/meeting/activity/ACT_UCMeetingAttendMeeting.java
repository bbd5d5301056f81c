/*
 * Joins a meeting from a meeting ID and password the user types in. `attendMeeting` checks the
 * input and the network, raises the call flags, shows the wait dialog and sends a remote
 * "meeting.AttendMeeting" call whose answer goes to `AttendMeetingCallback`. Listener classes pass
 * the join result to `startJoinMeeting`, which opens the meeting page on success and otherwise
 * calls `showAttendError`. `showAttendError` and `onTimeOut` both dismiss the dialog and call
 * `CallManager.disableFlags`, matching the earlier `enableFlags`. `initData` must run before
 * `attendMeeting` because it creates `waitDialog` and registers the display listener and receiver,
 * which `onDestroy` removes again.
 */
package com.huawei.xs.component.meeting.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.action.MeetingActionManager;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.biz.MeetingNavigator;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;

public class ACT_UCMeetingAttendMeeting extends ACT_Base implements TimeOutListener
{
    private XSPTitlebarView titleBar;
    
    private EditText meetingIdEdit;
    
    private EditText passwordEdit;
    
    private Button attendButton;
    
    private RemoteInvoker mediaHelper = RemoteInvoker.getInstance(this.activity);
    
    private MeetingActionManager meetingManager = MeetingActionManager.getInstance();
    
    private CallStateListener meetingCallback = new AttendMeetingEventListener(this);
    
    /**
     * The trimmed password from the last `attendMeeting` call; `startJoinMeeting` reuses it
     * together with `meetingId` to build the `MeetingCallInfo`.
     */
    String password;
    
    String meetingId;
    
    Meeting joinRequest;
    
    /**
     * Created in `initData`, shown by `attendMeeting`, and dismissed on success, on error or on
     * timeout; its own timeout is reported to `onTimeOut`.
     */
    XSWWaitDialog waitDialog;
    
    /**
     * Opens the meeting once the join result reports success, otherwise shows the error.
     */
    static void startJoinMeeting(ACT_UCMeetingAttendMeeting page, MeetingPartInfo result)
    {
        // Maps the result mode to a code: mode 0 gives 1, mode 2 gives 200, mode 3 gives 2, and a
        // null result or any other mode leaves 0. For example, mode 3 gives 2, which
        // `showAttendError` shows as the generic attend-failed message.
        int errorId = 0;
        LogHelper.logDebug("ACT_UCMeetingAttendMeeting", "attend--->step3...startJoinMeeting");
        if (result != null)
        {
            switch (result.getMode())
            {
                case 0:
                    errorId = 1;
                    break;
                case 2:
                    errorId = 200;
                    break;
                case 3:
                    errorId = 2;
                    break;
                default:
                    break;
            }
        }
        // Only 200, which comes from mode 2, counts as success here.
        if (errorId != 200)
        {
            page.showAttendError(errorId);
        }
        else
        {
            page.waitDialog.dismiss();
            // `result` is non-null in this branch, because `errorId` can only be 200 after
            // `result.getMode()` was read.
            MeetingCallInfo params = new MeetingCallInfo(page.meetingId, page.password, result.getSubject(), true, result.getMeetingType());
            MeetingNavigator.openMeetingMainWithEntity(page.activity, params);
            // Closes this form once the meeting page has been opened.
            page.finish();
        }
    }
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.meeting_activity_001_attend_meeting);
        this.titleBar = ((XSPTitlebarView) findViewById(ResourceIds.title_attend_meeting));
        this.meetingIdEdit = ((EditText) findViewById(ResourceIds.edt_meeting_id));
        this.passwordEdit = ((EditText) findViewById(ResourceIds.edt_meeting_pwd));
        this.attendButton = ((Button) findViewById(ResourceIds.btn_attend_meeting));
    }
    
    @Override
    protected final void initListeners()
    {
        this.titleBar.setOnTitleBarClickEvent(new AttendMeetingCloseListener(this));
        this.attendButton.setOnClickListener(new AttendMeetingClickListener(this));
    }
    
    public final void attendMeeting()
    {
        this.meetingId = this.meetingIdEdit.getText().toString().trim();
        this.password = this.passwordEdit.getText().toString().trim();
        boolean supportNetwork = false;
        
        boolean isParamValid = false;
        // Both fields are required, and they are trimmed first, so input made only of spaces
        // counts as empty and shows the invalid-ID-or-password toast.
        if ((TextUtils.isEmpty(this.meetingId)) || (TextUtils.isEmpty(this.password)))
        {
            com.huawei.xs.widget.base.util.ToastHelper.showToast(this.activity, ComponentResourceIds.str_meeting_exception_meetingId_or_pwd_invalid_006_004);
        }
        else
        {
            isParamValid = true;
        }
        // The network is checked only for valid input, so bad input never triggers the network
        // check or its message.
        if ((isParamValid) && (ToastHelper.checkNetwork(this.activity)))
        {
            supportNetwork = true;
        }
        if (supportNetwork)
        {
            // Each call here is balanced by `disableFlags` in `showAttendError` or `onTimeOut`.
            CallManager.enableFlags();
            this.waitDialog.show();
            LogHelper.logDebug("ACT_UCMeetingAttendMeeting", "attend--->step1...onJoinMeeting--displayMeeting");
            // The remote call reads the meeting ID first and the password second, in the order
            // they are added here.
            ValueBuffer valueBuffer = new ValueBuffer();
            valueBuffer.addString(this.meetingId);
            valueBuffer.addString(this.password);
            this.joinRequest = MeetingBaseApi.loginWithoutStatusReport(this.meetingId, this.password, null);
            this.joinRequest.logout();
            // The result of the remote call is kept in `joinRequest`, and the join answer arrives
            // through `AttendMeetingCallback`.
            this.joinRequest = ((Meeting) this.mediaHelper.invoke("meeting.AttendMeeting", valueBuffer, new AttendMeetingCallback(this)));
        }
    }
    
    @Override
    protected final void initData()
    {
        this.waitDialog = new XSWWaitDialog(this.activity);
        this.waitDialog.setMessage(ComponentResourceIds.str_meeting_status_attending_007_002);
        this.waitDialog.setTimeOutListener(this);
        this.waitDialog.setTag("ACT_UCMeetingAttendMeeting");
        // Registers the listener that receives the display-meeting events; `onDestroy` clears it
        // and unregisters the receiver added below.
        MeetingApi.getInstance().setDisplayMeetingListener(this.meetingCallback);
        this.meetingManager.setContext(this.activity);
        this.meetingManager.registerAttendMeetingHandlers();
        this.meetingManager.registerAttendMeetingReceiver(getApplication());
    }
    
    @Override
    protected void onDestroy()
    {
        MeetingApi.getInstance().clearDisplayMeetingListener();
        this.meetingManager.unregisterAttendMeetingReceiver(getApplication());
        super.onDestroy();
    }
    
    final void showAttendError(int errorId)
    {
        this.waitDialog.dismiss();
        // Codes 11017, 1 and 11013 share one message, codes 11021, 11023 and 11128 share another,
        // and 10005 has its own. Any other code, such as 0 or 2 from `startJoinMeeting`, gets the
        // generic attend-failed text.
        String errorMessage = "";
        switch (errorId)
        {
            case 11017:
            case 1:
            case 11013:
                errorMessage = getString(ComponentResourceIds.str_meeting_show_attend_error_005_053);
                break;
            case 11021:
            case 11023:
            case 11128:
                errorMessage = getString(ComponentResourceIds.str_meeting_show_attend_error_005_054);
                break;
            case 10005:
                errorMessage = getString(ComponentResourceIds.str_meeting_show_schedule_service_error_005_050);
                break;
            default:
                errorMessage = getString(ComponentResourceIds.str_meeting_show_attend_meeting_failed_005_015);
        }
        com.huawei.xs.widget.base.util.ToastHelper.showToast(this.activity, errorMessage);
        CallManager.disableFlags();
    }
    
    @Override
    public final void onTimeOut(int errorId)
    {
        // The dialog may not exist yet or may already be closed, so it is dismissed only when it
        // is showing; the flags are cleared either way.
        if ((this.waitDialog != null) && (this.waitDialog.isShowing())) {
            this.waitDialog.dismiss();
        }
        CallManager.disableFlags();
        Toast.makeText(this.activity, getString(ComponentResourceIds.str_network_timeout_003_008), Toast.LENGTH_LONG).show();
    }
}
