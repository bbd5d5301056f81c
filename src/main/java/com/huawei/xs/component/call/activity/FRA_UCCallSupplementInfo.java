/*
 * Shows two calls in two rows at the top of a call screen. Each row has a name, a number, a
 * talking or holding status and a running call timer, and either row can be tapped. initViews
 * binds both rows and loadData makes both rows click targets. setListeners fills the rows from
 * callMap, marking as talking the entry whose key equals activeCallId. callMap and activeCallId
 * must be set before setListeners runs, or the rows stay blank. Each row's timer is bound only
 * once, so a later refresh updates just the text and status.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.service.CallerInfo;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.call.XSWCallTimeTextView;

import java.util.Iterator;
import java.util.Map;

@SuppressLint("ValidFragment")
public class FRA_UCCallSupplementInfo extends XSFragment implements View.OnClickListener
{
    TextView firstStatusView;
    TextView secondStatusView;
    TextView firstNameView;
    TextView firstAccountView;
    TextView secondNameView;
    TextView secondAccountView;
    
    ImageButton addContactButton;
    
    /**
     * Set once a row's timer has been bound to a call, so later passes through setListeners keep
     * that first binding.
     */
    boolean firstTimerStarted;
    boolean secondTimerStarted;
    
    /**
     * Maps a call id (Long) to its CallerInfo. The key iteration order decides which call fills
     * which row.
     */
    Map callMap;
    /**
     * Id of the call that is currently talking. It is compared by value with each key of callMap.
     */
    Long activeCallId;
    
    XSWCallTimeTextView firstCallTimeView;
    XSWCallTimeTextView secondCallTimeView;
    
    View firstCallInfoView;
    View secondCallInfoView;
    
    @Override
    
    protected final int getLayoutId()
    {
        return LayoutResources.call_fragment_001_top_frame_001;
    }
    
    @Override
    
    protected final void initViews(View view, Bundle bundle)
    {
        addContactButton = (ImageButton)view.findViewById(ResourceIds.ibtn_add_contact);
        addContactButton.setEnabled(false);
        
        firstCallInfoView = view.findViewById(ResourceIds.rl_first_call_info);
        firstNameView = (TextView)view.findViewById(ResourceIds.tv_first_contact_name);
        firstAccountView = (TextView)view.findViewById(ResourceIds.tv_first_contact_account);
        firstStatusView = (TextView)view.findViewById(ResourceIds.tv_first_call_status);
        firstCallTimeView = (XSWCallTimeTextView)view.findViewById(ResourceIds.tv_first_call_time);
        
        secondCallInfoView = view.findViewById(ResourceIds.rl_second_call_info);
        secondNameView = (TextView)view.findViewById(ResourceIds.tv_second_contact_name);
        secondAccountView = (TextView)view.findViewById(ResourceIds.tv_second_contact_account);
        secondStatusView = (TextView)view.findViewById(ResourceIds.tv_second_call_status);
        secondCallTimeView = (XSWCallTimeTextView)view.findViewById(ResourceIds.tv_second_call_time);
    }
    
    @Override
    
    protected final void loadData()
    {
        firstCallInfoView.setOnClickListener(this);
        secondCallInfoView.setOnClickListener(this);
    }
    
    @Override
    
    protected final void setListeners()
    {
    	if (callMap != null && activeCallId != null)
        {
            int index = 0;
            Iterator iterator = callMap.keySet().iterator();
            while (iterator.hasNext())
            {
                Long callId = (Long)iterator.next();
                CallerInfo callerInfo = (CallerInfo)callMap.get(callId);
                // index 0 fills the first row and every later entry fills the second. With three
                // entries, the third therefore overwrites the second row's text.
                if (index == 0)
                {
                    // The ids are compared as long values because two Long objects outside the
                    // small cached range are not equal under ==.
                    boolean isActive = (callId.longValue() == activeCallId.longValue());
                    
                    firstNameView.setText(callerInfo.name);
                    firstAccountView.setText(callerInfo.number);
                    firstStatusView.setText(getCallStatusText(isActive));
                    firstStatusView.setTextColor(getCallStatusColor(isActive));
                    // The tag holds the call id, which onClick reads back.
                    firstCallInfoView.setTag(callId);
                    
                    if (!firstTimerStarted)
                    {
                        LogHelper.logDebug("FRA_UCCallSupplementInfo", "initFirstCallInfoItemView -- startCallTimeTask");
                        firstCallTimeView.setFocusSession(callId.longValue());
                        firstTimerStarted = true;
                    }
                }
                else
                {
                    boolean isActive = (callId.longValue() == activeCallId.longValue());
                    secondNameView.setText(callerInfo.name);
                    secondAccountView.setText(callerInfo.number);
                    secondStatusView.setText(getCallStatusText(isActive));
                    secondStatusView.setTextColor(getCallStatusColor(isActive));
                    
                    // Unlike the first row, the second row's tag is set only on this first pass,
                    // together with its timer.
                    if (!secondTimerStarted)
                    {
                        LogHelper.logDebug("FRA_UCCallSupplementInfo", "initSecondCallInfoItemView -- startCallTimeTask");
                        secondCallInfoView.setTag(callId);
                        secondCallTimeView.setFocusSession(callId.longValue());
                        secondTimerStarted = true;
                        
                    }
                }
                index++;
            }
        }
    }
    
    
    /**
     * Picks the talking or the holding label. The fragment must be attached, since getActivity
     * supplies the strings.
     */
    private String getCallStatusText(boolean isActive)
    {
        if (isActive)
        {
            return getActivity().getString(ComponentResourceIds.str_call_status_talking_004_014);
        }
        else
        {
            return getActivity().getString(ComponentResourceIds.str_call_status_holding_004_015);
        }
    }
    
    /**
     * Returns opaque green as an ARGB int for a talking call and opaque red for a held one.
     */
    private static int getCallStatusColor(boolean isTalking)
    {
        if (isTalking)
        {
            return 0xFF00FF00;
        }
        else
        {
            return 0xFFFF0000;
        }
    }
    
    @Override
    public void onClick(View view)
    {
        // Ignores a row that has no call id tag, and the row of the call that is already active.
        Object tag = view.getTag();
        if (tag == null)
        {
            return;
        }
        Long callId = (Long)tag;
        if (callId == null)
        {
            return;
        }
        if (callId.longValue() == activeCallId.longValue())
        {
            return;
        }
    }
    
}
