package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the address-book server's events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciEabCb
{
    /** Implemented by the client; called by the stack. */
    public interface RequestCallback
    {
        int sciEabCbSearchEabRsp(long zBufId);
        int sciEabCbSearchEabErrRsp(long zBufId);
        int sciEabCbQueryEabRsp(long zBufId);
        int sciEabCbQueryEabErrRsp(long zBufId);
        int sciEabCbQueryPrvEabRsp(long zBufId);
        int sciEabCbQueryPrvEabErrRsp(long zBufId);
        int sciEabCbModifyPrvEabRsp(long zBufId);
        int sciEabCbModifyPrvEabErrRsp(long zBufId);
        int sciEabCbModGroupRsp(long zBufId);
        int sciEabCbModGroupErrRsp(long zBufId);
        int sciEabCbGroupDelContactRsp(long zBufId);
        int sciEabCbGroupDelContactErrRsp(long zBufId);
        int sciEabCbGroupAddContactRsp(long zBufId);
        int sciEabCbGroupAddContactErrRsp(long zBufId);
        int sciEabCbDelGroupRsp(long zBufId);
        int sciEabCbDelGroupErrRsp(long zBufId);
        int sciEabCbAddGroupRsp(long zBufId);
        int sciEabCbAddGroupErrRsp(long zBufId);
        int sciEabCbSearchStructureRsp(long zBufId);
        int sciEabCbSearchStructureErrRsp(long zBufId);
        int sciEabCbModCusContactRsp(long zBufId);
        int sciEabCbModCusContactErrRsp(long zBufId);
        int sciEabCbMoveContactRsp(long zBufId);
        int sciEabCbMoveContactErrRsp(long zBufId);
        int sciEabCbGroupDelContactRelationRsp(long zBufId);
        int sciEabCbGroupDelContactRelationErrRsp(long zBufId);
    }

    /** Implemented by the client; called by the stack. */
    public interface NotifyCallback
    {
        int sciEabCbSyncCusContactNty(long buffer_id);
        int sciEabCbSyncGroupNty(long buffer_id);
        int sciEabCbBuddyInviteNty(long buffer_id);
    }

    static RequestCallback sRequest;

    public static void setRequestCallback(RequestCallback callback)
    {
        sRequest = callback;
    }

    static NotifyCallback sNotify;

    public static void setNotifyCallback(NotifyCallback callback)
    {
        sNotify = callback;
    }
}
