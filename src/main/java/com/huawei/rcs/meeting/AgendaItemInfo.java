/*
 * Holds one agenda item's title, content, length, index and status, set once through the
 * package-private constructor and carried as a whole by Java serialization.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * One agenda item of a meeting.
 */
public final class AgendaItemInfo implements Serializable
{
    private String title;
    private String content;
    private long length;
    private int index;
    private int status;

    AgendaItemInfo(String title, String content, long length, int index, int status)
    {
        this.title = title;
        this.content = content;
        this.length = length;
        this.index = index;
        this.status = status;
    }
}
