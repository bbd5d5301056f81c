package com.huawei.rcs.utils;

/**
 * Static access to the pinyin readings of PinyinDictionary.
 */
public final class PinyinConverter
{
    /**
     * Returns the readings of the char, e.g. ["zhong1","zhong4"], or null when it has none.
     */
    public static String[] toPinyinArray(char ch)
    {
        return PinyinDictionary.getInstance().getPinyin(ch);
    }
}
