/*
 * Shows two concurrent calls in two rows, marking the current one as talking in green and the
 * other as holding in red, and lets the user pick the other one. showCalls sorts the call list,
 * resolves the first two entries to contacts and tags each row with its call id. onClick reads
 * that tag and passes any id that differs from the current call to listener. selectCall makes a
 * given id current and redraws both rows. setListeners starts with the active call as current, and
 * loadData attaches the click handler to both rows.
 */
package com.huawei.xs.component.call.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.qos.CallUiUtil;
import com.huawei.xs.component.call.service.CallerInfo;
import com.huawei.xs.widget.call.XSWCallTimeTextView;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.Collections;
import java.util.List;

/**
 * Shows two calls, one talking and one held.<br/>
 * Tapping the call that is not the current one reports its id to the listener.
 */
public class FRA_CallSupplementInfo extends XSCallFragment
        implements View.OnClickListener
{
    /** 
     * Add contact button.
     */
     ImageButton addContactButton;

     View firstCallInfo;
     TextView firstNameView;
     TextView firstAccountView;
     TextView firstStatusView;
     XSWCallTimeTextView firstCallTimeView;

     View secondCallInfo;
     TextView secondNameView;
     TextView secondAccountView;
     TextView secondStatusView;
     XSWCallTimeTextView secondCallTimeView;

     CallerInfo contactInfo = null;
     /**
      * Id of the current call, set in setListeners and by selectCall.
      */
     Long currentCallId;

    /**
     * Decides which row reads as talking; showCalls sets it and selectCall replaces it.
     */
    private CallSessionInfo currentCall;

    /**
     * calls list.
     */
     List calls;
    
    /**
     * Receives the ids of rows the user taps; while it is null, taps are ignored.
     */
    LongValueListener listener;
    
    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.call_fragment_001_top_frame_001;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState)
    {
        // add contact button.
        addContactButton = (ImageButton) view.findViewById(ResourceIds.ibtn_add_contact);
        addContactButton.setEnabled(false);
        
        firstCallInfo = view.findViewById(ResourceIds.rl_first_call_info);
        firstNameView = (TextView) view.findViewById(ResourceIds.tv_first_contact_name);
        firstAccountView = (TextView) view.findViewById(ResourceIds.tv_first_contact_account);
        firstStatusView = (TextView) view.findViewById(ResourceIds.tv_first_call_status);
        firstCallTimeView = (XSWCallTimeTextView) view.findViewById(ResourceIds.tv_first_call_time);
        
        secondCallInfo = view.findViewById(ResourceIds.rl_second_call_info);
        secondNameView = (TextView) view.findViewById(ResourceIds.tv_second_contact_name);
        secondAccountView = (TextView) view.findViewById(ResourceIds.tv_second_contact_account);
        secondStatusView = (TextView) view.findViewById(ResourceIds.tv_second_call_status);
        secondCallTimeView = (XSWCallTimeTextView) view.findViewById(ResourceIds.tv_second_call_time);
    }

    @Override
    protected final void setListeners()
    {
        // Passing null makes showCalls take the active call service as the current call.
        showCalls(null);
        
        if (currentCall != null)
        {
            currentCallId = currentCall.getSessionId();
        }
    }

    @Override
    protected final void loadData()
    {
        firstCallInfo.setOnClickListener(this);
        secondCallInfo.setOnClickListener(this);
    }

    /**
     * show two calls.
     */
    private void showCalls(CallSessionInfo call)
    {
        // Rows follow the order set by SupplementInfoComparator, not the order in which the SDK
        // returns the calls.
        calls = CallApi.getCallList();
        Collections.sort(calls, new SupplementInfoComparator(this));
        // When the call has ended, the activity is finished, nothing is drawn and currentCall
        // keeps its previous value.
        if (CallStateHelper.finishIfCallEnded(getActivity()))
        {
            LogHelper.logDebug("XSCallFragment", "initDatas isCallIdle() finish");
            return;
        }
        
        if (call != null)
        {
            currentCall = call;
        }
        else
        {
            currentCall = CallHelper.getActiveCallService();
        }
        
        // Both rows read entries 0 and 1 without a size check, so the sorted list must hold at
        // least two calls at this point.
        boolean isTalk;
        String number;
        Long callId;
        
        // display first.
        number = ((CallSession)calls.get(0)).getPeerAccount().getAddress();
        // When the peer account has no address, getSipPeerInfo(3) supplies the number instead.
        if (TextUtils.isEmpty(number))
        {
            number = ((CallSession)calls.get(0)).getSipPeerInfo(3);
        }
        
        contactInfo = CallUiUtil.buildCallContact(context, number, ((CallSession)calls.get(0)).getCallId());
        callId = ((CallSession)calls.get(0)).getCallId();
        // A row reads as talking when its call id equals the current session id. For example, with
        // row ids 7 and 9 and current session 9, row one shows holding in red and row two shows
        // talking in green.
        isTalk = (callId == currentCall.getSessionId());
        firstNameView.setText(contactInfo.name);
        firstAccountView.setText(contactInfo.number);
        firstStatusView.setText(getStatusText(isTalk));
        firstStatusView.setTextColor(getStatusColor(isTalk));
        // The tag carries the call id to onClick.
        firstCallInfo.setTag(callId);
        // Each time view follows its own row's call, not the current call.
        firstCallTimeView.setFocusSession(callId);
        firstCallTimeView.setVisibility(View.VISIBLE);
        
        // then show second.
        number = ((CallSession)calls.get(1)).getPeerAccount().getAddress();
        if (TextUtils.isEmpty(number))
        {
            number = ((CallSession)calls.get(1)).getSipPeerInfo(3);
        }
        
        contactInfo = CallUiUtil.buildCallContact(context, number, ((CallSession)calls.get(1)).getCallId());
        callId = ((CallSession)calls.get(1)).getCallId();
        isTalk = (callId == currentCall.getSessionId());
        secondNameView.setText(contactInfo.name);
        secondAccountView.setText(contactInfo.number);
        secondStatusView.setText(getStatusText(isTalk));
        secondStatusView.setTextColor(getStatusColor(isTalk));
        secondCallInfo.setTag(callId);
        secondCallTimeView.setFocusSession(callId);
        secondCallTimeView.setVisibility(View.VISIBLE);
    }
    
    /**
     * select call.
     * @param callId id of the call to select
     */
    public final void selectCall(Long callId)
    {
        // Looks up the session by id and wraps it; showCalls then redraws both rows with that call
        // as current.
        currentCallId = callId;
        CallSession callSession = CallApi.getCallById(currentCallId);
        currentCall = new CallSessionInfo(callSession);
        
        showCalls(currentCall);
    }

    /**
     * get the status text.
     */
    private String getStatusText(boolean isTalkStatus)
    {
    	return isTalkStatus ? getActivity().getString(ComponentResourceIds.str_call_status_talking_004_014) : getActivity()
                .getString(ComponentResourceIds.str_call_status_holding_004_015);
    }
    
    /**
     * get the status color.
     */
    private static int getStatusColor(boolean isTalkStatus)
    {
        return isTalkStatus ? Color.GREEN : Color.RED;
    }

    @Override
    public void onClick(View v)
    {
        Object tag = v.getTag();
        if (tag != null)
        {
            Long id = (Long)tag;
            // A tap on the current call's row, or a tap made while no listener is set, does
            // nothing.
            if (id != null && id != currentCall.getSessionId() && listener != null)
            {
                listener.onIdReceived(id);
            }
        }
    }

}
