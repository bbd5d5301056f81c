/*
 * Wires each meeting operation into a request and response path. Each register...Handlers method
 * pairs a request Unpacker in UnpackerRegistry with a response IntentParser in
 * IntentResultDispatcher under one shared key string. Each register...Receiver method subscribes a
 * BroadcastReceiver to the matching response action on LocalBroadcastManager. Each receiver passes
 * the broadcast intent to the dispatcher under that same key, so the strings here and in the
 * receivers must stay equal. One shared instance comes from getInstance. setContext must run
 * before registerAttendMeetingHandlers, and that method must run before an attend response
 * arrives, since the receiver uses the wait dialog it creates.
 */
package com.huawei.xs.component.meeting.action;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.UnpackerRegistry;
import com.huawei.xs.component.base.widget.XSWWaitDialog;

public final class MeetingActionManager
{
  /**
   * Each receiver is built once per manager and kept, because unregistering needs the very
   * instance that was registered.
   */
  private BroadcastReceiver attendMeetingReceiver = new AttendMeetingReceiver(this);
  private BroadcastReceiver createTemplateReceiver = new CreateTemplateReceiver(this);
  private BroadcastReceiver listTemplateReceiver = new ListTemplateReceiver(this);
  private UnpackerRegistry apiClient = UnpackerRegistry.getInstance();
  private Context context;
  private BroadcastReceiver displayTemplateReceiver = new DisplayTemplateReceiver(this);
  private BroadcastReceiver endMeetingReceiver = new EndMeetingReceiver(this);
  private IntentResultDispatcher eventDispatcher = IntentResultDispatcher.getInstance();
  private BroadcastReceiver modifyMeetingReceiver = new ModifyMeetingReceiver(this);
  private BroadcastReceiver modifyTemplateReceiver = new ModifyTemplateReceiver(this);
  private BroadcastReceiver removeMeetingReceiver = new RemoveMeetingReceiver(this);
  private BroadcastReceiver removeTemplateReceiver = new RemoveTemplateReceiver(this);
  private BroadcastReceiver scheduleMeetingReceiver = new ScheduleMeetingReceiver(this);
  /**
   * Package-private so AttendMeetingReceiver can reach it; null until
   * registerAttendMeetingHandlers runs.
   */
  XSWWaitDialog waitDialog;

  public static MeetingActionManager getInstance()
  {
    // The holder's static field is built once, when the holder class is first initialized, so
    // every caller gets the same manager.
    return MeetingActionManagerHolder.instance;
  }

  public final void registerAttendMeetingHandlers()
  {
    this.apiClient.register("meeting.AttendMeeting", new AttendMeetingRequest());
    this.eventDispatcher.register("meeting.AttendMeeting", new AttendMeetingResponse());
    // Built from the stored context, so setContext must be called first; calling this method again
    // replaces the earlier dialog.
    this.waitDialog = new XSWWaitDialog(this.context);
  }

  public final void registerAttendMeetingReceiver(Application application)
  {
    // The filtered action is the login response that AttendMeetingReceiver turns into a dispatch
    // plus a wait-dialog update.
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.attendMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITHOUT_STATUS_REPORT_RSP"));
  }

  public final void registerCreateTemplateHandlers()
  {
    this.apiClient.register("meeting.CreateTemplate", new CreateTemplateRequest());
    this.eventDispatcher.register("meeting.CreateTemplate", new CreateTemplateResponse());
  }

  public final void registerDisplayTemplateHandlers()
  {
    this.apiClient.register("meeting.DisplayTemplate", new DisplayTemplateRequest());
    this.eventDispatcher.register("meeting.DisplayTemplate", new DisplayTemplateResponse());
  }

  public final void registerEndMeetingHandlers()
  {
    // Requests under this key are unpacked by AttendMeetingRequest, so they carry the same two
    // strings and start the same login call as an attend request.
    this.apiClient.register("meeting.EndMeeting1", new AttendMeetingRequest());
    this.eventDispatcher.register("meeting.EndMeeting1", new EndMeetingResponse());
  }

