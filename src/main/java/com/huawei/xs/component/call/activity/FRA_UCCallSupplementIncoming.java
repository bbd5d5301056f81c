/*
 * Builds the screen shown for a second incoming call, with a terminate button and two answer
 * buttons. initViews fetches the views and sets their starting state: call time hidden,
 * add-contact disabled, ripple visible and calling icon hidden. It then relabels the audio and
 * video answer buttons as end-and-answer and hold-and-answer, each with a matching icon. loadData
 * attaches a click listener to each of the three buttons, passing this fragment to every listener.
 * setListeners adds nothing.
 */
package com.huawei.xs.component.call.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.widget.XSPCallAnimationRippleView;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.call.XSWCallTimeTextView;

public class FRA_UCCallSupplementIncoming extends XSFragment
{
    TextView callStatusView;
    CallSession call;
    UCSupplementCallback callActionListener;
    TextView nameView;
    TextView accountView;
    ImageButton addContactButton;
    XSWCallTimeTextView callTimeView;
    XSPCallAnimationRippleView rippleView;
    ImageView callingIcon;
    ImageView contactHeaderView;
    FrameLayout contactHeaderFrame;
    Button terminateButton;
    Button audioAnswerButton;
    Button videoAnswerButton;
    
    @Override
    
    protected final int getLayoutId()
    {
        return LayoutResources.call_fragment_008_call_supplement_incoming;
    }
    
    @Override
    
    protected final void initViews(View view, Bundle bundle)
    {
        nameView = (TextView)view.findViewById(ResourceIds.tv_contact_name);
        accountView = (TextView)view.findViewById(ResourceIds.tv_contact_account);
        callStatusView = (TextView)view.findViewById(ResourceIds.tv_call_status);
        addContactButton = (ImageButton)view.findViewById(ResourceIds.ibtn_add_contact);
        callTimeView = (XSWCallTimeTextView)view.findViewById(ResourceIds.tv_call_time);
        callTimeView.setVisibility(View.GONE);
        addContactButton.setEnabled(false);
        
        callingIcon = (ImageView)view.findViewById(ResourceIds.iv_calling_icon);
        contactHeaderFrame = (FrameLayout)view.findViewById(ResourceIds.fl_contact_header);
        rippleView = (XSPCallAnimationRippleView)view.findViewById(ResourceIds.call_animation_ripple_view);
        contactHeaderView = (ImageView)view.findViewById(ResourceIds.iv_contact_header_call);
        rippleView.setVisibility(View.VISIBLE);
        callingIcon.setVisibility(View.GONE);
        
        terminateButton = (Button)view.findViewById(ResourceIds.btn_termcall);
        audioAnswerButton = (Button)view.findViewById(ResourceIds.btn_audio_answer);
        videoAnswerButton = (Button)view.findViewById(ResourceIds.btn_video_answer);
        // The buttons keep their audio and video answer ids but carry the end-and-answer and
        // hold-and-answer labels. The listeners attached in loadData decide what each press does.
        audioAnswerButton.setText(ComponentResourceIds.str_call_action_end_and_answer_002_009);
        videoAnswerButton.setText(ComponentResourceIds.str_call_action_hold_and_answer_002_010);
        Drawable endCall = getResources().getDrawable(DrawableResourceIds.dial_audio_002_end_and_answer);
        Drawable holdCall = getResources().getDrawable(DrawableResourceIds.dial_audio_002_hold_and_answer);
        
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are first
        // set to the drawable's minimum size. If they were left empty, no icon would show beside
        // the label.
        endCall.setBounds(0, 0, endCall.getMinimumWidth(), endCall.getMinimumHeight());
        audioAnswerButton.setCompoundDrawables(endCall, null, null, null);
        
        holdCall.setBounds(0, 0, holdCall.getMinimumWidth(), holdCall.getMinimumHeight());
        videoAnswerButton.setCompoundDrawables(holdCall, null, null, null);
        // The hold-and-answer button is explicitly enabled, whatever state the layout gave it.
        videoAnswerButton.setEnabled(true);
    }
    
    @Override
    
    protected final void loadData()
    {
        // Listeners are attached in loadData, after initViews has filled the button fields they
        // are set on. Each listener gets this fragment so it can act on the call screen.
        terminateButton.setOnClickListener(new UCSupplementClickListener(this));
        audioAnswerButton.setOnClickListener(new UCSupplementSecondClickListener(this));
        videoAnswerButton.setOnClickListener(new UCSupplementDisableListener(this));
    }

    @Override
    
    protected final void setListeners()
    {
    }
}
