/*
 * Runs a per-second timer for one call's connected time. The focused id comes from CallHelper's
 * active call at construction, otherwise it stays 0xFF, and setFocusSession can change it.
 * Attaching registers three local receivers and starts the timer when the call's session type is
 * 4, setVisibility starts it for type 4 or 5, and detaching unregisters the receivers and stops
 * it.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Display current call connected time.<br/>
 * Use {@link #setFocusSession(CallSession)} to specify the call whose time is displayed.<br/>
 */

public class XSWCallTimeTextView extends TextView {
    static int getElapsedSeconds(XSWCallTimeTextView view) {
        CallSession callSession = CallApi.getCallById(view.sessionId);
        // The start timestamp is in milliseconds. For example, a start 65,400 ms before now gives
        // 65 seconds, truncated. With no call for sessionId the result is 0.
        return callSession != null ? (int) ((System.currentTimeMillis() - callSession.getStartTimestamp()) / 1000L) : 0;
    }

    public XSWCallTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        CallSession session = CallHelper.findActiveCall();
        if (null != session) {
            sessionId = session.getCallId();
        }
    }

    public XSWCallTimeTextView(Context context) {
        this(context, null);
    }

    /**
     * Created on the thread that builds the view, so runnables posted to it run there, not on the
     * Timer thread.
     */
    Handler handler = new Handler();

    /**
     * Reset to 0 whenever a new timer starts.
     */
    int elapsedSeconds;// elapsed time

    private Timer timer = null;
    long sessionId = 0xFF;
    CallSession session = null;

    private BroadcastReceiver statusReceiver = new CallTimeStatusReceiver(this);
    private BroadcastReceiver confPtptReceiver = new ConferenceParticipantReceiver(this);
    private BroadcastReceiver confStatusReceiver = new ConferenceTimeReceiver(this);
    private Context context;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(confStatusReceiver,
                new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(confPtptReceiver,
                new IntentFilter("com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT"));
        CallSession callSession = CallApi.getCallById(sessionId);
        if (null != callSession) {
            int sessionType = callSession.getSessionType();
            if (4 == sessionType) {
                startTimer();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        CallSession callSession = CallApi.getCallById(sessionId);
        if (null != callSession) {
            int sessionType = callSession.getSessionType();
            // Starts the timer whatever visibility is requested, GONE included; this method never
            // stops it.
            if ((4 == sessionType) ||
                    (5 == sessionType)) {
                startTimer();
            }
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(
                statusReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(
                confStatusReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(
                confPtptReceiver);
        // Stopping here lets a later attach start a fresh timer.
        stopTimer();
    }

    public void setFocusSession(long sessionId) {
        // Only the id changes; a running timer keeps going and is not restarted for the new call.
        this.sessionId = sessionId;
    }

    public void setFocusSession(CallSession session) {
        if (session != null) {
            this.sessionId = session.getCallId();
        }
    }

    final void startTimer() {
        // A non-null timer means counting is under way, so repeated calls from attach and
        // setVisibility do not start a second count.
        if (timer == null) {
            timer = new Timer();
            // Force every time to start new count
            elapsedSeconds = 0;
            TimerTask task = new CallTimeTask(this);
            // CallTimeTask runs at once and then every 1000 ms on the Timer's own background
            // thread.
            timer.schedule(task, 0, 1000);
        }
    }

    final void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Nulling is needed because a cancelled Timer cannot schedule again; the next startTimer
        // builds a new one.
        timer = null;
    }
}
