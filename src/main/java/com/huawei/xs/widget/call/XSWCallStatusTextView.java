/*
 * Shows one call's status as text, with a call type icon on the left. The constructor focuses on
 * the active call found by CallHelper, otherwise it keeps the default id 0xFF, and it draws from
 * whatever call CallApi holds for that id. After that, setFocusSession and three local receivers,
 * registered only while attached, drive updateCallStatusText, updateCallTypeIcon and
 * showTypeChangeRejected. Most text ids are static, so they apply to every instance; an id of 0
 * falls back to built-in English text.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.call.util.CallHelper;

/**
 * Display the current call status.<br/>
 * Use {@link #setFocusSession(CallSession)}
 * to specify the call whose status is displayed.<br/>
 */
public class XSWCallStatusTextView extends TextView {
    /**
     * Drawable ids for the left icon; 0 gives that call type no icon, since
     * setCompoundDrawablesWithIntrinsicBounds treats 0 as none.
     */
    private static int audioCallTypeIconId;
    private static int videoCallTypeIconId;

    private static int incomingAudioCallTextId;
    private static int incomingVideoCallTextId;
    /**
     * Unlike the other ids this one is per instance, and when set it overrides both the incoming
     * audio and video texts for status 2.
     */
    private int incomingMeetingCallTextId;
    private static int callOutgoingTextId;
    private static int callAlertTextId;
    private static int callTalkingTextId;
    private static int callHoldTextId;
    private static int callHeldTextId;
    private static int callIdleTextId;
    static int callTypeChangeRejectedTextId;

    // Resets the focused session id to its default; the passed value is not used.
    static long resetSessionId(XSWCallStatusTextView view, long ignored) {
        // 255L is the same value the sessionId field starts with, 0xFF.
        view.sessionId = 255L;
        return 255L;
    }

    static void showTypeChangeRejected(XSWCallStatusTextView view) {
        if (callTypeChangeRejectedTextId > 0) {
            view.setText(callTypeChangeRejectedTextId);
        } else {
            view.setText("You invitation is rejected");
        }
        // Removes the call type icon along with showing the rejection text.
        view.setCompoundDrawables(null, null, null, null);
    }

