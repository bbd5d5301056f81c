package com.huawei.rcs.call;

import com.huawei.sci.SciVshrCb;

/**
 * Forwards the stack's video share events to CallApi2. Service type 1 is a request for the peer
 * to share its video; any other type is an incoming share.
 */
final class VideoShareCallback implements SciVshrCb.Callback
{
    @Override
    public final int sciVshrCbIncoming(long baseInd, String dspName, String locNum, String nickName, int servType,
            String remoteMbr, String confIdNum)
    {
        if (1 == servType)
        {
            CallApi2.receiveVideoShareRequestInvitation(baseInd, dspName, locNum, remoteMbr, confIdNum);
        }
        else
        {
            CallApi2.receiveVideoSharingInvitation(baseInd, dspName, locNum, remoteMbr, confIdNum);
        }
        return 0;
    }

    @Override
    public final int sciVshrCbAlerting(long commInd, long srvType, boolean videoAttr, boolean audioAttr)
    {
        CallApi2.receiveVideoSharingAlerted(commInd);
        return 0;
    }

    @Override
    public final int sciVshrCbTalking(long commInd, long talkType, String confNum)
    {
        CallApi2.receiveVideoSharingAccepted(commInd, confNum);
        return 0;
    }

    @Override
    public final int sciVshrCbTermed(long commInd, long subSrv, long causeCode, long terminated, long scn,
            long flag)
    {
        CallApi2.receiveVideoSharingTerminated(commInd, causeCode, terminated);
        return 0;
    }
}
