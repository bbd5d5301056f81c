/*
 * Holds a call's video quality figures as plain ints. Package-private setters fill it, so only
 * code in this package can set values. Public getters give callers the main delay, loss, rate,
 * resolution and codec figures. The four redundancy and packet-loss getters stay package-private.
 * A figure never set reads as 0, its int default.
 */
package com.huawei.rcs.call;

import java.io.Serializable;

/**
 * Video quality figures of a call, filled from the stack by CallSession.getVideoQos.
 */
public final class VideoQos implements Serializable
{
    /**
     * All fields default to 0 until a setter runs, so 0 can mean either a measured zero or a
     * figure that was never filled.
     */
    private int delay;
    private int jitter;
    private int lostRatio;
    private int sendLostRatio;
    private int recvBitRate;
    private int sendBitRate;
    private int recvFrameRate;
    private int sendFrameRate;
    private int sendResWidth;
    private int sendResHeight;
    private int recvResWidth;
    private int recvResHeight;
    private int keyRedundanceRate;
    private int refRedundanceRate;
    private int noRefRedundanceRate;
    private int netLostPktCounts;
    private int codec;

    /**
     * Setters store the value without any range or unit check.
     */
    final void setDelay(int delay)
    {
        this.delay = delay;
    }

    final void setJitter(int jitter)
    {
        this.jitter = jitter;
    }

    final void setLostRatio(int lostRatio)
    {
        this.lostRatio = lostRatio;
    }

    final void setSendLostRatio(int sendLostRatio)
    {
        this.sendLostRatio = sendLostRatio;
    }

    final void setRecvBitRate(int recvBitRate)
    {
        this.recvBitRate = recvBitRate;
    }

    final void setSendBitRate(int sendBitRate)
    {
        this.sendBitRate = sendBitRate;
    }

    final void setRecvFrameRate(int recvFrameRate)
    {
        this.recvFrameRate = recvFrameRate;
    }

    final void setSendFrameRate(int sendFrameRate)
    {
        this.sendFrameRate = sendFrameRate;
    }

    final void setSendResWidth(int sendResWidth)
    {
        this.sendResWidth = sendResWidth;
    }

    final void setSendResHeight(int sendResHeight)
    {
        this.sendResHeight = sendResHeight;
    }

    final void setRecvResWidth(int recvResWidth)
    {
        this.recvResWidth = recvResWidth;
    }

    final void setRecvResHeight(int recvResHeight)
    {
        this.recvResHeight = recvResHeight;
    }

    final void setKeyRedundanceRate(int keyRedundanceRate)
    {
        this.keyRedundanceRate = keyRedundanceRate;
    }

    final void setRefRedundanceRate(int refRedundanceRate)
    {
        this.refRedundanceRate = refRedundanceRate;
    }

    final void setNoRefRedundanceRate(int noRefRedundanceRate)
    {
        this.noRefRedundanceRate = noRefRedundanceRate;
    }

    final void setNetLostPktCounts(int netLostPktCounts)
    {
        this.netLostPktCounts = netLostPktCounts;
    }

    final void setCodec(int codec)
    {
        this.codec = codec;
    }

    /**
     * These four getters are package-private, so the redundancy rates and lost-packet count are
     * not visible outside this package.
     */
    final int getKeyRedundanceRate()
    {
        return keyRedundanceRate;
    }

    final int getRefRedundanceRate()
    {
        return refRedundanceRate;
    }

    final int getNoRefRedundanceRate()
    {
        return noRefRedundanceRate;
    }

    final int getNetLostPktCounts()
    {
        return netLostPktCounts;
    }

    /**
     * The public getters below sometimes differ from the field names, so check the returned field
     * before renaming.
     */
    public final int getDelay()
    {
        return delay;
    }

    public final int getJitter()
    {
        return jitter;
    }

    /**
     * Returns lostRatio, the value given to setLostRatio.
     */
    public final int getLostRate()
    {
        return lostRatio;
    }

    /**
     * Returns recvBitRate; the public name is spelled Bitrate.
     */
    public final int getRecvBitrate()
    {
        return recvBitRate;
    }

    public final int getSendBitrate()
    {
        return sendBitRate;
    }

    public final int getRecvFrameRate()
    {
        return recvFrameRate;
    }

    public final int getSendFrameRate()
    {
        return sendFrameRate;
    }

    /**
     * Returns sendResWidth. The resolution getters drop "Res" from their names.
     */
    public final int getSendWidth()
    {
        return sendResWidth;
    }

    public final int getSendHeight()
    {
        return sendResHeight;
    }

    public final int getRecvWidth()
    {
        return recvResWidth;
    }

    public final int getRecvHeight()
    {
        return recvResHeight;
    }

    /**
     * Returns the codec as the raw int the setter received.
     */
    public final int getCodec()
    {
        return codec;
    }
}
