package com.huawei.usp;

/**
 * Stand-in for the USP stack's OS-side interface (implemented by
 * com.huawei.uspos.android.UspOsAndroid): message posting to the stack's thread and native
 * library lookup.
 */
public interface UspSysInterface
{
    int sendMessage(int messageId, Object message);

    void loadThirdLibrary();

    String getLibIgnore();

    String getLibPath();
}
