package com.huawei.sci;

/**
 * Stand-in for the native stack's audio quality report of a call (filled by SciCall.getAudioQoS).
 */
public class SciCallAudioQosInfo
{
    public int codec;
    public int delay;
    public int downMeanSpeechLevel;
    public int jitter;
    public int lostRatio;
    public int recvBitRate;
    public int sendBitRate;
    public int sendLostRatio;
    public int upMeanSpeechLevel;
}
