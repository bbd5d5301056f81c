package com.huawei.xs.component.call.service;

import com.huawei.rcs.call.CallSession;

/**
 * Called with each incoming session after CallInvitationReceiver has admitted and stored it.
 */
public interface CallSupplyListener {
    /**
     * 功能描述： 接收通话邀请 参数： session - 呼叫会话
     * 
     */
    void onSessionSupplied(CallSession session);
}
