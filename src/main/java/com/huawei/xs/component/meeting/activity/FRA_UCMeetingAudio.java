/*
 * Shows the audio meeting's info panel with name, number, convener and meeting-type lines.
 * initViews binds the four TextViews and passes the user's account to MeetingHelper. setListeners
 * stores the MeetingSessionState singleton and writes the type text, and updateInfo refills all
 * four lines from a MeetingInfoHolder. showBriefInfo and hideBriefInfo toggle the first three
 * lines together. The MeetingRefreshListener callbacks forward to the MeetingStateListener: close
 * and dialog cancel call onShow, and refresh calls onHide.
 */
package com.huawei.xs.component.meeting.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.widget.base.frame.XSFragment;

@SuppressLint({"ValidFragment"})
public class FRA_UCMeetingAudio extends XSFragment
  implements View.OnClickListener, MeetingRefreshListener
{
  public static String TAG = "FRA_UCMeetingAudio";
  private TextView longTimeView;
  private TextView whoView;
  private TextView audioStatusView;
  private TextView meetingNameView;
  private MeetingSessionState meetingBiz;
  // Must be set through setListener before onClose, onRefresh or onDialogCancel runs, because they
  // call it without a null check.
  private MeetingStateListener listener;

  @Override
  protected final int getLayoutId()
  {
    return LayoutResources.meeting_fragment_audio;
  }

  public final void setListener(MeetingStateListener listener)
  {
    this.listener = listener;
  }

  @Override
  protected final void initViews(View view, Bundle savedInstanceState)
  {
    this.meetingNameView = ((TextView)view.findViewById(ResourceIds.tv_audio_meeting_name));
    this.longTimeView = ((TextView)view.findViewById(ResourceIds.tv_audio_meeting_long));
    this.whoView = ((TextView)view.findViewById(ResourceIds.tv_audio_meeting_who));
    this.audioStatusView = ((TextView)view.findViewById(ResourceIds.tv_audio_meeting));
    String account = SessionInfo.getInstance().getAccount();
    MeetingHelper.initMySelf(account);
  }

  @Override
  protected final void loadData()
  {
  }

  @Override
  protected final void setListeners()
  {
    this.meetingBiz = MeetingSessionState.getInstance();
    // The type text gets a leading space here and in updateInfo.
    this.audioStatusView.setText(" " + this.meetingBiz.getMeetingTypeText(getActivity()));
  }

  public final void showBriefInfo(){
    LogHelper.logDebug(TAG, "cycle--->showBriefInfo");
    // Does nothing before initViews has bound all three views.
    if ((this.meetingNameView != null) && (this.longTimeView != null) && (this.whoView != null))
    {
      this.meetingNameView.setVisibility(View.VISIBLE);
      this.longTimeView.setVisibility(View.VISIBLE);
      this.whoView.setVisibility(View.VISIBLE);
    }
  }

  public final void hideBriefInfo()
  {
    // Mirrors showBriefInfo; neither method touches the type line.
    LogHelper.logDebug(TAG, "cycle--->hiddenBriefInfo");
    if ((this.meetingNameView != null) && (this.longTimeView != null) && (this.whoView != null))
    {
      this.meetingNameView.setVisibility(View.GONE);
      this.longTimeView.setVisibility(View.GONE);
      this.whoView.setVisibility(View.GONE);
    }
  }

  public final void updateInfo(MeetingInfoHolder data){
    // Null data, or a call made before initViews has bound the name view, leaves every view
    // unchanged.
    if ((data != null) && (this.meetingNameView != null)){
      // The name line shows the session id when the session state is set and has one, and
      // data.owner otherwise.
      if (this.meetingBiz != null){
        if (this.meetingBiz.getSessionId() != null){
          this.meetingNameView.setText(this.meetingBiz.getSessionId());
        }
        else{
          this.meetingNameView.setText(data.owner);
        }
      }
      else{
        this.meetingNameView.setText(data.owner);
        }
      String number;
      // An empty number or "0" gives a blank line; any other value is shown as the contact label
      // that MeetingHelper resolves for it.
      if ((TextUtils.isEmpty(data.number)) || (data.number.equals("0"))){
        number = "";
      }else{
        number = MeetingHelper.resolveContactLabel(data.number);
      }
      String whoText;
      this.longTimeView.setText(number);
      // The convener line joins the localized convene text, a space and the contact label resolved
      // from data.time.
      whoText = getString(ComponentResourceIds.str_meeting_convene) + " " + MeetingHelper.resolveContactLabel(data.time);
      this.whoView.setText(whoText);
      // If setListeners has not yet stored the session state, the type line is set to a single
      // space.
      if (this.meetingBiz != null){
        this.audioStatusView.setText(" " + this.meetingBiz.getMeetingTypeText(getActivity()));
      }
      else{
        this.audioStatusView.setText(" ");
      }
    }
  }

  @Override
  public void onClick(View view){
    // No view id is handled, so every click falls through to default.
    switch(view.getId()){
    default:
      break;
    }
  }

  @Override
  public final void onClose()
  {
    LogHelper.logError(TAG, "click--->mDataViewClick");
    this.listener.onShow();
  }

  @Override
  public final void onRefresh(){
    this.listener.onHide();
  }

  /** A cancelled wait of the data view closes it, as a tap on it does. */
  @Override
  public final void onDialogCancel()
  {
    onClose();
  }
}
