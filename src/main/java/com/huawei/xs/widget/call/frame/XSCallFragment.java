/*
 * Base fragment that ties its call-event receivers to the view lifecycle rather than the
 * fragment's own. onCreateView registers nine receivers with LocalBroadcastManager before
 * delegating to the superclass. onDestroyView unregisters the same instances before the superclass
 * tears the view down. Each receiver is built with this fragment as its target, and the hooks stay
 * empty until a subclass overrides them.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.List;

public abstract class XSCallFragment extends XSFragment {
  /**
   * Created once per fragment and reused across view recreations, since only onCreateView and
   * onDestroyView touch them.
   */
  private BroadcastReceiver incomingCallReceiver = new IncomingCallFragmentReceiver(this);
  private BroadcastReceiver callStatusReceiver = new CallStatusFragmentReceiver(this);
  private BroadcastReceiver callTypeChangedReceiver = new CallTypeFragmentReceiver(this);
  private BroadcastReceiver typeChangeRejectedReceiver = new CallTypeChangeRejectedReceiver(this);
  private BroadcastReceiver typeChangeInvitationReceiver =
      new CallTypeChangeInvitationReceiver(this);
  private BroadcastReceiver conferenceStatusReceiver = new ConferenceStatusFragmentReceiver(this);
  private BroadcastReceiver conferenceOperateResultReceiver =
      new ConferenceParticipantResultReceiver(this);
  private BroadcastReceiver conferenceParticipantReceiver =
      new ConferenceParticipantListReceiver(this);
  private BroadcastReceiver cameraStartedReceiver = new CameraStartedFragmentReceiver(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Listening only while a view exists means a recreated view registers again each time,
    // balanced by the matching onDestroyView; the manager comes from the inherited context field.
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    localBroadcastManager.registerReceiver(incomingCallReceiver, new IntentFilter(
        "com.huawei.rcs.call.INVITATION"));

    localBroadcastManager.registerReceiver(callStatusReceiver, new IntentFilter(
        "com.huawei.rcs.call.STATUS_CHANGED"));

    localBroadcastManager.registerReceiver(callTypeChangedReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGED"));

    localBroadcastManager.registerReceiver(typeChangeRejectedReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGE_REJECTED"));

    localBroadcastManager.registerReceiver(typeChangeInvitationReceiver, new IntentFilter(
        "com.huawei.rcs.call.TYPE_CHANGE_INVITATION"));

    localBroadcastManager.registerReceiver(conferenceStatusReceiver, new IntentFilter(
        "com.huawei.rcs.call.CONF_STATUS_CHANGED"));

    localBroadcastManager.registerReceiver(conferenceOperateResultReceiver, new IntentFilter(
        "com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT"));

    localBroadcastManager.registerReceiver(conferenceParticipantReceiver, new IntentFilter(
        "com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED"));

    localBroadcastManager.registerReceiver(cameraStartedReceiver, new IntentFilter(
        "com.huawei.rcs.call.CAMERA_STARTED"));
    // Receivers are already registered when the superclass builds and returns the view.
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Unregistering before super.onDestroyView mirrors onCreateView. Every receiver registered
    // there must be listed here, or it would stay bound to the manager after the view is gone.
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    localBroadcastManager.unregisterReceiver(incomingCallReceiver);
    localBroadcastManager.unregisterReceiver(callStatusReceiver);
    localBroadcastManager.unregisterReceiver(callTypeChangedReceiver);
    localBroadcastManager.unregisterReceiver(typeChangeRejectedReceiver);
    localBroadcastManager.unregisterReceiver(typeChangeInvitationReceiver);
    localBroadcastManager.unregisterReceiver(conferenceStatusReceiver);
    localBroadcastManager.unregisterReceiver(conferenceOperateResultReceiver);
    localBroadcastManager.unregisterReceiver(conferenceParticipantReceiver);
    localBroadcastManager.unregisterReceiver(cameraStartedReceiver);
    super.onDestroyView();
  }

  /**
   * Static with no parameters; IncomingCallFragmentReceiver calls it after checking that a session
   * is present, but passes nothing on.
   */
  protected static void onIncomingCall() {}

  /**
   * Called by CallTypeFragmentReceiver with -1 for any type missing from the broadcast.
   */
  protected void onTypeChanged(CallSession call, int newType, int oldType) {}

  protected void onTypeChangeRejected(ConfParticipant cp, int iErrCode) {}

  protected void onTypeChangeInvitation(CallSession call, int newType, int oldType) {}

  /**
   * Called by CallStatusFragmentReceiver with 0 for any status missing from the broadcast.
   */
  protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {}

  protected void onConferenceParticipantsChanged(List<ConfParticipant> participantList) {}

  protected static void onConferenceOperateResult() {}

  protected static void onConferenceParticipantChanged() {}

  /**
   * Shares its name with the instance overload below; callers choose between them by argument
   * count.
   */
  protected static void onConferenceStatusChanged() {}

  protected void onConferenceStatusChanged(CallSession call, int status, int error) {}
}
