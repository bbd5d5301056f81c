/*
 * Text helpers: reverse flips a string char by char, and decodeHtmlEntities turns a fixed set of
 * HTML entities back into characters using two parallel arrays.
 */
package com.huawei.xs.component.base.util;

import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;

public final class StringUtil {
    private static final String[] ESCAPE_CHARS = new String[]{"\u201c", "&", "<", ">", " ", "\u00a9", "\u00ae", "\uffe5"};
    private static final String[] ESCAPE_ENTITIES = new String[]{"&quot;", "&amp;", "&lt;", "&gt;", "&nbsp;", "&copy;", "&reg;", "&yen;"};

    public static String reverse(String text) {
        // Null or empty input gives null here, while decodeHtmlEntities gives "" for the same
        // input.
        if (TextUtils.isEmpty(text)) return null;
        int length = text.length();
        // A one-character string is returned as it is, without logging; "abc" gives "cba".
        if (1 != length) {
            char[] chars = text.toCharArray();
            StringBuffer buffer = new StringBuffer();
            for (int i = length - 1; i >= 0; i--) buffer.append(chars[i]);
            LogHelper.logDebug("XSStringUtil", "reverse string is: " + buffer.toString());
            text = buffer.toString();
        }
        return text;
    }

    /**
     * Entities are replaced in array order, so "&amp;lt;" becomes "&lt;" and then "<". "&quot;"
     * becomes U+201C, not an ASCII quote. Both arrays must stay index-aligned.
     */
    public static String decodeHtmlEntities(String text) {
        if (TextUtils.isEmpty(text)) return "";
        for (int i = 0; ; i++) {
            // The loop ends only through this return, after every entity has been replaced across
            // the whole text.
            if (i >= ESCAPE_ENTITIES.length) return text;
            String entity = ESCAPE_ENTITIES[i].trim();
            if (entity != null) text = text.replace(entity, ESCAPE_CHARS[i]);
        }
    }
}
