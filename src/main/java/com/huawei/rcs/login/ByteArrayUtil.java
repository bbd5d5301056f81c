package com.huawei.rcs.login;

/**
 * Utility class to manipuate byte array.
 * */
public final class ByteArrayUtil {
    /**
     * If the parameter bytes is not null, clones it; the replica is discarded.
     * @param bytes Orignal byte array.
     * */
    protected static void cloneBytes(final byte[] bytes) {
        // Null input does nothing, and the caller's array is not modified.
        if (null != bytes) {
            bytes.clone();
        }
    }
}
