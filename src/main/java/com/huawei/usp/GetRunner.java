package com.huawei.usp;

/**
 * Visitor that UspBundle.loopGetter calls once for each stored parameter, by its type.
 */
public interface GetRunner
{
    void doUint(Object obj, int tag, int idx, int value);

    void doString(Object obj, int tag, int idx, String value);

    void doByteArray(Object obj, int tag, int idx, byte[] value);

    void doHandle(Object obj, int tag, int idx, long value);

    void doBundle(Object obj, int tag, int idx, UspBundle value);
}
