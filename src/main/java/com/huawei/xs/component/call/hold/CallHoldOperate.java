/*
 * Carries out a hold request: it reads the next object from the ValueReader, casts it to
 * CallSession, calls hold on it and returns null as the result.
 */
package com.huawei.xs.component.call.hold;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.call.CallSession;

public final class CallHoldOperate implements Unpacker {

    @Override
    public final Object unpack(ValueReader reader) {
        CallSession callSession = (CallSession) reader.readObject();
        callSession.hold();
        return null;
    }

}
