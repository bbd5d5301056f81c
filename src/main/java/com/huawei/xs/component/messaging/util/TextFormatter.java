package com.huawei.xs.component.messaging.util;

/**
 * Formats the one-line texts of the new-message tip in a chat.
 */
public final class TextFormatter
{
    private TextFormatter()
    {
    }

    /**
     * The message text without its property tag, on one line.
     */
    public static String formatContent(String content)
    {
        return MessageUtil.stripPropertyTag(content).replace('\n', ' ').replace('\r', ' ');
    }

    /**
     * The sender name, trimmed; an absent name gives an empty text.
     */
    public static String formatName(String name)
    {
        return name == null ? "" : name.trim();
    }
}
