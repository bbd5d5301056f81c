/*
 * Fragment that lists the members of a meeting and lets the chair act on them. initViews binds the
 * views, routes toolbar clicks to one ParticipantsClickListener and row long-presses to itself,
 * and registers itself as the result listener of the shared BIZ_AttendParticipantsControlHelp.
 * setListeners reads the "meeting" argument, builds the ADA_UCMeetingAttend adapter and applies
 * the role-specific toolbar, so it needs initViews to have run first. Control results come back
 * through onOperationResult, which turns operation codes into adapter updates and toasts, while
 * adapter callbacks are passed on to the helper or to the ParticipantActionListener. Session-wide
 * flags such as chair role, video data, lock state and mute extras are read from the
 * MeetingSessionState singleton.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.Styles;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.adapter.ADA_UCMeetingAttend;
import com.huawei.xs.component.meeting.adapter.MeetingAttendeeListener;
import com.huawei.xs.component.meeting.biz.BIZ_AttendParticipantsControlHelp;
import com.huawei.xs.component.meeting.biz.ChooseModePopup;
import com.huawei.xs.component.meeting.biz.ControlResult;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.biz.ParticipantControlCallback;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FRA_UCMeetingParticipants extends XSFragment implements AdapterView.OnItemLongClickListener, MeetingAttendeeListener, ParticipantControlCallback {
    private Meeting meeting;
    /**
     * Helper obtained per activity in initViews. Because this fragment registers as its listener,
     * operation results and removals arrive in onOperationResult and onParticipantRemoved.
     */
    BIZ_AttendParticipantsControlHelp controlHelp;
    /**
     * Current member list. It is stored as given by setParticipants, not copied, so
     * onParticipantRemoved edits the caller's list. It stays null until set, and then setListeners
     * skips the list and count.
     */
    List participants;
    private ListView attendList;
    private TextView titleView;
    private TextView attendNumText;
    // 全呼按钮
    private ImageButton callAllButton;
    // 全体禁言按钮
    private ImageButton micAllButton;
    // 增加成员按钮
    private ImageButton addContactButton;
    // 成员列表适配器
    private ADA_UCMeetingAttend adapter;
    /**
     * Never reassigned in this class; passed to showModeMenu as the entry to highlight.
     */
    private int selectedPosition = 0;
    /**
     * Created lazily by showParticipantPopup and then reused. titlePopup comes from the same
     * factory but is used for the participant menu.
     */
    private ChooseModePopup operationPopup;
    ImageView pullDownImage;
    RelativeLayout centerLayout;
    /**
     * Stays -1 until setListeners or setMeeting copies meeting.getRights(). Only loadData passes
     * it on to the helper.
     */
    private int meetingMode = -1;
    private ChooseModePopup titlePopup;
    /**
     * Set at the end of the view binding in initViews. refreshUiForRole and onParticipantsUpdated
     * return early while it is false, so they never touch unbound views.
     */
    private boolean initialized = false;
    //举手按钮
    private ImageButton handsButton;

    /**
     * onOperationResult (codes 4, 5, 6 and 15 on success) and onAttendeeStateChange call this
     * without a null check, so setListener must be called before those events arrive.
     */
    private ParticipantActionListener listener;

    /**
     * One handler is shared by all four toolbar buttons and holds a reference to this fragment.
     */
    private View.OnClickListener clickListener = new ParticipantsClickListener(this);

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_003_attend;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        titleView = (TextView) view.findViewById(ResourceIds.tv_title_attend);
        centerLayout = (RelativeLayout) view.findViewById(ResourceIds.ly_center);
        pullDownImage = (ImageView) view.findViewById(ResourceIds.img_pull_down);
        attendNumText = (TextView) view.findViewById(ResourceIds.tv_attend_num);
        callAllButton = (ImageButton) view.findViewById(ResourceIds.btn_all_call);
        micAllButton = (ImageButton) view.findViewById(ResourceIds.btn_all_mic);
        handsButton = (ImageButton) view.findViewById(ResourceIds.btn_hands_operation);
        addContactButton = (ImageButton) view.findViewById(ResourceIds.btn_add_contact);

        attendList = (ListView) view.findViewById(ResourceIds.lv_attent);

        // The center area and the pull-down arrow start hidden; refreshUiForRole never makes the
        // center area visible again.
        centerLayout.setVisibility(View.GONE);
        pullDownImage.setVisibility(View.GONE);
        callAllButton.setOnClickListener(clickListener);
        micAllButton.setOnClickListener(clickListener);
        addContactButton.setOnClickListener(clickListener);
        handsButton.setOnClickListener(clickListener);

        attendList.setOnItemLongClickListener(this);
        // The helper is looked up through the host activity. setListener(this) makes this fragment
        // the target of its result callbacks.
        controlHelp = BIZ_AttendParticipantsControlHelp.getInstance(getActivity());
        controlHelp.setListener(this);

        initialized = true;

        // The footer reuses the member-row layout with no parent and works as a blank spacer. It
        // is added here, before setListeners calls setAdapter.
        footerView = LayoutInflater.from(getActivity()).inflate(LayoutResources.meeting_fragment_005_attends_item, null);
        attendList.addFooterView(footerView);
        // The row divider is hidden and the whole footer starts GONE until updateFooter decides.
        footerView.findViewById(ResourceIds.lv_line).setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }

    // 根据成员数量显示或隐藏底部占位条
    private void updateFooter() {
        LogHelper.logError("debug", "addOrRemoveFooter---size==" + participants.size());
        if (participants.size() >5) {
            footerView.setVisibility(View.INVISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    private View footerView;

    @Override
    protected final void loadData() {
        // Passes whatever meeting and mode are held right now. Before setListeners or setMeeting
        // has run, these are still null and -1.
        controlHelp.setConference(meeting);
        controlHelp.setVideoMode(meetingMode);
        LogHelper.logError("FRA_UCMeetingParticipants", "meeting--->" + "bindEvents.." + "isVideo:" + MeetingSessionState.getInstance().hasData() + "   instance.isChair:" + MeetingSessionState.getInstance().isActive());
    }

    public final void setListener(ParticipantActionListener listener) {
        this.listener = listener;

    }

    @Override
    protected final void setListeners() {

        // A new adapter is built every time this runs. The "meeting" argument must be present
        // because getRights is called on it directly.
        adapter = new ADA_UCMeetingAttend(getActivity());
        meeting = (Meeting) getArguments().getSerializable("meeting");
        meetingMode = meeting.getRights();
        // 只注册一次
        if (!controlHelp.isRegistered) {
            controlHelp.isRegistered = true;
            controlHelp.registerReceivers();
        }
        // Extras hold per-member mute states and are applied only when the map is non-empty.
        Map extras = MeetingSessionState.getInstance().getExtras();
        // Video selection in the rows is enabled only when the session reports video data.
        adapter.setVideoSelectEnabled(MeetingSessionState.getInstance().hasData());
        if (extras != null && extras.size() != 0) {
            adapter.setMuteStates(extras);
        }
        attendList.setAdapter(adapter);
        adapter.setListener(this);
        // Applies a list that setParticipants stored before the views existed. The header count
        // reads, for example, "<label> (3)" for three members.
        if (participants != null) {
            adapter.setAttendList(participants);
            attendNumText.setText(getString(ComponentResourceIds.str_meeting_attend) + " (" + participants.size() + ")");
            updateFooter();
        }
        // isActive() on the session is treated as the chair flag for choosing the toolbar layout.
        refreshUiForRole(MeetingSessionState.getInstance().isActive());
    }

    private CallStateListener callService;

    public final void setCallService(CallStateListener callService) {
        this.callService = callService;
    }

    /**
     * Forwards the action code to the CallStateListener; the action is dropped when setCallService
     * has not been called.
     */
    public final void dispatchCallAction(int action) {
        if (callService != null) {
            callService.onStateChanged(action);
        }
    }

    /**
     * A chair sees call-all, mute-all and add-member and loses the hand-raise button; any other
     * member gets the reverse. Both branches keep the center area GONE. The title shows a fixed
     * video text only for a chair with session video data, and the meeting-type text otherwise.
     */
    public final void refreshUiForRole(boolean admin) {
        // Skips the update before initViews has finished or when the fragment is detached from its
        // activity.
        if (!initialized || getActivity() == null) {
            return;
        }
        if (admin) {
            callAllButton.setVisibility(View.VISIBLE);
            micAllButton.setVisibility(View.VISIBLE);
            addContactButton.setVisibility(View.VISIBLE);
            handsButton.setVisibility(View.GONE);
            LogHelper.logError("FRA_UCMeetingParticipants", "meeting--->" + "refreshChairUI.." + "isVideo:" + MeetingSessionState.getInstance().hasData());
            if (MeetingSessionState.getInstance().hasData()) {
                LogHelper.logError("FRA_UCMeetingParticipants", "refreshChairUI..video--mode==" + meeting.getRights());
                centerLayout.setVisibility(View.GONE);
                titleView.setText(getResources().getString(ComponentResourceIds.str_meeting_type_video_004_002));
            } else {
                centerLayout.setVisibility(View.GONE);
                pullDownImage.setVisibility(View.INVISIBLE);
                titleView.setText(MeetingSessionState.getInstance().getMeetingTypeText(getActivity()));
                centerLayout.setEnabled(false);
            }
        } else {
            callAllButton.setVisibility(View.GONE);
            micAllButton.setVisibility(View.GONE);
            addContactButton.setVisibility(View.GONE);
            handsButton.setVisibility(View.VISIBLE);
            pullDownImage.setVisibility(View.INVISIBLE);
            titleView.setText(MeetingSessionState.getInstance().getMeetingTypeText(getActivity()));
            centerLayout.setVisibility(View.GONE);
            centerLayout.setEnabled(false);

        }
        // Row mic controls are enabled only for the chair. This expects setListeners to have
        // created the adapter already.
        adapter.setMicEnabled(admin);
    }

    /**
     * When meeting is non-null this touches micAllButton, so call it only after initViews.
     * controlHelp may still be null earlier, hence its check.
     */
    public final void setMeeting(Meeting me) {
        LogHelper.logDebug("FRA_UCMeetingParticipants", "setCurMeeting");
        // A null meeting is still passed on to the helper, but then the icon and mode are left
        // unchanged.
        this.meeting = me;
        if (controlHelp != null) {
            controlHelp.setConference(meeting);
        }
        if (meeting != null) {
            LogHelper.logDebug("FRA_UCMeetingParticipants", "meeting--->" + "refreshUIByMeeting--ismute==" + meeting.isMuted());
            // The mute-all icon tracks whether the meeting is all muted, so it must be refreshed on
            // every meeting update.
            if (meeting.isMuted()) {
                // A muted meeting shows the "unall" selector, so the button offers to lift the
                // mute-all; otherwise it shows the mute-all selector.
                micAllButton.setImageResource(DrawableResourceIds.meeting_selector_002_unall_mic);
            } else {
                micAllButton.setImageResource(DrawableResourceIds.meeting_selector_002_all_mic);
            }
        // meetingMode is updated here but not sent to the helper; only loadData calls
        // setVideoMode.
        meetingMode= meeting.getRights();
            if (MeetingSessionState.getInstance().hasData() && !MeetingSessionState.getInstance().isActive()) {
            }
        }
    }

    /**
     * Called with true after a mute-all succeeds (code 1) and with false after a cancel succeeds
     * (code 2).
     */
    private void setAdapterMuteState(boolean start) {
        adapter.setInMeeting(start);
    }

    /**
     * 更新会议成员
     */
    public final void setParticipants(List sets) {
        LogHelper.logError("attend", "-----setmParticipants---mParticipants.size=" + sets.size());
        this.participants = sets;
    }

    /**
     * 通知会议成员更新
     */
    public final void onParticipantsUpdated(List sets) {
        if (getActivity() != null && initialized) {
            LogHelper.logError("attend", "-----notifiParticipantsList---mParticipants.size=" + sets.size());
            // The session lock flag is a one-shot: the first update after it is set only resets it
            // and keeps the calling markers. Any later update clears them through clearCallArray.
            if (MeetingSessionState.getInstance().isLocked()) {
                // 更新全体成员禁言状态
                MeetingSessionState.getInstance().setLocked(false);
            } else {
                // 如果本次更新成员信息时，会议未处于禁言状态，则清除已呼成员数据
                adapter.clearCallArray();
            }
            setParticipants(sets);
            refreshParticipantViews();
        }
    }

    /**
     * Redraws the footer, rows and count. When this user is not chair, element 0 is read, so the
     * list must then be non-empty. If that member is not speaking, the hand icon and the helper's
     * hands-up flag are reset to the raise state.
     */
    private void refreshParticipantViews() {
        updateFooter();
        adapter.setAttendList(participants);
        attendNumText.setText((getActivity()).getString(ComponentResourceIds.str_meeting_attend) + " (" + participants.size() + ")");
        if (!MeetingSessionState.getInstance().isActive() && !((MeetingParticipant) participants.get(0)).isSpeaking()) {
            handsButton.setImageResource(DrawableResourceIds.meeting_local_control_handsup_bg);
            controlHelp.isHandsUp = false;
        }
    }

    /**
     * 显示会议下拉菜单
     * @param anchor 菜单锚点
     */
    public final void showParticipantPopup(View anchor) {
        if (operationPopup == null) {
            operationPopup = controlHelp.createCallsHelper();
        }
        operationPopup.showModeMenu(anchor, selectedPosition);
    }

    @Override
    public final void onOperationResult(int operation, int resultCode, int errorCode) {
        String message = "";

        switch (operation) {
        case 1:
            if (resultCode == ControlResult.SUCCESS) {
                setAdapterMuteState(true);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_set_all_member_mute_failed_005_025);
            }
            break;
        case 2:
            if (resultCode == ControlResult.SUCCESS) {
                setAdapterMuteState(false);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_cancel_all_member_mute_failed_005_027);
            }
            break;
        case 3:
            if (resultCode != ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_delete_leave_meeting_member_failed_005_029);
            }
            break;
        case 4:
            if (resultCode == ControlResult.SUCCESS) {
                listener.onMenuAction(operation);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_transfer_chairman_right_failed_005_031);
            }
            break;
        case 5:
            if (resultCode == ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_set_meeting_member_mute_success_005_032);
                listener.onMenuAction(operation);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_set_meeting_member_mute_failed_005_033);
            }
            break;
        case 6:
            if (resultCode == ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_cancel_meeting_member_mute_success_005_034);
                listener.onMenuAction(operation);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_cancel_meeting_member_mute_failed_005_035);
            }
            break;
        // Falls through into case 7 on purpose. A successful 15 calls onSubmit and then marks the
        // selected ids as calling. A failed 15 skips onSubmit and shows the invite-failed text.
        case 15:
            if (resultCode == ControlResult.SUCCESS) {
                listener.onSubmit();
            }
            // 继续按邀请结果处理
        case 7:
            if (resultCode == ControlResult.SUCCESS) {
                // 更新会议成员呼叫状态
                Set set = MeetingSessionState.getInstance().getSelectedIds();
                adapter.setCallingIds(set);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_invite_meeting_member_failed_005_037);
            }
            break;
        case 8:
            if (resultCode != ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_hang_up_meeting_member_failed_005_039);
            }
            break;
        // 设置固定广播模式
        case 9:
            if (resultCode == ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_set_fixed_broadcast_mode_success_005_040);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_set_fixed_broadcast_mode_failed_005_041);
            }
            break;
        case 10:
            if (resultCode != ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_set_voice_control_mode_success_failed_005_043);
            }
            break;
        case 11:
            if (resultCode == ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_set_multi_screen_success_005_044);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_set_multi_screen_failed_005_045);
            }
            break;
        case 12:
            if (resultCode == ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_set_free_mode_success005_046);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_set_free_mode_failed_005_047);
            }
            break;
        case 13:
            if (resultCode == ControlResult.SUCCESS) {
                message = getString(ComponentResourceIds.str_meeting_show_select_part_of_all_video_success_005_048);
            } else {
                message = getString(ComponentResourceIds.str_meeting_show_select_part_of_all_video_failed_005_049);
            }
            break;
            // 举手的结果
            case 16:
                if (resultCode == ControlResult.SUCCESS) {
                        // After a successful raise the button switches to the hands-down image, so
                        // the next press offers lowering; code 17 switches it back.
                        handsButton.setImageResource(DrawableResourceIds.meeting_local_control_handsdown_bg);
                        ToastHelper.show(getActivity(), "举手成功");
                } else {
                    ToastHelper.show(getActivity(), "举手失败");
                }
                break;
            // 取消举手的结果
            case 17:
                if (resultCode == ControlResult.SUCCESS) {
                        handsButton.setImageResource(DrawableResourceIds.meeting_local_control_handsup_bg);
                        ToastHelper.show(getActivity(), "取消举手成功");
                } else {
                    ToastHelper.show(getActivity(), "取消举手失败");
                }
                break;
        default:
            break;
        }
        // Failures are logged even when no message was set, as for codes 16 and 17 or unknown
        // codes.
        if (resultCode != ControlResult.SUCCESS) {
            LogHelper.logError("FRA_UCMeetingParticipants", "part--->type==" + operation + "  msg=" + message + "  error Code==" + errorCode);
        }

        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(getActivity(), message);
        }
    }

    @Override
    public final void onParticipantRemoved(MeetingParticipant part, int type) {
        if (participants != null && type == 0) {
            for (int i = participants.size()-1; i >= 0; i--) {
                MeetingParticipant currentPart = (MeetingParticipant) participants.get(i);
                if (part.getParticipantId() == currentPart.getParticipantId()) {
                    participants.remove(i);
                    break;
                }
            }
            refreshParticipantViews();
        }
    }

    @Override
    public final void onChairModeSelected() {
        View pop = titleView;
        if (titlePopup == null) {
            titlePopup = controlHelp.createCallsHelper();
        }
        titlePopup.showParticipantMenu(pop, MeetingSessionState.getInstance().getParticipants());

    }

    @Override
    public final void onParticipantSelected(MeetingParticipant part) {
        LogHelper.logError("FRA_UCMeetingParticipants", "part---chooseVideoSelctMode--part name = "+part.getNumber());
        // The chosen member's phone number is handed to fixMode.
        controlHelp.fixMode(part.getPhoneNumber());

    }

    @Override
    public final void onPopupDismissed(int cause) {

        // Only dismiss cause 0 restores the pull-down arrow image.
        if (cause == 0) pullDownImage.setImageResource(DrawableResourceIds.meeting_selector_012_pull_down);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers registered through the shared helper in setListeners are released here.
        controlHelp.unregisterReceivers();
    }

    @Override
    public final void onAttendeeJoin(MeetingParticipant participant) {
        if (participant != null) {
            LogHelper.logDebug("debug", "part--selectVideoPariticipant->" + participant.getNumber());
            if (participant.isHost()) {
                ToastHelper.show(getActivity(), "正在被选看");
            } else {

                controlHelp.setSelectVideo(participant);
            }
        }
    }

    public final void refreshAttendAdapter() {
        Map extras = MeetingSessionState.getInstance().getExtras();
        // The adapter is refreshed only when the extras map has entries and setListeners has
        // already built the adapter.
        if (extras != null && extras.size() != 0 && adapter != null && extras.size() > 0) {
            adapter.setMuteStates(extras);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onAttendeeLeave(MeetingParticipant part) {
        if (part != null) {
            LogHelper.logDebug("debug", "part--->muteParticipant->" + part.getNumber());

            if (part.isInvited()) {
                LogHelper.logDebug("debug", "part--->muteParticipant->unMute()");
                BIZ_AttendParticipantsControlHelp.unMutePart(part);
            } else {
                LogHelper.logDebug("debug", "part--->muteParticipant->Mute()");
                BIZ_AttendParticipantsControlHelp.mutePart(part);
            }
        }
    }

    @Override
    public final void onAttendeeUpdate(MeetingParticipant part) {
        controlHelp.invitePart(part);
    }

    /**
     * The parameter shadows the participants field, so the invite uses the list given as the
     * argument, not the displayed members.
     */
    public final void onBatchParticipantAction(List participants) {
        controlHelp.inviteNewPart(participants);

    }

    @Override
    public final void onAttendeeStateChange(MeetingParticipant part) {
        listener.onParticipantSelected(part);
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        MeetingParticipant participant = (MeetingParticipant) adapter.getItem(position);

        if (participant == null) {
            return false;
        }

        LogHelper.logDebug("FRA_UCMeetingParticipants", "onItemLongClick-----position==" + position + "   name=" + participant.getNumber());

        if (participant.getPartState() != 1) {
            if (MeetingSessionState.getInstance().isActive()) {
                // 弹出成员长按dialog
                final Dialog dialog = new Dialog(getActivity(), Styles.meeting_dialog);
                dialog.setContentView(LayoutResources.meeting_dialog_participant_item);
                final View root = dialog.getWindow().getDecorView();
                final TextView setChair = (TextView) root.findViewById(ResourceIds.tv_set_chair);
                final TextView deletePart = (TextView) root.findViewById(ResourceIds.tv_delet_part);
                final TextView cancelInvited = (TextView) root.findViewById(ResourceIds.tv_cancel_invite);

                if (participant.getPartState() == 1) {
                    setChair.setEnabled(false);
                }

                // Role 0 members who are not being called get only the delete entry, relabelled. A
                // role 0 member who is being called falls through to the role 2 layout, which
                // shows only cancel invite. Role 1 gets a set-chair handler.
                switch (participant.getRole()) {
                case 0:
                    if (!adapter.isCalling(participant.getParticipantId())) {
                        setChair.setVisibility(View.GONE);
                        deletePart.setText(getString(ComponentResourceIds.str_meeting_dialog_item_set_delete));
                        break;
                    }
                    // 呼叫中的成员只能取消邀请
                case 2:
                    setChair.setVisibility(View.GONE);
                    deletePart.setVisibility(View.GONE);
                    deletePart.setEnabled(false);
                    cancelInvited.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // 设为主席
                    setChair.setOnClickListener(new ChairSetClickListener(this, participant, dialog));
                    break;
                default:
                    break;
                }

                // Both handlers are attached whatever the role, but an entry hidden above cannot
                // be tapped.
                deletePart.setOnClickListener(new ParticipantOperationClickListener(this, participant, dialog));
                cancelInvited.setOnClickListener(new CancelInvitingClickListener(this, participant, dialog));

                // The dialog can be dismissed with back or by touching outside it, with no action
                // taken.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
        return true;
    }

}
