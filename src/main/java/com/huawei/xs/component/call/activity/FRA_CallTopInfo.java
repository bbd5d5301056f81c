/*
 * Fills the top of a call screen with the peer name, account, a status text or talk time, a
 * quality indicator and an add-contact button, and keeps them in step with call events.
 * updateCallView (run from setListeners) and bindCall choose the current call, either the one
 * given or one taken from the call list, and draw its name and account. loadData then attaches a
 * QoS layout to that call's session, so a current call must already be chosen when loadData runs.
 * The status, type and type-change callbacks mostly switch between showing the status text and
 * showing the time view. Both bindCall and updateCallView first finish the activity if the call
 * has already ended.
 */
package com.huawei.xs.component.call.activity;

import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.qos.CallQosLayout;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.widget.XSWCallQosImageView;
import com.huawei.xs.widget.call.XSWCallStatusTextView;
import com.huawei.xs.widget.call.XSWCallTimeTextView;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.Collections;
import java.util.List;

/**
 * Top part of a call screen: contact name, account, call status and call time.
 */
public class FRA_CallTopInfo extends XSCallFragment
        implements View.OnClickListener
{
    private TextView nameView;
    private TextView accountView;
    XSWCallStatusTextView statusView;
    XSWCallTimeTextView timeView;
    ImageButton addContactButton;
    /**
     * Receives the QoS layout in loadData.
     */
    private XSWCallQosImageView qosView;

    /**
     * When non-empty, updateCallView shows this text in place of the time.
     */
    private String statusText;
    /**
     * Call whose name, status and time the header shows. It is replaced by bindCall and
     * updateCallView and refreshed by type-change status 1.
     */
    private CallSessionInfo currentCall;
    private CallQosLayout qosLayout;
    
    /**
     * Created together with the fragment, so it posts to the looper of the constructing thread; it
     * runs the delayed visibility task.
     */
    private Handler handler = new Handler();
    
    /**
     * get name textview
     * @return name view
     */
    public final TextView getNameView()
    {
        return nameView;
    }

    /**
     * Shows the given call, or the active call when null. Unlike updateCallView, it ignores the
     * arguments bundle, the custom contact and participant lists, and it adds no +86 prefix.
     */
    public final void bindCall(CallSessionInfo call)
    {
        if (!CallStateHelper.finishIfCallEnded(getActivity()))
        {
            if (call != null)
            {
                currentCall = call;
            }
            else
            {
                currentCall = CallHelper.getActiveCallService();
            }
            String name = currentCall.getRemoteName();
            // fall back to the peer address
            if (TextUtils.isEmpty(name))
            {
                name = currentCall.getCallSession().getPeerAccount().getAddress();
            }

            // show fullName or unknown
            showName(name);
            // The same string drives both name and account; showAccount cuts it down to its user
            // part.
            showAccount(name);
            timeView.setFocusSession(currentCall.getCallSession());
            statusView.setFocusSession(currentCall.getCallSession());
            // update call Status
            updateCallState(currentCall);
        }
        else
        {
            LogHelper.logDebug("XSCallFragment", "initDatas isCallIdle() finish");
            return;
        }
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.call_fragment_001_top_frame;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState)
    {

        nameView = (TextView) view.findViewById(ResourceIds.tv_contact_name);
        statusView = (XSWCallStatusTextView) view.findViewById(ResourceIds.tv_call_status);
        timeView = (XSWCallTimeTextView) view.findViewById(ResourceIds.tv_call_time);
        addContactButton = (ImageButton) view.findViewById(ResourceIds.ibtn_add_contact);
        accountView = (TextView) view.findViewById(ResourceIds.tv_contact_account);
        qosView = (XSWCallQosImageView) view.findViewById(ResourceIds.iv_mobile_signal);

    }

    @Override
    protected final void setListeners()
    {
        updateCallView(null);
    }

    private void updateCallView(CallSessionInfo call)
    {

        if (CallStateHelper.finishIfCallEnded(getActivity()))
        {
            LogHelper.logDebug("XSCallFragment", "initDatas isCallIdle() finish");
            return;
        }

        boolean isCallMeetingInvite = false;
        boolean showAddButton = true;
        boolean isAudioCallInvite = false;

        UcContact customContactInfo = null;
        // A missing key reads as false. With no arguments bundle at all, showAddButton keeps true,
        // so the button stays enabled and visible.
        Bundle bundle = this.getArguments();
        if (bundle != null)
        {
            isCallMeetingInvite = bundle.getBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", false);
            isAudioCallInvite = bundle.getBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_AUDIO_CALL_INCOMING", false);
            showAddButton = bundle.getBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_ADD_CONTACT_BUTTON_SHOW", false);

        }

        // The hosting activity's intent is read only while the fragment is attached.
        if (this.isAdded())
        {

            customContactInfo = (UcContact) getActivity().getIntent().getSerializableExtra(
                    "custom_contact");
        }

        addContactButton.setEnabled(showAddButton);

        if (call != null)
        {
            currentCall = call;
        }
        else
        {
            List<CallSession> calls = CallApi.getCallList();
            Collections.sort(calls, new TopInfoComparator(this));
            // With at most one call, the active call is used and the time is shown; otherwise
            // entry 1 of the list sorted by TopInfoComparator is used.
            if (calls.size() <= 1)
            {
                currentCall = CallHelper.getActiveCallService();
                timeView.setVisibility(View.VISIBLE);
            }
            else
            {
                currentCall = new CallSessionInfo(calls.get(1));
            }
        }
        // When both flags are set, the meeting flag wins over the audio flag.
        if (isCallMeetingInvite)
        {

            statusView.setIncomingMeetingCallTextId(ComponentResourceIds.str_call_status_meeting_incoming_004_013);
        }
        else if (isAudioCallInvite)
        {
            statusView.setIncomingMeetingCallTextId(ComponentResourceIds.str_call_status_audio_incoming_004_002);
        }

        // set show or hide the addcontact button
        if (showAddButton)
        {
            addContactButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the button's space, so the layout does not shift.
            addContactButton.setVisibility(View.INVISIBLE);
        }

        timeView.setFocusSession(currentCall.getCallSession());
        statusView.setFocusSession(currentCall.getCallSession());

        // A call with a participant list shows a fixed three-party label and hides the account.
        if (currentCall.hasParticipantList())
        {
            accountView.setVisibility(View.GONE);
            nameView.setText(ComponentResourceIds.str_three_party_call);
        }
        else
        {
            String name = currentCall.getRemoteName();
            // fall back to the peer address
            if (TextUtils.isEmpty(name))
            {
                name = currentCall.getCallSession().getPeerAccount().getAddress();
            }

            // trans name to Uri
            if (!TextUtils.isEmpty(name) && !name.contains("tel:")
                    && PhoneNumberUtils.isGlobalPhoneNumber(name))
            {
                // A global phone number without "tel:" gets "+86" in front unless the text already
                // contains it anywhere, and then becomes a URI. For example, "12345" turns into
                // "+8612345" before toUri.
                if (!name.contains("+86"))
                {
                    name = "+86" + name;
                }
                name = NumberUtils.toUri(name);
            }

            // A custom contact of type 1 from the intent overrides the name shown, but the account
            // still comes from name.
            if (customContactInfo != null && customContactInfo.contactType == 1)
            {
                nameView.setText(customContactInfo.name);
            }
            else
            {
                showName(name);
            }
            showAccount(name);
        }

        if (!TextUtils.isEmpty(statusText))
        {
            statusView.setText(statusText);
            statusView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
        }

        // update call Status
        updateCallState(currentCall);
    }

    @Override
    protected final void loadData()
    {
        addContactButton.setOnClickListener(this);
        // currentCall must be set by now, which setListeners or bindCall does.
        qosLayout = new CallQosLayout(context, currentCall.getCallSession());
        qosLayout.attachTo(qosView);
    }

    @Override
    public void onDestroy()
    {
        // loadData runs once per fragment, so the QoS layout is released with the fragment.
        if (qosLayout != null)
        {
            qosLayout.release();
        }
        super.onDestroy();
    }

    @Override
    protected final void onCallStatusChanged(CallSession call, int fromStatus, int toStatus)
    {
        super.onCallStatusChanged(call, fromStatus, toStatus);

        switch(fromStatus)
        {
            case 0:
                // Leaving status 0 swaps the time for the status text, but only for the call this
                // header shows.
                if (currentCall.getSessionId() == call.getCallId())
                {
                    timeView.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                }
                break;

            case 4:
                // A move from 4 to 5 redraws the header for this call and, with fewer than two
                // sessions, shows and enables the add button. Any move out of status 4 then shows
                // the time, and a call of type 1 hides the add button again.
                if (toStatus == 5)
                {
                    updateCallView(new CallSessionInfo(call));
                    if (CallManager.getSessionCount()<2)
                    {
                        addContactButton.setVisibility(View.VISIBLE);
                        addContactButton.setEnabled(true);
                    }
                }
                timeView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                
                if (call.getCallType() == 1)
                {
                    addContactButton.setVisibility(View.INVISIBLE);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected final void onTypeChangeInvitation(CallSession call, int status, int errCode)
    {
        super.onTypeChangeInvitation(call, status, errCode);

        switch(status)
        {
            // Statuses 0 and 1 switch the header to the three-party layout. Status 0 also sets
            // CallComponent.pushEnabled.
            case 0:
                timeView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                accountView.setVisibility(View.GONE);
                addContactButton.setVisibility(View.INVISIBLE);
                nameView.setText(ComponentResourceIds.str_three_party_call);
                CallComponent.pushEnabled = true;
                break;
                
            case 1:
                // Status 1 first refreshes the current call from the event's call.
                currentCall.refresh(call);
                timeView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                accountView.setVisibility(View.GONE);
                addContactButton.setVisibility(View.INVISIBLE);
                nameView.setText(ComponentResourceIds.str_three_party_call);
                break;
                
            // Statuses 2 and 3 only swap the status text for the time.
            case 2:
                timeView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                break;
                
            case 3:
                timeView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected final void onTypeChangeRejected(ConfParticipant participant, int reason)
    {
    }

    @Override
    protected final void onConferenceParticipantsChanged(List participants)
    {
    }

    @Override
    protected final void onTypeChanged(CallSession call, int fromType, int toType)
    {
        super.onTypeChanged(call, fromType, toType);
        // Every completed type change shows the time and hides the status text.
        timeView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == ResourceIds.ibtn_add_contact)
        {
            // Starts the single-contact picker from the hosting activity with 1101 as its code.
            ContactLauncher.selectSingleEabContact(getActivity(), 1101);

        }
    }

    /**
     * The button is always made visible. state only controls whether it is enabled. The null check
     * covers calls made before initViews.
     */
    public final void setAddContactVisible(boolean state)
    {
        if (addContactButton != null)
        {
            addContactButton.setEnabled(state);
            addContactButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show name
     * @param contactName contact
     */
    private void showName(String contactName)
    {
        // An empty contactName leaves nameView unchanged.
        String displayName = "";
        if (!TextUtils.isEmpty(contactName))
        {
            //  extract user part from number
            String detail = ContactInfoUtil.getContactDetail(contactName);
            // The lookup order is the contact detail, then the display name, then the raw string.
            // The chosen string is cut to its user part and stripped of the tel prefix.
            if (TextUtils.isEmpty(detail))
            {
                detail = ContactInfoUtil.getDisplayNameOrNull(contactName);
            }
            
            if(!TextUtils.isEmpty(detail)) 
            {  
                displayName = ContactInfoUtil.removeTelPrefix(ContactInfoUtil.extractUserPart(detail));
                // The result is stored on currentCall; nameView then shows that stored display
                // name, or the unknown-name string when it is empty.
                currentCall.setDisplayName(displayName);
            }
            else 
            {
                displayName = ContactInfoUtil.removeTelPrefix(ContactInfoUtil.extractUserPart(contactName));
                currentCall.setDisplayName(displayName);
            }
            
            if (!TextUtils.isEmpty(currentCall.getDisplayName()))
            {
                nameView.setText(currentCall.getDisplayName());
            }
            else
            {
                // if no name found, show unknown str.
                nameView.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
            }
        }
    }
    /**
     * show account
     * @param contactNumber number
     */
    private void showAccount(String contactNumber)
    {
        String displayNumber = "";
        // An empty number leaves the account text unchanged.
        if (!TextUtils.isEmpty(contactNumber))
        {
            //  extract user part from number
            displayNumber = ContactInfoUtil.extractUserPart(contactNumber);   
            displayNumber = ContactInfoUtil.removeTelPrefix(displayNumber);
            accountView.setText(displayNumber);
        }
    }
    /**
    * update call status
    * @param call call
    */
    private void updateCallState(CallSessionInfo call)
    {
        CallSession session = call.getCallSession();
        // Without a session there is nothing to update.
        if (session == null)
        {
            return;
        }

        // in the audio call screen, sessions of type 4 or 5 run a delayed task after one second
        if (4 == session.getSessionType()
                || 5 == session.getSessionType())
        {
            // Only the audio call activity gets the delayed task, which runs on this fragment's
            // handler.
            if (getActivity() instanceof ACT_CallAudioCall)
            {
                handler.postDelayed(new TopInfoVisibilityTask(this), 1000L);
            }
        }

        // sessions of type 2 show the incoming audio call status instead of the time
        if (2 == session.getSessionType())
        {
            if (getActivity() instanceof ACT_CallAudioCall)
            {
                statusView.setIncomingMeetingCallTextId(ComponentResourceIds.str_call_status_audio_incoming_004_002);
                timeView.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
            }
        }

    }

}
