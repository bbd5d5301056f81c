package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;

import com.huawei.rcs.message.Conversation;

import java.util.List;

/**
 * Holds one conversation with its key, bitmap, index and item list.
 */
public final class ContactRecord
{
    private Bitmap bitmap;
    private Object lock;
    private Conversation message;
    private String key;
    private int index;
    private List items;
    private boolean ready;

    public ContactRecord(Conversation message1, String s)
    {
        // A new record starts out ready.
        ready = true;
        lock = new Object();
        message = message1;
        key = s;
    }

    public final Conversation getMessage()
    {
        return message;
    }

    public final String getKey()
    {
        return key;
    }

    public final void setKey(String s)
    {
        key = s;
    }

    public final Bitmap getBitmap()
    {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap1)
    {
        bitmap = bitmap1;
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int i)
    {
        index = i;
    }

    public final List getItems()
    {
        return items;
    }

    public final void setItems(List list)
    {
        items = list;
    }

    public final boolean isReady()
    {
        return ready;
    }

    public final void setReady(boolean flag)
    {
        ready = flag;
    }
}
