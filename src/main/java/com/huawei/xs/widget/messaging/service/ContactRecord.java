/*
 * Mutable holder that pairs a Conversation with a string key. It also carries a bitmap, an index,
 * a list of items and a ready flag, which callers set and read.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;

import com.huawei.rcs.message.Conversation;

import java.util.List;

public final class ContactRecord
{
    private Bitmap bitmap;
    private Object lock;
    private Conversation message;
    private String key;
    private int index;
    private List items;
    private boolean ready;

    /**
     * Ready starts true, the index starts at zero, and the bitmap and items stay null until they
     * are set.
     */
    public ContactRecord(Conversation message, String key)
    {
        ready = true;
        lock = new Object();
        this.message = message;
        this.key = key;
    }

    public final Conversation getMessage()
    {
        return message;
    }

    public final String getKey()
    {
        return key;
    }

    /**
     * The key can be replaced after construction, while the Conversation is fixed.
     */
    public final void setKey(String key)
    {
        this.key = key;
    }

    public final Bitmap getBitmap()
    {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int index)
    {
        this.index = index;
    }

    public final List getItems()
    {
        return items;
    }

    public final void setItems(List items)
    {
        this.items = items;
    }

    /**
     * True from construction until a caller clears it with setReady.
     */
    public final boolean isReady()
    {
        return ready;
    }

    public final void setReady(boolean ready)
    {
        this.ready = ready;
    }
}