  public final void registerEndMeetingReceiver(Application application)
  {
    // Filters the same action as registerAttendMeetingReceiver, so while both are registered one
    // broadcast is dispatched under both the attend key and the end-meeting key.
    LocalBroadcastManager.getInstance(application).registerReceiver(this.endMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITHOUT_STATUS_REPORT_RSP"));
  }

  public final void registerListTemplateHandlers()
  {
    this.apiClient.register("meeting.ListTemplate", new ListTemplateRequest());
    this.eventDispatcher.register("meeting.ListTemplate", new ListTemplateResponse());
  }

  public final void registerModifyMeetingHandlers()
  {
    this.apiClient.register("meeting.ModifyMeeting", new ModifyMeetingRequest());
    this.eventDispatcher.register("meeting.ModifyMeeting", new ModifyMeetingResponse());
  }

  public final void registerModifyMeetingReceiver(Application application)
  {
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.modifyMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.MODIFY_MEETING_RSP"));
  }

  public final void registerModifyTemplateHandlers()
  {
    this.apiClient.register("meeting.ModifyTemplate", new ModifyTemplateRequest());
    this.eventDispatcher.register("meeting.ModifyTemplate", new ModifyTemplateResponse());
  }

  public final void registerRemoveMeetingHandlers()
  {
    this.apiClient.register("meeting.RemoveMeeting", new RemoveMeetingRequest());
    this.eventDispatcher.register("meeting.RemoveMeeting", new RemoveMeetingResponse());
  }

  public final void registerRemoveMeetingReceiver(Application application)
  {
    LocalBroadcastManager.getInstance(application).registerReceiver(this.removeMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.REMOVE_MEETING_RSP"));
  }

  public final void registerRemoveTemplateHandlers()
  {
    this.apiClient.register("meeting.RemoveTemplate", new RemoveTemplateRequest());
    this.eventDispatcher.register("meeting.RemoveTemplate", new RemoveTemplateResponse());
  }

  public final void registerScheduleMeetingHandlers()
  {
    this.apiClient.register("meeting.ScheduleMeeting", new ScheduleMeetingRequest());
    this.eventDispatcher.register("meeting.ScheduleMeeting", new ScheduleMeetingResponse());
  }

  /**
   * Subscribes all five template receivers plus the schedule-meeting receiver in one call;
   * unregisterTemplateReceivers removes the same six.
   */
  public final void registerTemplateReceivers(Application application)
  {
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.createTemplateReceiver, new IntentFilter("com.huawei.rcs.meeting.CREATE_TEMPLATE_RSP"));
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.modifyTemplateReceiver, new IntentFilter("com.huawei.rcs.meeting.MODIFY_TEMPLATE_RSP"));
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.removeTemplateReceiver, new IntentFilter("com.huawei.rcs.meeting.REMOVE_TEMPLATE_RSP"));
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.listTemplateReceiver, new IntentFilter("com.huawei.rcs.meeting.LIST_TEMPLATE_RSP"));
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.displayTemplateReceiver, new IntentFilter("com.huawei.rcs.meeting.DISPLAY_TEMPLATE_RSP"));
    // No other method subscribes this receiver, so schedule-meeting responses are only heard while
    // the template receivers are registered.
    LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(this.scheduleMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.SCHEDULE_MEETING_RSP"));
  }

  public final void setContext(Context context)
  {
    this.context = context;
  }

  /**
   * Removes the same receiver instance that registerAttendMeetingReceiver added; the local
   * broadcast manager is looked up from the given application.
   */
  public final void unregisterAttendMeetingReceiver(Application application)
  {
    LocalBroadcastManager.getInstance(application).unregisterReceiver(this.attendMeetingReceiver);
  }

  public final void unregisterEndMeetingReceiver(Application application)
  {
    LocalBroadcastManager.getInstance(application).unregisterReceiver(this.endMeetingReceiver);
  }

  public final void unregisterModifyMeetingReceiver(Application application)
  {
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.modifyMeetingReceiver);
  }

  public final void unregisterRemoveMeetingReceiver(Application application)
  {
    LocalBroadcastManager.getInstance(application).unregisterReceiver(this.removeMeetingReceiver);
  }

  /**
   * Removes the six receivers registerTemplateReceivers added, including the schedule-meeting one.
   */
  public final void unregisterTemplateReceivers(Application application)
  {
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.createTemplateReceiver);
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.modifyTemplateReceiver);
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.removeTemplateReceiver);
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.listTemplateReceiver);
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.displayTemplateReceiver);
    LocalBroadcastManager.getInstance(application.getApplicationContext()).unregisterReceiver(this.scheduleMeetingReceiver);
  }
}
