package com.huawei.sci;

/**
 * Stand-in for the native stack's video quality report of a call (filled by SciCall.getVideoQoS).
 */
public class SciCallVideoQosInfo
{
    public int codec;
    public int delay;
    public int jitter;
    public int keyRedundanceRate;
    public int lostRatio;
    public int netLostPktCounts;
    public int noRefRedundanceRate;
    public int recvBitRate;
    public int recvFramRate;
    public int recvResHeight;
    public int recvResWidth;
    public int refRedundanceRate;
    public int sendBitRate;
    public int sendFramRate;
    public int sendLostRatio;
    public int sendResHeight;
    public int sendResWidth;
}
