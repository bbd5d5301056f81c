package com.huawei.rcs.utils;

/**
 * Setup that is slow and runs off the caller's thread: it loads the pinyin dictionary before
 * the first name is converted.
 */
public final class BackgroundInit
{
    public static void start()
    {
        PinyinDictionary.getInstance();
    }
}
