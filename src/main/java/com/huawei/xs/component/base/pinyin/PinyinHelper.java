package com.huawei.xs.component.base.pinyin;

import com.huawei.rcs.utils.PinyinConverter;

/**
 * Sort text of a name: each Chinese character becomes its first pinyin reading (without the tone
 * digit), other characters stay as they are. "张三" gives "zhangsan", "Bob" stays "Bob".
 */
public final class PinyinHelper {

    private static PinyinHelper instance;

    private PinyinHelper() {
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            String[] readings = PinyinConverter.toPinyinArray(ch);
            if (readings != null && readings.length > 0 && readings[0] != null) {
                builder.append(readings[0].replaceAll("[0-9]", ""));
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }
}
