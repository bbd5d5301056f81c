/*
 * Fragment for the middle area of an audio call screen, holding a contact portrait and a ripple
 * animation. initViews binds the views, hides the calling icon and shows the ripple. setListeners
 * leaves early if the call has ended; otherwise it chooses which session to show and loads its
 * portrait. The status and type-change callbacks then hide the ripple or switch to the group
 * avatar. updateRippleVisibility reads the callService that setListeners chose, and it does
 * nothing while that field is null.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWPortraitViewLarger;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.widget.XSPCallAnimationRippleView;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.Collections;
import java.util.List;

/**
 * Middle info frame of an audio call: contact portrait and ripple animation
 */
@SuppressLint("NewApi")
public class FRA_CallAudioMiddleInfo extends XSCallFragment {

    /**
     * Only ever re-enabled, in onCallStatusChanged; this class never disables it.
     */
    FrameLayout headerFrame;
    private XSWPortraitViewLarger contactHeader;

    XSPCallAnimationRippleView rippleView;
    ImageView callingIcon;
    private LinearLayout middleLayout;

    private CallSessionInfo callService;

    
    /**
     * get layout
     * 
     * @return
     */
    @Override
    protected final int getLayoutId() {

    	return LayoutResources.call_fragment_002_content_frame_audio_outgoing;
    }

    /**
     * init view
     * 
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
    	
        middleLayout = (LinearLayout) view.findViewById(ResourceIds.call_middle_layout);
        
        callingIcon = (ImageView) view.findViewById(ResourceIds.iv_calling_icon);
        
        // The calling icon starts hidden and this class never shows it again.
        callingIcon.setVisibility(View.GONE);
        
        rippleView = (XSPCallAnimationRippleView) view.findViewById(ResourceIds.call_animation_ripple_view);
        
        contactHeader = (XSWPortraitViewLarger) view.findViewById(ResourceIds.iv_contact_header_call);

        headerFrame = (FrameLayout) view.findViewById(ResourceIds.fl_contact_header);
        rippleView.setVisibility(View.VISIBLE);
    }

    /**
     * load the call session and show the contact portrait
     * 
     */
    @Override
    protected final void setListeners() {
        // When finishIfCallEnded reports true, the rest is skipped, so no session lookup or
        // portrait load runs for a call that has ended.
        if (CallStateHelper.finishIfCallEnded(getActivity())) {
            LogHelper.logDebug("XSCallFragment", "initDatas isCallIdle() finish");
            return;
        }
        // sort the call list and show the call which this fragment displays

        List<CallSession> sessionList = CallApi.getCallList();
        // The list from CallApi is sorted in place with CallAudioComparator. With two or more
        // calls, the last element after sorting is the one shown.
        Collections.sort(sessionList, new CallAudioComparator(this));
        // With zero or one call, the helper's active call service is used instead. callService is
        // dereferenced on the next line, so that helper must not return null here.
        if (sessionList.size() <= 1) {
            callService = CallHelper.getActiveCallService();
        } else {
            callService = new CallSessionInfo(sessionList.get(sessionList.size()-1));
        }
        CallSession session = callService.getCallSession();
        if (session != null) {
            if (callService.getCallSession() != null) {
                // A session with video shows the many-people avatar. Otherwise an in-progress call
                // uses loadPortrait, and any other state uses loadRemotePortrait.
                if (session.isVideoAdded()) {
                    contactHeader.setImageResource(DrawableResourceIds.call_many_people_avatar);
                } else {
                    if (callService.isInProgress()) {
                        contactHeader.setImageBitmap(callService.loadPortrait(context));
                    } else {
                        contactHeader.setImageBitmap(callService.loadRemotePortrait(context));
                    }
                }
            }
            updateRippleVisibility();
        }
    }

    @Override
    protected final void loadData() {
        // do nothing
    }

    /**
     * Every reference is null-checked, so this can be called before setListeners or before the
     * views are bound without effect.
     */
    public final void updateRippleVisibility() {
        if (callService != null) {
            CallSession callSession = callService.getCallSession();
            if (rippleView != null && callSession != null) {
                // hidden for session types 4 and 5
                rippleView.setVisibility(4 != callSession.getSessionType()
                        && 5 != callSession.getSessionType() ? View.VISIBLE
                        : View.GONE);
            }
        }
    }

    /**
     * refresh the interface when call status changes
     * 
     * @param sess
     * @param newStatus
     * @param prevstatus
     */
    @Override
    protected final void onCallStatusChanged(CallSession sess, int newStatus, int prevstatus) {
        super.onCallStatusChanged(sess, newStatus, prevstatus);

        switch (newStatus) {
        // Status 4 hides the ripple. It re-enables the header frame only when the previous status
        // was 3 and the frame is currently disabled.
        case 4:
            rippleView.setVisibility(View.GONE);
            if (3 == prevstatus
                    && !headerFrame.isEnabled()) {
                headerFrame.setEnabled(true);
            }

            break;
        // Status 6 only hides the ripple; other statuses leave the view unchanged.
        case 6:
            rippleView.setVisibility(View.GONE);
            break;

        default:
            break;
        }
    }

    /**
     * check if the call type changes
     * 
     * @param pSession
     * @param pType
     * @param pDetail
     */
    @Override
    protected final void onTypeChangeInvitation(CallSession pSession, int pType, int pDetail) {
        super.onTypeChangeInvitation(pSession, pType, pDetail);
        switch (pType) {
        // Types 0 and 1 get the same treatment as a session with video in setListeners: no ripple
        // and the many-people avatar.
        case 0:
        case 1:
            rippleView.setVisibility(View.GONE);
            contactHeader.setImageResource(DrawableResourceIds.call_many_people_avatar);
            break;
        default:
            break;
        }
    }
}
