package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the public-group server's events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciGroupCb
{
    /** Implemented by the client; called by the stack. */
    public interface GroupCallBack
    {
        int sciGroupCbSelfDeleted(long paramLong);
        int sciGroupCbMbNameChangeRsp(long paramLong);
        int sciGroupCbSearchGrpRsp(long paramLong);
        int sciGroupCbQueryGrpRsp(long paramLong);
        int sciGroupCbMemberStateChanged(long paramLong);
        int sciGroupCbMemberLeft(long paramLong);
        int sciGroupCbJoinGrpRequestIncoming(long paramLong);
        int sciGroupCbMemberEntered(long paramLong);
        int sciGroupCbJoinGrpRsp(long paramLong);
        int sciGroupCbInviteMemberRsp(long paramLong);
        int sciGroupCbGrpInvitationIncoming(long paramLong);
        int sciGroupCbGrpDismissed(long paramLong);
        int sciGroupCbOwnerTransfered(long paramLong);
        int sciGroupCbCommonOptRsp(long paramLong);
        int sciGroupCbModifyGroupInfoRsp(long paramLong);
        int sciGroupCbCreateGrpWithMemberRsp(long paramLong);
    }

    static GroupCallBack sCallback;

    public static void setGroupCallBack(GroupCallBack callback)
    {
        sCallback = callback;
    }
}
