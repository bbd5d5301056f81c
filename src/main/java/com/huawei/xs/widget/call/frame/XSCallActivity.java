/*
 * Base activity for call screens that turns call-engine broadcasts into overridable callbacks.
 * Each field holds one receiver bound to this activity. onCreate registers all thirteen with
 * LocalBroadcastManager, each under a single action, and onDestroy unregisters the same instances.
 * The hooks are empty by default, so a subclass overrides only those it needs. Two hooks are
 * static and take no arguments, so the receivers call them without the instance or any event data.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.base.frame.XSActivity;

public abstract class XSCallActivity extends XSActivity {
  /**
   * Each receiver is built with this activity as its target during construction, before onCreate
   * runs. The fields are never reassigned, which lets onDestroy unregister the very objects
   * onCreate registered.
   */
  private BroadcastReceiver incomingCallReceiver = new IncomingCallReceiver(this);
  private BroadcastReceiver callStatusReceiver = new CallStatusReceiver(this);
  private BroadcastReceiver cameraStartedReceiver = new CameraStartedReceiver(this);
  private BroadcastReceiver callTypeChangedReceiver = new CallTypeChangedReceiver(this);
  private BroadcastReceiver typeChangeRejectedReceiver = new TypeChangeRejectedReceiver(this);
  private BroadcastReceiver typeChangeCanceledReceiver = new TypeChangeCanceledReceiver(this);
  private BroadcastReceiver typeChangeInvitationReceiver = new TypeChangeInvitationReceiver(this);
  private BroadcastReceiver conferenceStatusReceiver = new ConferenceStatusReceiver(this);
  private BroadcastReceiver conferenceOperateResultReceiver =
      new ConferenceOperateResultReceiver(this);
  private BroadcastReceiver conferenceParticipantReceiver =
      new ConferenceParticipantReceiver(this);
  private BroadcastReceiver transferResultReceiver = new TransferResultReceiver(this);
  private BroadcastReceiver transferTermedReceiver = new TransferTermedReceiver(this);
  private BroadcastReceiver mediaErrorReceiver = new MediaErrorReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registration is local to the process, so only broadcasts sent through LocalBroadcastManager
    // reach these receivers; the manager is taken from the inherited activity field.
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
    // Action strings are compared exactly, so changing one here stops its receiver from getting
    // that broadcast.
    localBroadcastManager.registerReceiver(incomingCallReceiver, new IntentFilter(
        "com.huawei.rcs.call.INVITATION"));

    localBroadcastManager.registerReceiver(callStatusReceiver, new IntentFilter(
        "com.huawei.rcs.call.STATUS_CHANGED"));

    localBroadcastManager.registerReceiver(cameraStartedReceiver, new IntentFilter(
        "com.huawei.rcs.call.CAMERA_STARTED"));

    localBroadcastManager.registerReceiver(callTypeChangedReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGED"));

    localBroadcastManager.registerReceiver(typeChangeRejectedReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGE_REJECTED"));

    localBroadcastManager.registerReceiver(typeChangeCanceledReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGE_CANCELED"));

    localBroadcastManager.registerReceiver(typeChangeInvitationReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGE_INVITATION"));

    localBroadcastManager.registerReceiver(conferenceStatusReceiver, new IntentFilter(
        "com.huawei.rcs.call.CONF_STATUS_CHANGED"));

    // This action is matched as written, spelling included, against the sender's action.
    localBroadcastManager.registerReceiver(conferenceOperateResultReceiver, new IntentFilter(
        "com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT"));

    localBroadcastManager.registerReceiver(conferenceParticipantReceiver, new IntentFilter(
        "com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED"));

    localBroadcastManager.registerReceiver(transferResultReceiver, new IntentFilter(
        "com.huawei.rcs.call.EVENT_CALL_TRANSFER_RESULT"));

    localBroadcastManager.registerReceiver(transferTermedReceiver, new IntentFilter(
        "com.huawei.rcs.call.EVENT_CALL_TRANSFER_TERMED"));

    localBroadcastManager.registerReceiver(mediaErrorReceiver, new IntentFilter(
        "com.huawei.rcs.call.MEDIA_ERROR"));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Every receiver registered in onCreate is removed here. Leaving one out would keep the
    // destroyed activity reachable from the process-wide manager and let its hooks fire after
    // destruction.
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
    localBroadcastManager.unregisterReceiver(incomingCallReceiver);
    localBroadcastManager.unregisterReceiver(callStatusReceiver);
    localBroadcastManager.unregisterReceiver(cameraStartedReceiver);
    localBroadcastManager.unregisterReceiver(callTypeChangedReceiver);
    localBroadcastManager.unregisterReceiver(typeChangeRejectedReceiver);
    localBroadcastManager.unregisterReceiver(typeChangeCanceledReceiver);
    localBroadcastManager.unregisterReceiver(typeChangeInvitationReceiver);
    localBroadcastManager.unregisterReceiver(conferenceStatusReceiver);
    localBroadcastManager.unregisterReceiver(conferenceOperateResultReceiver);
    localBroadcastManager.unregisterReceiver(conferenceParticipantReceiver);
    localBroadcastManager.unregisterReceiver(transferResultReceiver);
    localBroadcastManager.unregisterReceiver(transferTermedReceiver);
    localBroadcastManager.unregisterReceiver(mediaErrorReceiver);
  }

  /**
   * Called with a non-null session when a call invitation arrives.
   */
  protected void onIncomingCall(CallSession session) {}

  /**
   * Gets the status codes from the broadcast, with 0 standing in for any that is absent.
   */
  protected void onCallStatusChanged(CallSession call, int newStatus, int oldStatus) {}

  /**
   * Gets the type codes from the broadcast, with -1 for any that is absent.
   */
  protected void onTypeChanged(CallSession call, int newType, int oldType) {}

  /**
   * Gets the proposed new type and the old type, each -1 when missing from the broadcast.
   */
  protected void onTypeChangeInvitation(CallSession call, int newType, int oldType) {}

  protected void onTypeChangeRejected(CallSession call) {}

  protected void onTypeChangeCanceled(CallSession call) {}

  /**
   * Gets the conference status and error code, each -1 when missing from the broadcast.
   */
  protected void onConferenceStatusChanged(CallSession call, int status, int error) {}

  /**
   * Static and argument-free: the receiver's call resolves to this class's method, so it carries
   * no event data and is not dispatched to a subclass.
   */
  protected static void onConferenceOperateResult() {}

  protected static void onConferenceParticipantChanged() {}

  /**
   * Gets the transfer result narrowed to int, -1 when the broadcast carried none.
   */
  protected void onTransferResult(int status) {}

  protected void onTransferTermed(int status) {}

  /**
   * The only hook reached with no session check; the error code is Integer.MIN_VALUE when the
   * broadcast carried none.
   */
  protected void onMediaError(int iMediaType, int iMediaErrorCode) {}

  protected void onCameraStarted(CallSession call) {}
}
