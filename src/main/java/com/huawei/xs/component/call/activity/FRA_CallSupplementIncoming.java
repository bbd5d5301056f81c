/*
 * Shows a second incoming call while another call is in progress and offers three actions for it.
 * initViews finds the views and sets the text and icons of the two answer buttons. loadData gives
 * each of the three buttons its own listener object built around this fragment, and setListeners
 * picks the call wrapper from the sorted call list. The incoming call and its caller arrive
 * through setCallInfo, which may run before or after the views exist. For that reason both
 * setCallInfo and setListeners refresh the name, status and header image, and the refresh helpers
 * skip any view that has not been found yet.
 */
package com.huawei.xs.component.call.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.service.CallerInfo;
import com.huawei.xs.component.call.widget.XSPCallAnimationRippleView;
import com.huawei.xs.widget.call.XSWCallTimeTextView;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.Collections;
import java.util.List;

/**
 * Shows a second incoming call while another call is in progress.
 */
public class FRA_CallSupplementIncoming extends XSCallFragment {

    @Override
    protected final int getLayoutId() {
        // Layout resource the base fragment inflates; every view id looked up in initViews must
        // exist in it.
        return LayoutResources.call_fragment_008_call_supplement_incoming;
    }

    TextView nameView;
    TextView accountView;
    TextView statusView;
    ImageButton addContactButton;
    XSWCallTimeTextView callTimeView;
    ImageView callingIconView;
    XSPCallAnimationRippleView rippleView;
    ImageView headerImageView;
    FrameLayout headerContainer;
    Button terminateButton;
    Button audioAnswerButton;
    Button videoAnswerButton;
    /**
     * Set in setListeners, either from the active call service or from the second call after
     * sorting.
     */
    private CallSessionInfo callWrapper;
    /**
     * Set only by setCallInfo; together with contact it must be non-null before setListeners draws
     * anything.
     */
    CallSession call;

    CallerInfo contact;

    CallSupplementListener listener;

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        nameView = (TextView) view.findViewById(ResourceIds.tv_contact_name);
        accountView = (TextView) view.findViewById(ResourceIds.tv_contact_account);
        statusView = (TextView) view.findViewById(ResourceIds.tv_call_status);
        // The status is shown and the time is hidden because the ringing call has no talk time.
        // setListeners shows the time again only when it finds at most one call.
        statusView.setVisibility(View.VISIBLE);
        addContactButton = (ImageButton) view.findViewById(ResourceIds.ibtn_add_contact);
        callTimeView = (XSWCallTimeTextView) view.findViewById(ResourceIds.tv_call_time);
        callTimeView.setVisibility(View.GONE);
        addContactButton.setEnabled(false);
        callingIconView = (ImageView) view.findViewById(ResourceIds.iv_calling_icon);
        headerContainer = (FrameLayout) view.findViewById(ResourceIds.fl_contact_header);
        rippleView = (XSPCallAnimationRippleView)view.findViewById(ResourceIds.call_animation_ripple_view);
        headerImageView = (ImageView) view.findViewById(ResourceIds.iv_contact_header_call);

        // While the call rings, the ripple animation takes the place of the static calling icon.
        rippleView.setVisibility(View.VISIBLE);
        callingIconView.setVisibility(View.GONE);

        terminateButton = (Button) view.findViewById(ResourceIds.btn_termcall);
        audioAnswerButton = (Button) view.findViewById(ResourceIds.btn_audio_answer);
        videoAnswerButton = (Button) view.findViewById(ResourceIds.btn_video_answer);

        audioAnswerButton.setText(ComponentResourceIds.str_call_action_end_and_answer_002_009);
        videoAnswerButton.setText(ComponentResourceIds.str_call_action_hold_and_answer_002_010);

        Drawable d = getResources().getDrawable(DrawableResourceIds.dial_audio_002_end_and_answer);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have zero size. The bounds come from its minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        audioAnswerButton.setCompoundDrawables(d, null, null, null);
        d = getResources().getDrawable(DrawableResourceIds.dial_audio_002_hold_and_answer);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        videoAnswerButton.setCompoundDrawables(d, null, null, null);

        videoAnswerButton.setEnabled(true);
    }

    @Override
    protected final void loadData() {
        // Each button gets a distinct listener class, and all three are given this fragment as
        // their only argument.
        terminateButton.setOnClickListener(new SupplementIncomingAnswerListener(this));
        audioAnswerButton.setOnClickListener(new SupplementIncomingRejectListener(this));

        videoAnswerButton.setOnClickListener(new SupplementIncomingHoldListener(this));
    }

    @Override
    protected final void setListeners() {
        List<CallSession> callList = CallApi.getCallList();
        // Collections.sort reorders the returned list in place with SupplementIncomingComparator,
        // and that order decides which call sits at index 1.
        Collections.sort(callList, new SupplementIncomingComparator(this));
        // get active call to show wrapper session.
        if (callList.size() <= 1) {
            // With zero or one call, the active call service supplies the wrapper and the time
            // view is shown. With two or more calls, entry 1 of the sorted list is wrapped
            // instead.
            callWrapper = CallHelper.getActiveCallService();
            callTimeView.setVisibility(View.VISIBLE);
        } else {
            callWrapper = new CallSessionInfo(callList.get(1));
        }
        // This covers setCallInfo running before the views were created: its refresh then met null
        // views, so the data is drawn here once they exist.
        if (call != null && contact != null) {
            updateCallInfoViews();
            updateHeaderImage();
        }
    }

    /**
     * receive data
     * @param call call
     * @param callerInfo contact of incoming
     */
    public final void setCallInfo(CallSession call, CallerInfo callerInfo) {
        this.call = call;
        this.contact = callerInfo;
        updateCallInfoViews();
        updateHeaderImage();
    }

    /**
     * update name status info
     */
    private void updateCallInfoViews() {
        // Returns quietly when no call is set. contact is read without its own check, so it must
        // be non-null whenever call is.
        if (call == null) {
            return;
        }

        if (nameView != null) {
            nameView.setText(contact.name);
        }

        if (accountView != null) {
            accountView.setText(contact.number);
        }

        if (statusView != null) {
            // A call type of 0 selects the audio incoming text and the call-sign icon; any other
            // value selects the video text and the video icon.
            statusView.setText(call.getCallType() == 0 ? ComponentResourceIds.str_call_status_audio_incoming_004_002
                    : ComponentResourceIds.str_call_status_video_incoming_004_003);
            Resources resources = getActivity().getResources();
            Drawable drawable;
            if (call.getCallType() == 0) {
                drawable = resources.getDrawable(DrawableResourceIds.dial_audio_001_call_sign);
            } else {
                drawable = resources.getDrawable(DrawableResourceIds.dial_audio_001_video_sign);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * update header
     */
    private void updateHeaderImage() {
        // Without a small photo, the header keeps whatever image the layout gives it.
        if (contact.smallPhoto != null) {
            if(headerImageView!= null) {
                headerImageView.setImageBitmap(contact.smallPhoto);
            }
        }
    }
}
