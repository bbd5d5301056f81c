/*
 * Adapter that forwards each native conference event to the matching ConferenceApi method and
 * returns 0 every time; the param argument is ignored throughout.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciCall;
import com.huawei.sci.SciConfCb;

final class ConferenceCallback implements SciConfCb.Callback {
    @Override
    public final int sciConfCbIncoming(long sessionId, long param) {
        ConferenceApi.receiveConferenceIncoming(sessionId);
        return 0;
    }

    @Override
    public final int sciConfCbOutgoing(long sessionId, long param) {
        ConferenceApi.receiveConferenceOutgoing(sessionId);
        return 0;
    }

    @Override
    public final int sciConfCbTalking(long sessionId, long param) {
        ConferenceApi.receiveConferenceEstablished(sessionId);
        return 0;
    }

    @Override
    public final int sciConfCbTermed(long sessionId, long param, long reason) {
        // The native reason is mapped first, so receiveConferenceTerminated only ever sees 0, 1 or
        // 2.
        ConferenceApi.receiveConferenceTerminated(sessionId, ConferenceApi.mapScTerminatedCodeToSa(reason));
        return 0;
    }

    @Override
    public final int sciConfCbPtptUpdt(long sessionId, long param, String participant, long state) {
        // The participant string is converted with SciCall.getConfPtptNum before reaching
        // ConferenceApi, which matches it against stored numbers.
        ConferenceApi.receiveParticipantUpdate(sessionId, SciCall.getConfPtptNum(sessionId, participant), state);
        return 0;
    }

    @Override
    public final int sciConfCbConfUpdt(long sessionId, long param, long participantListId) {
        ConferenceApi.sendConferenceUpdateBroadcast(sessionId, participantListId);
        return 0;
    }
}