    public XSWCallStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The lookup below runs even when no active call was found, using the default id 0xFF. If
        // no call matches, the view keeps whatever text and icon the layout gave it.
        CallSession session = CallHelper.findActiveCall();
        if (null != session) {
            sessionId = session.getCallId();
        }
        CallSession call1 = CallApi.getCallById(sessionId);
        if (call1 != null) {
            int callType = call1.getCallType();
            updateCallTypeIcon(callType);
            updateCallStatusText(call1.getSessionType(), callType);
        }
    }

    public XSWCallStatusTextView(Context context) {
        this(context, null);
    }

    /**
     * Field initializers run before the constructor body, so the constructor sees this default.
     */
    long sessionId = 0xFF;

    public void setFocusSession(long sessionId) {
        // When getCallById yields null, the overload below only logs and keeps the previous focus.
        setFocusSession(CallApi.getCallById(sessionId));
    }

    public void setFocusSession(CallSession session) {
        if (session == null) {
            LogHelper.logDebug("OneUIWidgetCallStatusTextView",
                    "setFocusSession invalid session");
            return;
        }
        // Only the text is refreshed; updateCallTypeIcon is not called, so the icon still shows
        // the type it last drew.
        this.sessionId = session.getCallId();
        updateCallStatusText(session.getSessionType(), session.getCallType());
    }

    private BroadcastReceiver statusReceiver = new StatusCallStatusReceiver(this);
    private BroadcastReceiver typeChangedReceiver = new StatusCallTypeReceiver(this);

    private BroadcastReceiver typeChangeRejectedReceiver = new StatusCallTypeRejectedReceiver(
            this);

    private Context context;

    @Override
    protected void onAttachedToWindow() {
        // Receivers listen only while attached; each one registered here is unregistered as the
        // same instance on detach.
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(typeChangedReceiver,
                new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(typeChangeRejectedReceiver,
                new IntentFilter("com.huawei.rcs.call.TYPE_CHANGE_REJECTED"));

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(typeChangedReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(typeChangeRejectedReceiver);
        super.onDetachedFromWindow();
    }

    public static void setAudioCallTypeIconId(int audioIconId) {
        XSWCallStatusTextView.audioCallTypeIconId = audioIconId;
    }

    public static void setVideoCallTypeIconId(int videoIconId) {
        XSWCallStatusTextView.videoCallTypeIconId = videoIconId;
    }

    /**
     * The id is read at each later status update, so views already on screen pick it up at their
     * next change.
     */
    public static void setCallOutgoginTextId(int callOutgoingText) {
        XSWCallStatusTextView.callOutgoingTextId = callOutgoingText;
    }

    public static void setIncomingAudioCallTextId(int incomingAudioCallText) {
        XSWCallStatusTextView.incomingAudioCallTextId = incomingAudioCallText;
    }

    public static void setIncomingVideoCallTextId(int incomingVideoCallText) {
        XSWCallStatusTextView.incomingVideoCallTextId = incomingVideoCallText;
    }

    public void setIncomingMeetingCallTextId(int incomingMeetingCallText) {
        this.incomingMeetingCallTextId = incomingMeetingCallText;
    }

    public static void setCallAlertTextId(int callAlertText) {
        XSWCallStatusTextView.callAlertTextId = callAlertText;
    }

    public static void setCallTalkingTextId(int callTalkingText) {
        XSWCallStatusTextView.callTalkingTextId = callTalkingText;
    }

    public static void setCallHoldTextId(int callHoldText) {
        XSWCallStatusTextView.callHoldTextId = callHoldText;
    }

    public static void setCallHeldTextId(int callHeldText) {
        XSWCallStatusTextView.callHeldTextId = callHeldText;
    }

    /**
     * @param callIdleText the callIdleText to set
     */
    public static void setCallIdleTextId(int callIdleText) {
        XSWCallStatusTextView.callIdleTextId = callIdleText;
    }

    /**
     * @param callTypeChangeRejectedText the callTypeChangeRejectedText to set
     */
    public static void setCallTypeChangeRejectedTextId(int callTypeChangeRejectedText) {
        XSWCallStatusTextView.callTypeChangeRejectedTextId = callTypeChangeRejectedText;
    }

    /**
     * Type 1 selects the video icon; every other type, unknown values included, gets the audio
     * icon.
     */
    final void updateCallTypeIcon(int type) {
        int resourceId = 0;
        if (type == 1) {
            resourceId = videoCallTypeIconId;
        } else {
            resourceId = audioCallTypeIconId;
        }
        setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
    }

    final void updateCallStatusText(int status, int type) {
        // Each case uses the configured id when it is above 0, else an English literal. Statuses
        // outside 0 to 6 leave the view unchanged.
        switch (status) {
            case 0:
                if (callIdleTextId > 0) {
                    setText(callIdleTextId);
                } else {
                    setText("Call End");
                }
                // Status 0 also removes the icon; statuses 1, 2, 3 and 6 keep it.
                setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                if (callOutgoingTextId > 0) {
                    setText(callOutgoingTextId);
                } else {
                    setText("Connecting...");
                }
                break;
            case 2:
                if (type == 1) {
                    if (incomingVideoCallTextId > 0) {
                        setText(incomingVideoCallTextId);
                    } else {
                        setText("Incoming video call");
                    }
                } else {
                    if (incomingAudioCallTextId > 0) {
                        setText(incomingAudioCallTextId);
                    } else {
                        setText("Incoming audio call");
                    }
                }
                // Checked after the audio or video choice, so a set meeting id wins. For example,
                // with status 2, type 1 and a meeting id set, the meeting text shows instead of
                // the video text.
                if (incomingMeetingCallTextId > 0) {
                    setText(incomingMeetingCallTextId);
                }
                break;
            case 3:
                if (callAlertTextId > 0) {
                    setText(callAlertTextId);
                } else {
                    setText("Dialing...");
                }
                break;
            case 4:
                if (callTalkingTextId > 0) {
                    setText(callTalkingTextId);
                } else {
                    setText("Talking...");
                }
                setCompoundDrawables(null, null, null, null);
                // Status 4 sets text and clears the icon yet hides the view, so the text shows
                // only if the view is made visible again.
                setVisibility(View.GONE);
                break;
            case 5:
                // Status 5 only hides the view and keeps the previous text.
                setVisibility(View.GONE);
                break;
            case 6:
                if (callHeldTextId > 0) {
                    setText(callHeldTextId);
                } else {
                    setText("Held");
                }
                break;
            default:
                break;
        }
    }
}
