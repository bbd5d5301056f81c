/*
 * Shows the contact portrait and a ripple animation in the middle area of a call screen, choosing
 * which call to describe from the current call list. initViews binds the views, hides the calling
 * icon and shows the ripple. setListeners then picks the call, loads its portrait and decides
 * whether the ripple stays visible. onCallStatusChanged can later hide the ripple and re-enable
 * the header frame. callService is set only in setListeners.
 */
package com.huawei.xs.component.call.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSWPortraitViewLarger;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.widget.XSPCallAnimationRippleView;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.util.CallHelper;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.Collections;
import java.util.List;

public class FRA_CallVideoMiddleInfo extends XSCallFragment
{
    XSPCallAnimationRippleView rippleView;
    /**
     * Call whose portrait is shown. It stays null when setListeners returns early because the call
     * has ended.
     */
    private CallSessionInfo callService;
    ImageView callingIcon;
    private XSWPortraitViewLarger contactHeaderView;
    FrameLayout contactHeaderFrame;
    
    @Override
    
    protected final int getLayoutId()
    {
        return LayoutResources.call_fragment_002_content_frame_audio_outgoing;
    }
    
    @Override
    
    protected final void initViews(View view, Bundle bundle)
    {
        callingIcon = (ImageView)view.findViewById(ResourceIds.iv_calling_icon);
        callingIcon.setVisibility(View.GONE);
        rippleView = (XSPCallAnimationRippleView)view.findViewById(ResourceIds.call_animation_ripple_view);
        contactHeaderView = (XSWPortraitViewLarger)view.findViewById(ResourceIds.iv_contact_header_call);
        contactHeaderFrame = (FrameLayout)view.findViewById(ResourceIds.fl_contact_header);
        
        rippleView.setVisibility(View.VISIBLE);
    }
    
    @Override
    
    protected final void loadData()
    {
      
    }
    
    @Override
    
    protected final void setListeners()
    {
        // A true result from the helper means the call is over. Nothing below runs, and
        // callService is left unset.
        if (CallStateHelper.finishIfCallEnded(getActivity()))
        {
            LogHelper.logDebug("XSCallFragment", "initDatas isCallIdle() finish");
            return;
        }
        
        List calls = CallApi.getCallList();
        
        // Sorting with VideoMiddleInfoComparator fixes which call sits at index 1. With two or
        // more calls the fragment describes that second entry, so for a sorted list [A, B] it
        // shows B.
        Collections.sort(calls, new VideoMiddleInfoComparator(this));
        // With zero or one call the sorted list is not used, and the helper's active call is shown
        // instead.
        if (calls.size() <= 1)
        {
            callService = CallHelper.getActiveCallService();
        }
        else
        {
            callService = new CallSessionInfo((CallSession)calls.get(1));
        }
        // A call info without a session leaves both the portrait and the ripple untouched.
        if (callService.getCallSession() == null)
        {
            return;
        }
        
        if (callService.getCallSession() != null)
        {
            if (callService.getCallSession() != null)
            {
                
                // A call in progress uses loadPortrait. Any other state uses the remote party's
                // portrait.
                if (callService.isInProgress())
                {
                    contactHeaderView.setImageBitmap(callService.loadPortrait(context));
                }
                else
                {
                    contactHeaderView.setImageBitmap(callService.loadRemotePortrait(context));
                }
            }
        }
        
        CallSessionInfo info = callService;
        if (info != null) {
			CallSession session = info.getCallSession();
			if (rippleView != null && session != null) {
				// the ripple stays hidden for session types 4 and 5
				rippleView.setVisibility(
						4 != session.getSessionType()
								&& 5 != session.getSessionType() ? View.VISIBLE
								: View.GONE);
			}
		}
    }
    
    @Override
    protected final void onCallStatusChanged(CallSession session, int status, int reason)
    {
        super.onCallStatusChanged(session, status, reason);
        switch (status)
        {
        
            // Status 4 always hides the ripple. The header frame is re-enabled only when the
            // reason is 3 and the frame is currently disabled.
            case 4:
                rippleView.setVisibility(View.GONE);
                if (reason == 3 && !contactHeaderFrame.isEnabled())
                {
                    contactHeaderFrame.setEnabled(true);
                }
                break;
                
            default:
        }
    }
    
}
