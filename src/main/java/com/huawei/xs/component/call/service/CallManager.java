/*
 * Static registry of the current CallSessions, together with the broadcast wiring that maintains
 * it. init must run first: it registers the invitation, status and conference receivers with the
 * local broadcast manager, and a telephony receiver with the given context. Those receivers then
 * add sessions (on invitation) and remove them (status 0, conference status 2) through this class.
 * The supply listener is told about each admitted call.
 */
package com.huawei.xs.component.call.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

public final class CallManager {
    /**
     * 存储会话的Context
     */
    private static Context appContext;

    /**
     * 存储会话的集合
     */
    public static ArrayList<CallSession> sessions;

    /**
     * 呼叫供给监听者
     */
    static CallSupplyListener supplyListener;

    private static boolean processing = false;

    private static boolean flagSecondary = false;

    /**
     * gsm呼叫侦听
     */
    private static XSCSCallStateReceiver callStateReceiver;

    /**
     * 通话邀请广播的订阅者
     */
    private static BroadcastReceiver invitationReceiver = new CallInvitationReceiver();

    /**
     * 通话状态变化广播的订阅者
     */
    private static BroadcastReceiver statusReceiver = new CallStatusReceiver();

    /**
     * 会议状态变化广播的订阅者
     */
    private static BroadcastReceiver conferenceReceiver = new ConferenceStatusReceiver();

    /**
     * 初始化
     * 
     * @param context 上下文
     */
    public static void init(Context context) {

        // The old telephony receiver was registered on the previous appContext, so it has to be
        // unregistered before appContext is overwritten below.
        if (callStateReceiver != null) {
            try {
                appContext.unregisterReceiver(callStateReceiver);
            } catch (IllegalArgumentException e) {
                // the previous context no longer holds it
            }
        }
        appContext = context;
        // Re-initialising ends every call still in the list, then starts again from an empty one.
        if (sessions != null) {
            // 断开之前的会话
            for (CallSession callSession : sessions) {
                callSession.terminate();
            }
            sessions = null;
        }
        resetSessions();
        // Unregistering first keeps a repeated init from leaving the same receiver registered
        // twice.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(invitationReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(conferenceReceiver);
        // 注册通话广播
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .registerReceiver(invitationReceiver,
                                  new IntentFilter("com.huawei.rcs.call.INVITATION"));
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .registerReceiver(statusReceiver,
                                  new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .registerReceiver(conferenceReceiver,
                                  new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED"));
        // A new receiver is made on each init, and it listens for system outgoing-call and
        // phone-state broadcasts on the supplied context rather than through the local broadcast
        // manager.
        callStateReceiver = new XSCSCallStateReceiver();
        IntentFilter phoneStateFilter = new IntentFilter();
        phoneStateFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        phoneStateFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        appContext.registerReceiver(callStateReceiver, phoneStateFilter);
    }

    /**
     * 重置会话集合
     */
    static void resetSessions() {
        // Replaces the list instead of clearing it, so anyone still holding the old list keeps its
        // contents.
        sessions = new ArrayList<CallSession>();
    }

    /**
     * 设置呼叫供给通知
     * 
     * @param supplyNty 供给监听者
     */
    public static void setSupplyListener(CallSupplyListener supplyNty) {
        supplyListener = supplyNty;
    }

    /**
     * 会话添加
     * 
     * @param callSession 呼叫会话
     */
    public static void addSession(CallSession callSession) {
        // Appends without checking for duplicates, so getLastSession returns the most recently
        // added session; sessions must be non-null.
        sessions.add(callSession);
    }

    /**
     * 获取当前处理的会话数量
     * 
     * @return 会话数量
     */
    public final static int getSessionCount() {
        // Throws NullPointerException if sessions is null, so init or resetSessions must have run
        // first.
        return sessions.size();
    }

    /**
     * 获取最后一个会话
     * 
     * @return 会话
     */
    public static CallSession getLastSession() {
        // Returns null for both a missing and an empty list, so callers need only one check.
        if (null == sessions || sessions.isEmpty()) {
            return null;
        }
        return (CallSession) sessions.get(sessions.size() - 1);
    }

    /**
     * 移除会话
     * 
     * @param sessionId 会话id
     */
    public static void removeSession(long sessionId) {
        if (sessions == null) {
            resetSessions();
        }
        // The loop stops right after removing, because advancing the for-each iterator over the
        // modified list would throw ConcurrentModificationException. Only the first session with
        // that id is removed, and an unknown id changes nothing.
        for (CallSession session : sessions) {
            if (session.getCallId() == sessionId) {
                sessions.remove(session);
                break;
            }
        }
    }

    /**
     * 接听会话
     * 
     * @param session 呼叫会话
     */
    public static void answerSession(CallSession session) {

        if (session != null) {
            session.accept(0);
        }

    }

    /**
     * 保持会话
     * 
     * @param session 呼叫会话
     */
    public static void holdSession(CallSession session) {

        if (session != null) {
            // The video level is set to 0 before accept(1) is called; a null session is ignored,
            // as in answerSession.
            CallApi.setVideoLevel(0);
            session.accept(1);
        }
    }

    /**
     * 根据会话id 挂断当前会话
     * 
     * @param sessionId 会话id
     */
    public static void terminateSession(long sessionId) {

        // 获取正在通话的会话
        CallSession callSession = CallApi.getCallById(sessionId);
        // The session is found through CallApi rather than the local list, and this method leaves
        // the list untouched; an unknown id is only logged.
        if (callSession != null) {
            callSession.terminate();
        }
        else {
            LogHelper.logError("OneUICallApi", "termCall session [ id = " + sessionId
                    + "] is null");
        }
    }

    /**
     * 启用标志
     */
    public static void enableFlags() {
        processing = true;
        flagSecondary = true;
    }

    /**
     * 禁用标志
     */
    public static void disableFlags() {
        processing = false;
        flagSecondary = false;
    }
}
