/*
 * Handles the invitation broadcasts that CallManager.init registers for. Each new CallSession is
 * either admitted into CallManager's shared session list or terminated on the spot. The supply
 * listener, when one is set, is told about every admitted session.
 */
package com.huawei.xs.component.call.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * 通话邀请广播的订阅者
 */
final class CallInvitationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        LogHelper.logDebug("OneUICallApi", "callInvitationReceiver.onReceive()");

        // 获取会话
        CallSession session = (CallSession) intent
                .getSerializableExtra("call_session");

        if (session == null) {
            LogHelper.logDebug("OneUICallApi", "callInvitationReceiver.onReceive()," +
                               " session is null");
            return;
        }
        
        // getSessionCount dereferences the list, so the list must exist before the capacity checks
        // run.
        if (null == CallManager.sessions) {
            CallManager.resetSessions();
        }
        
        // 处理能力集判断
        // 至多支持两路
        if(1 < CallManager.getSessionCount()) {
            LogHelper.logDebug("OneUICallApi", "callSupply---> out of supply sizes!");
            session.terminate();
            return;
        }
        
        // With one session already held, the new call is refused if that first session has video
        // added and a non-empty peer info at index 2, or if its call type is anything but 0. For
        // example, a count of 0 admits; a count of 1 with a type-0 audio-only first session
        // admits; a third invitation arrives at a count of 2 and is refused by the check above.
        if(1 == CallManager.getSessionCount()) {
            if(CallManager.sessions.get(0).isVideoAdded()
                           && !TextUtils.isEmpty(CallManager.sessions.get(0).getSipPeerInfo(2))) {
                LogHelper.logDebug("OneUICallApi", "callSupply---> meeting can not supply!");
                session.terminate();
                return;
            }
            
            if(CallManager.sessions.get(0).getCallType() != 0) {
                LogHelper.logDebug("OneUICallApi", "callSupply---> video call can not supply!");
                session.terminate();
                return;
            }
        }

        // 添加到会话列表中
        CallManager.addSession(session);

        // 呼叫供给通知
        if (CallManager.supplyListener != null) {
            CallManager.supplyListener.onSessionSupplied(session);
        }
    }
}
