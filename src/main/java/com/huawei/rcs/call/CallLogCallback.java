package com.huawei.rcs.call;

import com.huawei.sci.SciCallLogCb;

/**
 * Forwards the stack's missed-call reports to CallApi2.
 */
final class CallLogCallback implements SciCallLogCb.Callback
{
    @Override
    public final int sciCallLogCbMissCall(String caller, long time)
    {
        CallApi2.receiveMissCall(caller, time);
        return 0;
    }
}
