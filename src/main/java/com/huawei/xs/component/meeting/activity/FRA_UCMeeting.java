/*
 * Shows the meeting tab: a records list, a title-bar popup with attend, schedule, instant-meeting
 * and history actions, and an error layout that swaps places with the list. setListeners
 * initializes MeetingApi and runs refreshMeetingState, which treats a non-empty server address in
 * SessionInfo as a pending meeting and either starts a remote attend call or opens the meeting
 * main screen. onResume posts handler message 100, or a delayed 101 when the session state is
 * paired. queryConferenceList arms a timeout before requesting the list, and onTimeOut ends the
 * refresh when it fires.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.action.MeetingActionManager;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.component.meeting.biz.MeetingNavigator;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.widget.XSWMeetingRecordsView;
import com.huawei.xs.widget.base.frame.XSFragment;

public class FRA_UCMeeting extends XSFragment implements TimeOutListener
{
  /**
   * Cleared when a timer fires; while it is set and the records view is refreshing, onResume
   * restarts the refresh and returns before posting any handler message.
   */
  boolean refreshPending;
  TimeOutHelper requestTimer;
  private View timeOutLayout;
  int pendingAction;
  private int state = 0;
  private boolean inMeeting = false;
  /**
   * Set once a pending meeting id is found; onDestroy skips MeetingApi.destroy while it is set,
   * then clears it.
   */
  private boolean meetingJoined = false;
  /**
   * Set after setListeners has already run refreshMeetingState, so the first onResume skips that
   * call once.
   */
  private boolean skipNextRefresh = false;
  Boolean attending = false;
  String conferenceId;
  ActionPopupMenu popupMenu;
  XSPTitlebarView titleBar;
  private XSPAlertDialog alertDialog;
  XSWMeetingRecordsView recordsView;
  private Handler messageHandler = new MeetingMessageHandler(this);

  View.OnClickListener attendClickListener = new AttendMeetingMenuClickListener(this);

  View.OnClickListener scheduleClickListener = new ScheduleMeetingMenuClickListener(this);

  View.OnClickListener createClickListener = new InstantMeetingMenuClickListener(this);

  View.OnClickListener historyClickListener = new OpenHistoryListClickListener(this);

  private CallStateListener callListener = new MeetingEventListener(this);

  private CallStateListener attendListener = new MeetingDisplayListener(this);

  // 0: no meeting, 1: meeting id matches, 2: another meeting
  private static int resolveOwnership(String currentUserId, Meeting conf)
  {
    if (conf == null){
      return 0;
    }
    // Example: a conf id of "A" gives 1 when currentUserId is "A" and 2 when it is "B"; callers
    // pass the meeting id read from the server address.
    String createId = conf.getMeetingId();
    return createId.equals(currentUserId) ? 1 : 2;
  }

  /**
   * The fragment argument is unused; the result comes from resolveOwnership alone.
   */
  static int getOwnership(FRA_UCMeeting meeting, String currentUserId, Meeting conf)
  {
    return resolveOwnership(currentUserId, conf);
  }

  static void updateLoadError(FRA_UCMeeting meeting, boolean isBad)
  {
    meeting.showLoadError(isBad);
  }

  static void showActionMenu(FRA_UCMeeting meeting)
  {
    // Built on first use and then reused; the text, icon and listener arrays are parallel, so
    // entry i of each array forms one menu item.
    if (meeting.popupMenu == null)
    {
      meeting.popupMenu = new ActionPopupMenu(meeting.getActivity(),
          new int[] { ComponentResourceIds.str_meeting_action_attend_002_001,
          ComponentResourceIds.str_meeting_action_schedule_meeting_002_003,
          ComponentResourceIds.str_meeting_action_create_instant_meeting_002_004,
          ComponentResourceIds.str_meeting_action_history },
          new int[] { DrawableResourceIds.meeting_002_elasticframe_attend,
          DrawableResourceIds.meeting_002_elasticframe_schedule,
          DrawableResourceIds.meeting_002_elasticframe_create,
          DrawableResourceIds.meeting_002_elasticframe_history_meeting },
          new View.OnClickListener[] { meeting.attendClickListener, meeting.scheduleClickListener,
          meeting.createClickListener, meeting.historyClickListener });
    }
    meeting.popupMenu.showAsDropDown(meeting.titleBar);
  }

  static void refreshIfAvailable(FRA_UCMeeting meeting)
  {
    boolean available = NetworkHelper.checkNetwork(meeting.getActivity());
    LogHelper.logDebug("FRA_UCMeeting", "meeting--->isAvailable[show pull down refreashing] isAvailable==" + available);
    // With network, it hides the error layout, starts the refresh, requests the list and disables
    // the more menu. Without network, only the error layout is shown.
    if (available)
    {
      meeting.showLoadError(false);
      meeting.recordsView.startRefresh();
      meeting.queryConferenceList();
      meeting.disableRightMenu();
    }
    else
    {
      meeting.showLoadError(true);
    }
  }

  static void joinPendingMeeting(FRA_UCMeeting meeting)
  {
    // The pending meeting id is carried in the server address field; its cached detail supplies
    // the name and the volume, which is passed as meetingType.
    String meetingId = SessionInfo.getInstance().getServerAddress();
    MeetingPartInfo detail = MeetingApi.getInstance().getCachedMeeting(meetingId, 0);
    meeting.handleJoinResult(resolveOwnership(meetingId, MeetingSessionState.getInstance().getMeetingInfo()), meetingId, 0, detail.getVolume(), detail.getName());
    // Clearing the port and address ends the pending join, so a later refreshMeetingState finds an
    // empty id and does not repeat it.
    SessionInfo.getInstance().setServerPort("");
    SessionInfo.getInstance().setServerAddress("");
  }

  @Override
  protected final int getLayoutId()
  {
    return LayoutResources.main_fragment_004_meeting;
  }

  @Override
  protected final void initViews(View view, Bundle savedInstanceState)
  {
    this.titleBar = ((XSPTitlebarView)view.findViewById(ResourceIds.titleLayout));
    this.timeOutLayout = view.findViewById(ResourceIds.ly_time_out);
    this.recordsView = ((XSWMeetingRecordsView)view.findViewById(ResourceIds.meeting_records_view));
    this.recordsView.setMeetingFragment(this);
    this.timeOutLayout.setOnClickListener(new MeetingAvailabilityClickListener(this));
    this.requestTimer = new TimeOutHelper(this);
    this.requestTimer.setTag("FRA_UCMeeting");
  }

  /**
   * Exactly one of the error layout and the records view is visible after each call.
   */
  private void showLoadError(boolean isBad)
  {
    LogHelper.logDebug("FRA_UCMeeting", "meeting--->isLoadBad isBad=" + isBad);
    if (isBad)
    {
      this.timeOutLayout.setVisibility(View.VISIBLE);
      this.recordsView.setVisibility(View.GONE);
      return;
    }
    this.timeOutLayout.setVisibility(View.GONE);
    this.recordsView.setVisibility(View.VISIBLE);
  }

  @Override
  protected final void loadData()
  {
    this.titleBar.setOnTitleBarClickEvent(new MeetingPullListener(this));
    this.recordsView.setXSEventNty(new MeetingActionIntentHandler(this));
    this.recordsView.setXSMeetingEventNty(new MeetingNavigationListener(this));
  }

  @Override
  protected final void setListeners()
  {
    LogHelper.logDebug("FRA_UCMeeting", "cycle--->initDatas");
    this.alertDialog = new XSPAlertDialog(getActivity());
    MeetingApi.getInstance().init(getActivity());
    refreshMeetingState();
    this.skipNextRefresh = true;
  }

  private void refreshMeetingState()
  {
    MeetingSessionState stateHelper = MeetingSessionState.getInstance();
    String meetingId = SessionInfo.getInstance().getServerAddress();
    // Role 0 means the session state holds no meeting info. With network, it then enables call
    // flags, registers attend handlers and a receiver, and invokes the remote attend method with
    // address and port in that order. Any other role opens the meeting main screen. meetingJoined
    // is set in both branches.
    if (!TextUtils.isEmpty(meetingId))
    {
      this.inMeeting = true;
      int role = resolveOwnership(meetingId, stateHelper.getMeetingInfo());
      if (role == 0)
      {
        this.attending = true;
        if (NetworkHelper.checkNetwork(getActivity()))
        {
          CallManager.enableFlags();
          RemoteInvoker executor = RemoteInvoker.getInstance(this.context);
          MeetingActionManager layer = MeetingActionManager.getInstance();
          layer.setContext(this.context);
          layer.registerAttendMeetingHandlers();
          layer.registerAttendMeetingReceiver(getActivity().getApplication());
          ValueBuffer param = new ValueBuffer();
          param.addString(SessionInfo.getInstance().getServerAddress());
          param.addString(SessionInfo.getInstance().getServerPort());
          MeetingLoginCallback callback = new MeetingLoginCallback(this);
          executor.invoke("meeting.AttendMeeting", param, callback);
        }
        // The display listener is set even when no attend call was made.
        MeetingApi.getInstance().setDisplayMeetingListener(this.attendListener);
      }
      else
      {
        this.inMeeting = false;
        MeetingNavigator.openMeetingMain(getActivity());
      }
      this.meetingJoined = true;
    }
    else
    {
      this.inMeeting = false;
    }
  }

  @Override
  public void onResume()
  {
    LogHelper.logDebug("FRA_UCMeeting", "cycle--->onResume");
    super.onResume();
    if (this.skipNextRefresh)
    {
      this.skipNextRefresh = false;
    }
    else
    {
      refreshMeetingState();
    }
    if ((this.refreshPending) && (this.recordsView.isRefreshing()))
    {
      this.recordsView.startRefresh();
      return;
    }
    // Drops a queued message 100 so that repeated resumes do not stack it; a pending 101 is not
    // removed.
    this.messageHandler.removeMessages(100);
    Message msg = this.messageHandler.obtainMessage();
    MeetingSessionState meetingInfo= MeetingSessionState.getInstance();
    LogHelper.logDebug("FRA_UCMeeting", "meeting--->listConf::isRefreshListTag  " + meetingInfo.isPaired());
    // When paired and the network is up, the refresh starts and 101 is sent after 1000 ms. The
    // paired flag is cleared either way, so the next resume sends 100 at once.
    if (meetingInfo.isPaired())
    {
      if (NetworkHelper.checkNetwork(getActivity()))
      {
        msg.what = 101;
        this.recordsView.startRefresh();
        this.messageHandler.sendMessageDelayed(msg, 1000L);
      }
      meetingInfo.setPaired(false);
      return;
    }
    msg.what = 100;
    this.messageHandler.sendMessage(msg);
  }

  @Override
  public void onDestroy()
  {
    LogHelper.logDebug("FRA_UCMeeting", "cycle--->onDestroy");
    super.onDestroy();
    // The shared MeetingApi is torn down only when no meeting was joined here.
    if ((MeetingApi.getInstance() != null) && (!this.meetingJoined)){
      MeetingApi.getInstance().destroy();
    }
    this.meetingJoined = false;
  }

  final void queryConferenceList()
  {
    LogHelper.logDebug("FRA_UCMeeting", "meeting--->listConf::queryListConf");
    // Cancelling first keeps a single timer for id 102; unless it is cancelled, it fires after
    // 48000 ms (48 s), and onTimeOut then ends the refresh.
    this.requestTimer.cancelTimeOut(102);
    this.requestTimer.startTimeOut(48000, 102);
    // The list listener is set again before each request; the search fragment sets its own
    // listener on the same singleton.
    MeetingApi.getInstance().setListMeetingListener(this.callListener);
    MeetingApi.getInstance().initIfNeeded(getActivity());
    MeetingApi.getInstance().listMeeting();
  }

  final void switchListView()
  {
    // A running refresh is finished; otherwise load more is enabled.
    if (this.recordsView.isRefreshing())
    {
      this.recordsView.finishRefresh();
      return;
    }
    this.recordsView.enableLoadMore();
  }

  final void handleJoinResult(int resultCode, String meetingId, int userRole, int meetingType, String meetingName)
  {
    MeetingSessionState bizLayer = MeetingSessionState.getInstance();
    // Codes follow resolveOwnership: 0 starts the meeting main activity by action with join type 1
    // and a call entity, 1 opens the meeting main screen, and 2 shows an invalid id or password
    // dialog. Any other code does nothing. Each handled case first dismisses the wait dialog.
    switch (resultCode){
      case 0:
      {
        bizLayer.dismissWaitDialog();
        Context appContext = this.context;
        Intent mainIntent = new Intent();
        mainIntent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
        mainIntent.putExtra("com.huawei.xs.component.meeting.biz.EXTRAS_JOIN_MEETING_TYPE", 1);
        MeetingCallInfo call = new MeetingCallInfo(meetingId, null, meetingName, true, meetingType);
        mainIntent.putExtra("intent_param_call_entity", call);
        appContext.startActivity(mainIntent);
        break;
      }
      case 1:
        bizLayer.dismissWaitDialog();
        MeetingNavigator.openMeetingMain(getActivity());
        break;
      case 2:
      {
        bizLayer.dismissWaitDialog();
        XSPAlertDialog dialog = new XSPAlertDialog(getActivity());
        dialog.showOneButtonDialog(getString(ComponentResourceIds.str_base_tips), getString(ComponentResourceIds.str_meeting_exception_meetingId_or_pwd_invalid_006_005), getString(ComponentResourceIds.str_base_action_cancel), new DialogDismissClickListener(this, dialog), true);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void onTimeOut(int timerId)
  {
    // Id 106 clears the call flags and the wait dialog; any other id, such as 102 from
    // queryConferenceList, clears refreshPending and calls switchListView. The timeout toast
    // follows in both cases.
    if (timerId == 106)
    {
      CallManager.disableFlags();
      MeetingSessionState.getInstance().dismissWaitDialog();
    }
    else
    {
      this.refreshPending = false;
      switchListView();
    }
    // getString needs an attached fragment, so the toast is skipped once detached.
    if (isAdded()) {
      Toast.makeText(getActivity(), getString(ComponentResourceIds.str_network_timeout_003_008), Toast.LENGTH_LONG).show();
    }
  }

  public final void disableRightMenu()
  {
    // Shows the pressed icon and disables clicks; enableRightMenu restores the normal icon and
    // clicks.
    this.titleBar.setRightIcon(DrawableResourceIds.main_001_more_press);
    this.titleBar.setRightEnable(false);
  }

  public final void enableRightMenu()
  {
    this.titleBar.setRightIcon(DrawableResourceIds.main_001_more_normal);
    this.titleBar.setRightEnable(true);
  }
}
